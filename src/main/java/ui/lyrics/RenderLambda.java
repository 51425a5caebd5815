/*
 * A restartable render callback: invoke takes a Composer and a flags value and calls
 * LineComposables.renderText with the captured text, modifier, style, overflow, wrap setting and
 * line limits plus that Composer, then returns Unit.
 */
package ui.lyrics;

import typography.TypeStyle;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.Composer;

import kotlin.jvm.functions.Function2;

import lrc.LineComposables;

import modifiers.ModifierChain;

/**
 * Holds the arguments to re-run LineComposables.renderText later with a new composition context.
 */
public final class RenderLambda implements Function2 {

    public final String text;
    public final ModifierChain modifier;
    public final TypeStyle style;

    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    /**
     * Change flags captured from the original call and reused unchanged on every invocation.
     */
    public final int changedFlags;

    public RenderLambda(String text, ModifierChain modifier, TypeStyle style, int overflow, boolean softWrap, int maxLines, int minLines, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composeContext, Object flags) {
        ((Integer) flags).intValue();
        // The stored flags are ORed with 1, setting the lowest bit, and passed through
        // updateChangedFlags before reaching renderText.
        LineComposables.renderText(this.text, this.modifier, this.style, this.overflow, this.softWrap, this.maxLines, this.minLines, (Composer) composeContext, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
