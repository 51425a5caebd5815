/*
 * Fills a lazy list with three regions in order: a keyed intro-dots item, one item per entry of
 * lyrics.lines and a keyed bottom spacer. Each region wraps its content object in a
 * ComposableLambda. All line items share one LyricLineContent, which receives the lines list and
 * the style, callback and playback values this builder was created with. The intro item and the
 * line items both read positionState.
 */
package app.lyrics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import functions.Receiver;

import androidx.compose.foundation.lazy.LazyListInterval;

import keys.KeyFunction;

import lambdas.ComposableLambda;

import lazy.LazyListScope;
import lazy.LazyListState;

import model.LineInfo;
import model.LyricResult;

import runtime.ContentTypeLambda;
import runtime.ItemKeyLambda;
import androidx.compose.runtime.State;
import runtime.ObservableValue;

import I0.TextStyle;

import java.util.List;

public final class LyricsListBuilder implements Receiver {
	public final LyricResult lyrics;
	public final boolean showIntro;
	public final LineInfo lineInfo;
	public final KaraokeBreathingDotsDefaults dotsDefaults;
	public final ObservableValue positionState;
	public final LazyListState listState;
	public final Receiver onSeek;
	public final Receiver onLongPress;
	public final long textColor;
	public final TextStyle textStyle;
	public final TextStyle subtitleStyle;
	public final int blendMode;
	public final ObservableValue activeIndices;
	public final ObservableValue isAutoScrolling;
	public final State isPressed;
	public final State activeLines;
	public final float bottomSpacing;

	public LyricsListBuilder(LyricResult lyricResult, boolean showIntro, LineInfo lineInfo, KaraokeBreathingDotsDefaults dotsDefaults, ObservableValue positionState, LazyListState listState, Receiver onSeek, Receiver onLongPress, long textColor, TextStyle textStyle, TextStyle subtitleStyle, int blendMode, ObservableValue activeIndices, ObservableValue isAutoScrolling, State isPressed, State activeLines, float bottomSpacing) {
		this.lyrics = lyricResult;
		this.showIntro = showIntro;
		this.lineInfo = lineInfo;
		this.dotsDefaults = dotsDefaults;
		this.positionState = positionState;
		this.listState = listState;
		this.onSeek = onSeek;
		this.onLongPress = onLongPress;
		this.textColor = textColor;
		this.textStyle = textStyle;
		this.subtitleStyle = subtitleStyle;
		this.blendMode = blendMode;
		this.activeIndices = activeIndices;
		this.isAutoScrolling = isAutoScrolling;
		this.isPressed = isPressed;
		this.activeLines = activeLines;
		this.bottomSpacing = bottomSpacing;
	}
	@Override
	public final Object invoke(Object obj) {
		LazyListScope scope = (LazyListScope) obj;
		Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
		LineInfo lineInfo = this.lineInfo;
		ObservableValue positionState = this.positionState;
		boolean showIntro = this.showIntro;
		KaraokeBreathingDotsDefaults dotsDefaults = this.dotsDefaults;
		IntroDotsItem introItem = new IntroDotsItem(showIntro, lineInfo, dotsDefaults, positionState);
		// The fixed key "intro-dots" keeps this item's identity across rebuilds. The item is added
		// even when showIntro is false, in which case IntroDotsItem draws nothing.
		LazyListScope.item(scope, "intro-dots", new ComposableLambda(2118736055, true, introItem));
		LyricResult lyricResult = this.lyrics;
		List lines = lyricResult.lines;
		KeyFunction keyFactory = new KeyFunction(1);
		// The size is read once here, so the interval covers exactly the lines present when the
		// builder runs. An empty list adds an interval of size 0 between the intro and the spacer.
		int size = lines.size();
		// Keys, content types and item content all use the same lines list, so a given index
		// points to the same line in all three.
		ItemKeyLambda itemKeys = new ItemKeyLambda(keyFactory, 2, lines);
		ContentTypeLambda contentTypes = new ContentTypeLambda(3, lines);
		TextStyle textStyle = this.textStyle;
		TextStyle subtitleStyle = this.subtitleStyle;
		ObservableValue activeIndices = this.activeIndices;
		State isPressed = this.isPressed;
		State activeLines = this.activeLines;
		LazyListState listState = this.listState;
		Receiver onSeek = this.onSeek;
		Receiver onLongPress = this.onLongPress;
		long textColor = this.textColor;
		int blendMode = this.blendMode;
		ObservableValue isAutoScrolling = this.isAutoScrolling;
		// The callbacks and the two styles are cast to the parameter types LyricLineContent
		// expects. A value of any other type fails here with a ClassCastException.
		LyricLineContent itemContent = new LyricLineContent(lines, listState, (Z3.c_2) onSeek, (Z3.c_2) onLongPress, textColor, (I0.J_2) textStyle, (I0.J_2) subtitleStyle, blendMode, lyricResult, activeIndices, isAutoScrolling, positionState, isPressed, activeLines, dotsDefaults);
		ComposableLambda content = new ComposableLambda(2039820996, true, itemContent);
		// One list item per lyric line
		LazyListInterval items = new LazyListInterval(itemKeys, contentTypes, content, 2, false);
		// The interval is added directly to scope.intervals with the line count. It sits between
		// the two single items because of the order of these calls.
		scope.intervals.add(size, items);
		float bottomSpacing = this.bottomSpacing;
		SpacerItem spacer = new SpacerItem(bottomSpacing);
		// The spacer height is the bottomSpacing captured at construction. A new height needs a
		// new builder, which LyricsItem creates when that float changes.
		LazyListScope.item(scope, "BottomSpacing", new ComposableLambda(1706087342, true, spacer));
		return Unit.INSTANCE;
	}
}
