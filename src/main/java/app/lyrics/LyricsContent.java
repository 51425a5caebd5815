/*
 * Repeats a call to KaraokeLyricsView.show with a stored snapshot of its arguments, acting as the
 * function a composer invokes to recompose that view. The composer comes from the first argument.
 * Every other value, except the changed flags, comes from fields fixed at construction.
 */
package app.lyrics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import functions.Receiver;

import lazy.LazyListState;

import model.LyricResult;

import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import I0.TextStyle;

import ui.Modifier;

/**
 * Holds twelve final fields, one for each argument of show other than the composer and the flags,
 * so every invocation repeats the same call.
 */
public final class LyricsContent implements Function2 {
	public final LazyListState listState;
	public final LyricResult lyrics;
	public final long startTime;
	public final Receiver onPlay;
	public final Receiver onPause;
	public final Modifier modifier;
	public final TextStyle textStyle;
	public final TextStyle subtitleStyle;
	public final long highlightColor;
	public final Modifier backgroundModifier;
	public final KaraokeBreathingDotsDefaults dotsDefaults;
	public final int currentLine;

	/**
	 * Only the twelve values that show needs are kept. The trailing int parameter is not stored.
	 */
	public LyricsContent(LazyListState listState, LyricResult lyrics, long startTime, Receiver onPlay, Receiver onPause, Modifier modifier, TextStyle textStyle, TextStyle subtitleStyle, long highlightColor, Modifier backgroundModifier, KaraokeBreathingDotsDefaults dotsDefaults, int currentLine, int changed) {
		this.listState = listState;
		this.lyrics = lyrics;
		this.startTime = startTime;
		this.onPlay = onPlay;
		this.onPause = onPause;
		this.modifier = modifier;
		this.textStyle = textStyle;
		this.subtitleStyle = subtitleStyle;
		this.highlightColor = highlightColor;
		this.backgroundModifier = backgroundModifier;
		this.dotsDefaults = dotsDefaults;
		this.currentLine = currentLine;
	}
	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// The flags come from a constant passed through updateChangedFlags, so they are the same
		// on every call and do not depend on any argument of invoke.
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(221185);
		TextStyle textStyle = this.textStyle;
		TextStyle subtitleStyle = this.subtitleStyle;
		KaraokeBreathingDotsDefaults dotsDefaults = this.dotsDefaults;
		int currentLine = this.currentLine;
		// The composer received by invoke is passed straight through. show does all the drawing,
		// and this method returns Unit afterwards.
		KaraokeLyricsView.show(this.listState, this.lyrics, this.startTime, this.onPlay, this.onPause, this.modifier, textStyle, subtitleStyle, this.highlightColor, this.backgroundModifier, dotsDefaults, currentLine, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
