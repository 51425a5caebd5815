package app.lyrics;

import animation.Interpolators;
import kotlin.Pair;
import kotlin.Unit;
import drawing.DrawContext;
import drawscope.BlendMode;
import m0.DrawScope;
import functions.Receiver;
import androidx.compose.ui.geometry.RectKt;
import k0.Brush;
import k0.Canvas;
import k0.Color;
import graphics.PaintFactory;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import paint.Paint;
import transform.DrawTransform;

/**
 * Draws dotCount dots in a row inside one offscreen layer, then draws a gradient into that same
 * layer.
 */
public final class BreathingDotsCanvas implements Receiver {

    public final float dotDiameter;

    public final float canvasHeight;

    public final FloatRef entranceScale;

    public final KaraokeBreathingDotsDefaults defaults;

    public final FloatRef dotBrush;

    public final float dipRange;

    public final float progress;

    public final float dipStart;

    public final FloatRef riseScale;

    public final float dotSpacing;

    public BreathingDotsCanvas(float f, float f2, FloatRef floatHolder, KaraokeBreathingDotsDefaults karaokeBreathingDotsDefaults, FloatRef floatHolder2, float f3, float f4, float f5, FloatRef floatHolder3, float f6) {
        this.dotDiameter = f;
        this.canvasHeight = f2;
        this.entranceScale = floatHolder;
        this.defaults = karaokeBreathingDotsDefaults;
        this.dotBrush = floatHolder2;
        this.dipRange = f3;
        this.progress = f4;
        this.dipStart = f5;
        this.riseScale = floatHolder3;
        this.dotSpacing = f6;
    }

    @Override
    public final Object invoke(Object obj) {
        KaraokeBreathingDotsDefaults karaokeBreathingDotsDefaults = this.defaults;
        FloatRef floatHolder = this.dotBrush;
        FloatRef floatHolder2 = this.riseScale;
        float f = this.dotSpacing;
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float f2 = this.dotDiameter;
        // A non-positive dotDiameter draws nothing and opens no layer, so the saveLayer and
        // restore calls stay paired.
        if (f2 <= 0.0f) {
            return Unit.INSTANCE;
        }
        Canvas canvas = drawScope.drawContext().canvas();
        // The layer spans dotDiameter by canvasHeight from the origin. The gradient rect is drawn
        // before the layer's restore, so it composites together with the dots.
        Paint create = PaintFactory.create();
        float f3 = this.canvasHeight;
        // Sizes and offsets are packed as (x in the high 32 bits, y in the low 32 bits)
        canvas.saveLayer(RectKt.Rect(0L, ((long) Float.floatToRawIntBits(f2) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L)), create);
        DrawContext drawContext = drawScope.drawContext();
        long save = drawContext.getSize();
        drawContext.canvas().save();
        // The try/finally undoes the scale and restores the size even if drawing throws. The
        // gradient after it is therefore drawn unscaled.
        try {
            DrawTransform drawTransform = (DrawTransform) drawContext.transform;
            float f4 = floatHolder.element;
            // Entrance scaling pivots on the layer centre, (dotDiameter/2, canvasHeight/2).
            drawTransform.scale(f4, f4, (Float.floatToRawIntBits(f3 / 2.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(f2 / 2.0f) << 32));
            for (int i = 0; i < karaokeBreathingDotsDefaults.dotCount; i++) {
                float f5 = this.dipRange;
                float f6 = 0.4f;
                if (f5 > 0.0f) {
                    float f7 = this.progress;
                    float f8 = this.dipStart;
                    if (f7 >= f8) {
                        // Each dot gets an equal share of dipRange, starting i shares after
                        // dipStart. With dipRange 3000 and 3 dots, dot 1 starts at dipStart +
                        // 1000, and progress dipStart + 1500 gives h the argument 0.5.
                        float f9 = f5 / karaokeBreathingDotsDefaults.dotCount;
                        float h = kotlin.ranges.RangesKt.coerceIn((f7 - ((i * f9) + f8)) / f9, 0.0f, 1.0f);
                        Interpolators.INSTANCE.getClass();
                        // The alpha factor is 0.4 until the dip starts, then 0.4 plus 0.6 times
                        // h's result.
                        f6 = (h * 0.6f) + 0.4f;
                    }
                }
                long colorWithAlpha = Color.colorWithAlpha(karaokeBreathingDotsDefaults.breathingDotsColor, floatHolder2.element * f6);
                float f10 = f3 / 2;
                // Radius and y are both half the height, so each dot is as tall as the canvas.
                // Height 16 with spacing 12 puts the centres at x 8, 36 and 64.
                long center = (Float.floatToRawIntBits(f10) & 4294967295L) | ((long) Float.floatToRawIntBits(((f3 + f) * i) + f10) << 32);
                drawScope.drawCircle(colorWithAlpha, f10, center, BlendMode.SrcOver);
            }
        } finally {
            drawContext.canvas().restore();
            drawContext.setSize(save);
        }
        // The two gradient stops trail each other by 0.5 of the scaled entrance. At entranceScale
        // 0.5, h gets 0.25 and 0.75.
        float f11 = this.entranceScale.element * 1.5f;
        float h2 = kotlin.ranges.RangesKt.coerceIn(f11 - 0.5f, 0.0f, 1.0f);
        float h3 = kotlin.ranges.RangesKt.coerceIn(f11, 0.0f, 1.0f);
        long j2 = Color.Transparent;
        // Transparent dots need no gradient, so the rect is skipped.
        if (!Color.colorEquals(karaokeBreathingDotsDefaults.breathingDotsColor, j2)) {
            Pair[] pairArr = new Pair[4];
            pairArr[0] = new Pair(Float.valueOf(0.0f), new Color(j2));
            pairArr[1] = new Pair(Float.valueOf(h2), new Color(j2));
            long j3 = Color.Black;
            pairArr[2] = new Pair(Float.valueOf(h3), new Color(j3));
            pairArr[3] = new Pair(Float.valueOf(1.0f), new Color(j3));
            DrawScope.drawRect$default(drawScope, Brush.horizontalGradient(pairArr, 0.0f, 0.0f, 14), 0L, 0L, 62);
        }
        canvas.restore();
        return Unit.INSTANCE;
    }
}
