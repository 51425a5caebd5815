/*
 * Renders one parsed lyric line inside an animated-visibility scope by passing its stored
 * callbacks, time, color, styles and blend mode to LineComposables.renderLine. The pressed state
 * is read on each invocation, so the modifier is rebuilt from its current value: 0.85f while it is
 * true and 1.0f otherwise.
 */
package app.lyrics;

import animation.VisibilityScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import functions.Receiver;

import lrc.LineComposables;

import model.ParsedLine;

import runtime.Composer;
import androidx.compose.runtime.State;

import I0.TextStyle;

import ui.Modifier;

/**
 * Holds one final field for each value renderLine needs besides the modifier and composer, so
 * every call draws the same line with the same settings.
 */
public final class AnimatedLyricLine implements Function3 {
	public final ParsedLine lyricLine;
	public final Receiver onTap;
	public final Receiver onLongPress;
	public final int timeMs;
	public final long color;
	public final TextStyle enterStyle;
	public final TextStyle exitStyle;
	public final int blendMode;
	public final State isPressed;

	public AnimatedLyricLine(ParsedLine parsedLine, Receiver onTap, Receiver onLongPress, int timeMs, long color, TextStyle enterStyle, TextStyle exitStyle, int blendMode, State isPressed) {
		this.lyricLine = parsedLine;
		this.onTap = onTap;
		this.onLongPress = onLongPress;
		this.timeMs = timeMs;
		this.color = color;
		this.enterStyle = enterStyle;
		this.exitStyle = exitStyle;
		this.blendMode = blendMode;
		this.isPressed = isPressed;
	}
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		// The arguments are the visibility scope, the composer and an int flag. The scope is only
		// checked for null, and all drawing goes through the composer.
		VisibilityScope scope = (VisibilityScope) obj;
		Composer composer = (Composer) obj2;
		((Number) obj3).intValue();
		Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
		// Shrinks the line while the state is set
		Modifier modifier = androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.c_2.a(((Boolean) this.isPressed.getValue()).booleanValue() ? 0.85f : 1.0f), null, 520187);
		TextStyle exitStyle = this.exitStyle;
		TextStyle enterStyle = this.enterStyle;
		// Passes the enter style before the exit style and 0 as the last argument. The call always
		// ends by returning Unit.
		LineComposables.renderLine(this.lyricLine, this.onTap, this.onLongPress, this.timeMs, modifier, this.color, enterStyle, exitStyle, this.blendMode, composer, 0);
		return Unit.INSTANCE;
	}
}
