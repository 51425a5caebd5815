/*
 * Supplies the content of the first lazy-list item. It draws a dots indicator before the lyrics
 * when showIndicator is set and draws nothing otherwise. The anchor comes from the line when the
 * line is a ParsedLine, and progress is read from progressState on each composition.
 */
package app.lyrics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import indicator.DotsIndicator;

import lazy.LazyItemScope;

import model.LineInfo;

import model.Anchor;
import model.ParsedLine;

import runtime.Composer;
import runtime.ObservableValue;

public final class IntroDotsItem implements Function3 {
	public final boolean showIndicator;
	public final LineInfo lineInfo;
	public final KaraokeBreathingDotsDefaults dotsDefaults;
	public final ObservableValue progressState;

	public IntroDotsItem(boolean showIndicator, LineInfo lineInfo, KaraokeBreathingDotsDefaults dotsDefaults, ObservableValue progressState) {
		this.showIndicator = showIndicator;
		this.lineInfo = lineInfo;
		this.dotsDefaults = dotsDefaults;
		this.progressState = progressState;
	}
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		LazyItemScope scope = (LazyItemScope) obj;
		Composer composer = (Composer) obj2;
		int intValue = ((Integer) obj3).intValue();
		Intrinsics.checkNotNullParameter(scope, "$this$item");
		// Skipping depends on the flags masked with 17. For example, 16 gives false for the second
		// argument, while 17 or 0 give true. When the composer skips, the group is closed and
		// nothing is drawn.
		if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
			composer.skipToGroupEnd();
			return Unit.INSTANCE;
		}
		// Each branch opens a replace group with its own key, so the composer can tell the two
		// shapes apart. The single end call below closes whichever group was opened.
		if (this.showIndicator) {
			composer.startReplaceGroup(426484168);
			LineInfo lineInfo = this.lineInfo;
			// If the LineInfo is not a ParsedLine, or is a ParsedLine with no anchor, the anchor
			// falls back to Anchor.Start.
			ParsedLine parsedLine = lineInfo instanceof ParsedLine ? (ParsedLine) lineInfo : null;
			Anchor anchor = parsedLine == null ? null : parsedLine.anchor;
			if (anchor == null) {
				anchor = Anchor.Start;
			}
			// Passes 0 as the second argument, the line's start as the third and the current
			// progress as the fourth.
			DotsIndicator.show(anchor, 0, lineInfo.start(), ((Number) this.progressState.getValue()).intValue(), null, this.dotsDefaults, composer, 48, 16);
		} else {
			composer.startReplaceGroup(418005451);
		}
		composer.end(false);
		return Unit.INSTANCE;
	}
}
