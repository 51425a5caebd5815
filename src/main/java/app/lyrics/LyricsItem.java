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
import runtime.LyricsSeekHandler;
import runtime.ObservableValue;
import runtime.Sentinel;

import I0.TextStyle;

import ui.Modifier;

import widgets.EdgeToEdgeHelper;

/**
 * Item body that receives the lyric result, builds the modifier chain and hands a remembered list
 * builder to the lazy column.
 */
public final class LyricsItem implements Function3 {
	public final Modifier modifier;
	public final Modifier contentPadding;
	public final LazyListState listState;
	public final boolean isActive;
	public final LineInfo lineInfo;
	public final ObservableValue backgroundModifier;
	public final LineCallback lineCallback;
	public final ObservableValue titleModifier;
	public final Receiver onSeek;
	public final Receiver onLongPress;
	public final long seekPosition;
	public final TextStyle textStyle;
	public final TextStyle subtitleStyle;
	public final int lineIndex;
	public final LyricsSeekHandler alphaState;
	public final float fadeDistance;
	public final ObservableValue rowModifier;
	public final LyricsSeekHandler offsetState;

	public LyricsItem(Modifier modifier, Modifier contentPadding, LazyListState listState, boolean isActive, LineInfo lineInfo, ObservableValue backgroundModifier, LineCallback lineCallback, ObservableValue titleModifier, Receiver onSeek, Receiver onLongPress, long seekPosition, TextStyle textStyle, TextStyle subtitleStyle, int lineIndex, LyricsSeekHandler alphaState, float fadeDistance, ObservableValue rowModifier, LyricsSeekHandler offsetState) {
		this.modifier = modifier;
		this.contentPadding = contentPadding;
		this.listState = listState;
		this.isActive = isActive;
		this.lineInfo = lineInfo;
		this.backgroundModifier = backgroundModifier;
		this.lineCallback = lineCallback;
		this.titleModifier = titleModifier;
		this.onSeek = onSeek;
		this.onLongPress = onLongPress;
		this.seekPosition = seekPosition;
		this.textStyle = textStyle;
		this.subtitleStyle = subtitleStyle;
		this.lineIndex = lineIndex;
		this.alphaState = alphaState;
		this.fadeDistance = fadeDistance;
		this.rowModifier = rowModifier;
		this.offsetState = offsetState;
	}
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		LyricResult lyrics = (LyricResult) obj;
		Composer composer = (Composer) obj2;
		((Integer) obj3).intValue();
		Intrinsics.checkNotNullParameter(lyrics, "lyrics");
		// Modifier order is kept: the outer modifier comes first and the content padding is
		// applied last.
		Modifier chained = this.modifier.then(androidx.compose.foundation.layout.c_2.b).then(this.contentPadding);
		ContentPadding animationSpec = androidx.compose.foundation.layout.b_2.a(1, 300);
		boolean active = this.isActive;
		// The checks use the non-short-circuit |, so every changed call runs on each pass. The
		// composer then compares and records each value in the same order every time, even once an
		// earlier check has already returned true.
		boolean changedActive = composer.changedBoolean(active);
		LineInfo lineInfo = this.lineInfo;
		boolean changedLineInfo = changedActive | composer.changedInstance(lineInfo);
		ObservableValue backgroundModifier = this.backgroundModifier;
		boolean changedBackground = changedLineInfo | composer.changed(backgroundModifier);
		LineCallback lineCallback = this.lineCallback;
		// The lyrics are compared by instance, so a new result object with equal content still
		// rebuilds the list.
		boolean changedLineCallback = changedBackground | composer.changed(lineCallback) | composer.changedInstance(lyrics);
		ObservableValue titleModifier = this.titleModifier;
		boolean changedTitle = changedLineCallback | composer.changed(titleModifier);
		LazyListState listState = this.listState;
		boolean changedListState = changedTitle | composer.changed(listState);
		Receiver onSeek = this.onSeek;
		boolean changedOnSeek = changedListState | composer.changed(onSeek);
		Receiver onLongPress = this.onLongPress;
		boolean changedOnLongPress = changedOnSeek | composer.changed(onLongPress);
		long seekPosition = this.seekPosition;
		boolean changedSeek = changedOnLongPress | composer.changedLong(seekPosition);
		TextStyle textStyle = this.textStyle;
		boolean changedTextStyle = changedSeek | composer.changed(textStyle);
		TextStyle subtitleStyle = this.subtitleStyle;
		boolean changedSubtitle = changedTextStyle | composer.changed(subtitleStyle);
		int lineIndex = this.lineIndex;
		boolean changedLineIndex = changedSubtitle | composer.changedInt(lineIndex);
		LyricsSeekHandler alphaState = this.alphaState;
		boolean changedAlpha = changedLineIndex | composer.changed(alphaState);
		float fadeDistance = this.fadeDistance;
		boolean changedFade = changedAlpha | composer.changedFloat(fadeDistance);
		// The remembered slot keeps the builder between passes. Sentinel.EMPTY marks a slot that
		// has never been written.
		Object cached = composer.rememberedValue();
		// The list content is rebuilt only when one of the inputs changed or nothing is remembered yet
		if (changedFade || cached == Sentinel.EMPTY) {
			LyricsListBuilder listBuilder = new LyricsListBuilder(lyrics, active, lineInfo, lineCallback, backgroundModifier, listState, onSeek, onLongPress, seekPosition, textStyle, subtitleStyle, lineIndex, titleModifier, rowModifier, this.offsetState, alphaState, fadeDistance);
			composer.updateRememberedValue(listBuilder);
			cached = listBuilder;
		}
		// The remembered value is cast to Receiver, so this slot must only ever hold the list
		// builder.
		EdgeToEdgeHelper.lazyColumn(chained, listState, animationSpec, null, null, null, false, null, (Receiver) cached, composer, 384);
		return Unit.INSTANCE;
	}
}
