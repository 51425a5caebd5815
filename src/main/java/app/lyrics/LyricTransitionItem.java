/*
 * Draws the dots indicator shown during an animated-visibility transition between two lines. It
 * uses the entering line's anchor, falling back to Anchor.Start, along with the exiting line's end
 * and the entering line's start. Progress is read from an observable value each time the content
 * runs.
 */
package app.lyrics;

import animation.VisibilityScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import indicator.DotsIndicator;

import model.LineInfo;

import model.Anchor;
import model.ParsedLine;

import runtime.Composer;
import runtime.ObservableValue;

import ui.EmptyModifier;
import ui.Modifier;

public final class LyricTransitionItem implements Function3 {
	public final LineInfo enterLine;
	public final LineInfo exitLine;
	public final KaraokeBreathingDotsDefaults dotsDefaults;
	public final ObservableValue modifier;

	public LyricTransitionItem(LineInfo enterLine, LineInfo exitLine, KaraokeBreathingDotsDefaults dotsDefaults, ObservableValue modifier) {
		this.enterLine = enterLine;
		this.exitLine = exitLine;
		this.dotsDefaults = dotsDefaults;
		this.modifier = modifier;
	}
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		VisibilityScope scope = (VisibilityScope) obj;
		Composer composer = (Composer) obj2;
		((Number) obj3).intValue();
		Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
		LineInfo lineInfo = this.enterLine;
		ParsedLine parsedLine = lineInfo instanceof ParsedLine ? (ParsedLine) lineInfo : null;
		// The anchor is resolved before the null check below. A null enterLine fails the
		// instanceof test, so it would still get Anchor.Start here.
		Anchor anchor = parsedLine == null ? null : parsedLine.anchor;
		if (anchor == null) {
			anchor = Anchor.Start;
		}
		// The indicator's second argument is the exit line's end(), and its third is the enter
		// line's start().
		int exitLineIndex = this.exitLine.end();
		// Throws if enterLine is null, because start() is called on it below.
		Intrinsics.checkNotNull(lineInfo);
		Modifier padding = androidx.compose.foundation.layout.b_2.b(EmptyModifier.INSTANCE, 0, 8);
		// The observable value is read as an int and passed as the fourth argument. A new padding
		// modifier is built on every call.
		DotsIndicator.show(anchor, exitLineIndex, lineInfo.start(), ((Number) this.modifier.getValue()).intValue(), padding, this.dotsDefaults, composer, 24576, 0);
		return Unit.INSTANCE;
	}
}
