/*
 * Builds the lazy column of lyrics for a given LyricResult. It chains the modifiers, sets content
 * padding and gives LazyColumn a LyricsListBuilder that fills the list. Inputs the builder
 * captures are compared with the previous composition through the composer's changed checks. The
 * builder is kept in the composer's remembered slot and reused until a checked input differs.
 */
package app.lyrics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import foundation.ContentPadding;

import kotlin.jvm.functions.Function3;
import functions.Receiver;

import lazy.LazyListState;

import model.LineInfo;
import model.LyricResult;

import runtime.Composer;
import androidx.compose.runtime.State;
import runtime.ObservableValue;
import runtime.ComposerConstants;

import I0.TextStyle;

import ui.Modifier;

import androidx.compose.foundation.lazy.LazyDslKt;

public final class LyricsItem implements Function3 {
	public final Modifier modifier;
	public final Modifier contentModifier;
	public final LazyListState listState;
	public final boolean showIntro;
	public final LineInfo lineInfo;
	public final ObservableValue positionState;
	public final KaraokeBreathingDotsDefaults dotsDefaults;
	public final ObservableValue activeIndices;
	public final Receiver onSeek;
	public final Receiver onLongPress;
	public final long textColor;
	public final TextStyle textStyle;
	public final TextStyle subtitleStyle;
	public final int blendMode;
	public final State activeLines;
	public final float bottomSpacing;
	public final ObservableValue isAutoScrolling;
	public final State isPressed;

	public LyricsItem(Modifier modifier, Modifier contentModifier, LazyListState listState, boolean showIntro, LineInfo lineInfo, ObservableValue positionState, KaraokeBreathingDotsDefaults dotsDefaults, ObservableValue activeIndices, Receiver onSeek, Receiver onLongPress, long textColor, TextStyle textStyle, TextStyle subtitleStyle, int blendMode, State activeLines, float bottomSpacing, ObservableValue isAutoScrolling, State isPressed) {
		this.modifier = modifier;
		this.contentModifier = contentModifier;
		this.listState = listState;
		this.showIntro = showIntro;
		this.lineInfo = lineInfo;
		this.positionState = positionState;
		this.dotsDefaults = dotsDefaults;
		this.activeIndices = activeIndices;
		this.onSeek = onSeek;
		this.onLongPress = onLongPress;
		this.textColor = textColor;
		this.textStyle = textStyle;
		this.subtitleStyle = subtitleStyle;
		this.blendMode = blendMode;
		this.activeLines = activeLines;
		this.bottomSpacing = bottomSpacing;
		this.isAutoScrolling = isAutoScrolling;
		this.isPressed = isPressed;
	}
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		// The arguments are the lyrics to show, the composer and an int flag. Only the lyrics and
		// the composer shape the output.
		LyricResult lyrics = (LyricResult) obj;
		Composer composer = (Composer) obj2;
		((Integer) obj3).intValue();
		Intrinsics.checkNotNullParameter(lyrics, "lyrics");
		// Modifier order is kept: the outer modifier comes first and the content modifier is
		// applied last.
		Modifier chained = this.modifier.then(androidx.compose.foundation.layout.c_2.b).then(this.contentModifier);
		// The padding is built from the same two constants on every call.
		ContentPadding contentPadding = androidx.compose.foundation.layout.b_2.a(1, 300);
		boolean showIntro = this.showIntro;
		// The checks are combined with the non-short-circuit |. As a result, every changed call
		// runs on every pass in the same order, whatever the earlier checks returned.
		boolean changedShowIntro = composer.changedBoolean(showIntro);
		LineInfo lineInfo = this.lineInfo;
		boolean changedLineInfo = changedShowIntro | composer.changedInstance(lineInfo);
		ObservableValue positionState = this.positionState;
		boolean changedPosition = changedLineInfo | composer.changed(positionState);
		KaraokeBreathingDotsDefaults dotsDefaults = this.dotsDefaults;
		// The lyrics are compared by instance, so a new LyricResult with equal contents still
		// counts as changed.
		boolean changedDotsDefaults = changedPosition | composer.changed(dotsDefaults) | composer.changedInstance(lyrics);
		ObservableValue activeIndices = this.activeIndices;
		boolean changedActiveIndices = changedDotsDefaults | composer.changed(activeIndices);
		LazyListState listState = this.listState;
		boolean changedListState = changedActiveIndices | composer.changed(listState);
		Receiver onSeek = this.onSeek;
		boolean changedOnSeek = changedListState | composer.changed(onSeek);
		Receiver onLongPress = this.onLongPress;
		boolean changedOnLongPress = changedOnSeek | composer.changed(onLongPress);
		long textColor = this.textColor;
		boolean changedTextColor = changedOnLongPress | composer.changedLong(textColor);
		TextStyle textStyle = this.textStyle;
		boolean changedTextStyle = changedTextColor | composer.changed(textStyle);
		TextStyle subtitleStyle = this.subtitleStyle;
		boolean changedSubtitle = changedTextStyle | composer.changed(subtitleStyle);
		int blendMode = this.blendMode;
		// Primitive inputs use the typed checks changedBoolean, changedLong, changedInt and
		// changedFloat, so no boxing happens.
		boolean changedBlendMode = changedSubtitle | composer.changedInt(blendMode);
		State activeLines = this.activeLines;
		boolean changedActiveLines = changedBlendMode | composer.changed(activeLines);
		float bottomSpacing = this.bottomSpacing;
		// Worked example: if only textColor differs, changedTextColor becomes true and each later
		// flag carries it forward. changedBottomSpacing is then true, and a new builder replaces
		// the remembered one.
		boolean changedBottomSpacing = changedActiveLines | composer.changedFloat(bottomSpacing);
		// The remembered slot keeps the builder between passes. ComposerConstants.Empty marks a slot that
		// has never been written.
		Object cached = composer.rememberedValue();
		// The list content is rebuilt only when one of the inputs changed or nothing is remembered yet
		if (changedBottomSpacing || cached == ComposerConstants.Empty) {
			// isAutoScrolling and the pressed state are passed to the builder but are not among
			// the checked inputs. A change to either of them alone reuses the remembered builder.
			LyricsListBuilder listBuilder = new LyricsListBuilder(lyrics, showIntro, lineInfo, dotsDefaults, positionState, listState, onSeek, onLongPress, textColor, textStyle, subtitleStyle, blendMode, activeIndices, isAutoScrolling, this.isPressed, activeLines, bottomSpacing);
			composer.updateRememberedValue(listBuilder);
			cached = listBuilder;
		}
		// The only value this method writes to the slot is a LyricsListBuilder. listState goes
		// both to LazyColumn and into the builder.
		LazyDslKt.LazyColumn(chained, listState, contentPadding, null, null, null, false, null, (Receiver) cached, composer, 384);
		return Unit.INSTANCE;
	}
}
