/*
 * Draws a row of dots into an offscreen layer and then draws a horizontal gradient rect into the
 * same layer. This class is a draw block that is invoked with a DrawScope. The layer covers
 * layerWidth by canvasHeight. Inside a save and restore pair, the dots are scaled about the layer
 * centre by dotScale. Each dot's alpha is dotAlpha times a factor derived from progress, dipStart
 * and dipRange. The three FloatRef fields are read on every invocation, so their current element
 * values take effect, while the plain floats stay as they were at construction.
 */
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

public final class BreathingDotsCanvas implements Receiver {

    public final float layerWidth;

    public final float canvasHeight;

    /**
     * Read only when the gradient is drawn. Its element times 1.5 places the two inner gradient
     * stops.
     */
    public final FloatRef wipeProgress;

    public final KaraokeBreathingDotsDefaults defaults;

    /**
     * Read as element at draw time and used for both x and y scale, so the dots grow or shrink
     * evenly about the layer centre.
     */
    public final FloatRef dotScale;

    /**
     * Span of progress over which the dots brighten one after another. Zero or less keeps every
     * dot at the base factor 0.4.
     */
    public final float dipRange;

    public final float progress;

    /**
     * Progress value at which the first dot starts to brighten. Below it, every dot stays at 0.4.
     */
    public final float dipStart;

    public final FloatRef dotAlpha;

    /**
     * Gap between neighbouring dots. Each dot centre sits at x = (canvasHeight + dotSpacing) * i +
     * canvasHeight / 2.
     */
    public final float dotSpacing;

    public BreathingDotsCanvas(float layerWidth, float canvasHeight, FloatRef wipeProgress, KaraokeBreathingDotsDefaults defaults, FloatRef dotScale, float dipRange, float progress, float dipStart, FloatRef dotAlpha, float dotSpacing) {
        this.layerWidth = layerWidth;
        this.canvasHeight = canvasHeight;
        this.wipeProgress = wipeProgress;
        this.defaults = defaults;
        this.dotScale = dotScale;
        this.dipRange = dipRange;
        this.progress = progress;
        this.dipStart = dipStart;
        this.dotAlpha = dotAlpha;
        this.dotSpacing = dotSpacing;
    }

    @Override
    public final Object invoke(Object obj) {
        KaraokeBreathingDotsDefaults karaokeBreathingDotsDefaults = this.defaults;
        FloatRef dotScale = this.dotScale;
        FloatRef dotAlpha = this.dotAlpha;
        float f = this.dotSpacing;
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float f2 = this.layerWidth;
        // A non-positive layerWidth draws nothing and opens no layer, so the saveLayer and
        // restore calls stay paired.
        if (f2 <= 0.0f) {
            return Unit.INSTANCE;
        }
        Canvas canvas = drawScope.drawContext().canvas();
        // The layer spans layerWidth by canvasHeight from the origin. The gradient rect is drawn
        // before the layer's restore, so it composites together with the dots.
        Paint create = PaintFactory.create();
        float f3 = this.canvasHeight;
        // Sizes and offsets are packed as (x in the high 32 bits, y in the low 32 bits)
        canvas.saveLayer(RectKt.Rect(0L, ((long) Float.floatToRawIntBits(f2) << 32) | (Float.floatToRawIntBits(f3) & 4294967295L)), create);
        DrawContext drawContext = drawScope.drawContext();
        // The size is saved here and restored in the finally block, together with the canvas
        // restore. A failure while drawing dots therefore still leaves the transform and the size
        // as they were before the scale.
        long save = drawContext.getSize();
        drawContext.canvas().save();
        try {
            DrawTransform drawTransform = (DrawTransform) drawContext.transform;
            float f4 = dotScale.element;
            // Entrance scaling pivots on the layer centre, (layerWidth/2, canvasHeight/2).
            drawTransform.scale(f4, f4, (Float.floatToRawIntBits(f3 / 2.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(f2 / 2.0f) << 32));
            for (int i = 0; i < karaokeBreathingDotsDefaults.dotCount; i++) {
                float f5 = this.dipRange;
                // Base alpha factor, used when dipRange is not positive or progress has not
                // reached dipStart.
                float f6 = 0.4f;
                if (f5 > 0.0f) {
                    float f7 = this.progress;
                    float f8 = this.dipStart;
                    if (f7 >= f8) {
                        // Each dot gets a slice of dipRange / dotCount, and dot i ramps from 0 to
                        // 1 over its own slice after dipStart. Example: dipRange 300, dotCount 3,
                        // dipStart 0, progress 150 gives a slice of 100. The raw ramps are 1.5,
                        // 0.5 and -0.5, which are clamped to 1, 0.5 and 0.
                        float f9 = f5 / karaokeBreathingDotsDefaults.dotCount;
                        float h = kotlin.ranges.RangesKt.coerceIn((f7 - ((i * f9) + f8)) / f9, 0.0f, 1.0f);
                        Interpolators.INSTANCE.getClass();
                        // Maps the clamped ramp from [0,1] onto the factor range [0.4,1.0]. The
                        // ramps 1, 0.5 and 0 from the example give 1.0, 0.7 and 0.4.
                        f6 = (h * 0.6f) + 0.4f;
                    }
                }
                long colorWithAlpha = Color.colorWithAlpha(karaokeBreathingDotsDefaults.breathingDotsColor, dotAlpha.element * f6);
                // The radius is half the canvas height, so every dot is as tall as the canvas and
                // centred vertically. With height 16 and spacing 12, the centres fall at x = 8, 36
                // and 64.
                float f10 = f3 / 2;
                long center = (Float.floatToRawIntBits(f10) & 4294967295L) | ((long) Float.floatToRawIntBits(((f3 + f) * i) + f10) << 32);
                drawScope.drawCircle(colorWithAlpha, f10, center, BlendMode.SrcOver);
            }
        } finally {
            drawContext.canvas().restore();
            drawContext.setSize(save);
        }
        // The two gradient stops trail each other by 0.5 of the scaled entrance. At wipeProgress
        // 0.5, h gets 0.25 and 0.75.
        float f11 = this.wipeProgress.element * 1.5f;
        // At wipeProgress 0 both stops sit at 0. The black stop reaches 1 at wipeProgress 2/3, and
        // the transparent stop reaches 1 at wipeProgress 1.
        float h2 = kotlin.ranges.RangesKt.coerceIn(f11 - 0.5f, 0.0f, 1.0f);
        float h3 = kotlin.ranges.RangesKt.coerceIn(f11, 0.0f, 1.0f);
        long j2 = Color.Transparent;
        // The rect is skipped only when the configured dot colour equals Transparent.
        if (!Color.colorEquals(karaokeBreathingDotsDefaults.breathingDotsColor, j2)) {
            Pair[] pairArr = new Pair[4];
            pairArr[0] = new Pair(Float.valueOf(0.0f), new Color(j2));
            pairArr[1] = new Pair(Float.valueOf(h2), new Color(j2));
            long j3 = Color.Black;
            pairArr[2] = new Pair(Float.valueOf(h3), new Color(j3));
            pairArr[3] = new Pair(Float.valueOf(1.0f), new Color(j3));
            // The gradient is transparent from 0 to h2, blends toward black between h2 and h3, and
            // is black from h3 to 1. The remaining drawRect arguments are left at their defaults.
            DrawScope.drawRect$default(drawScope, Brush.horizontalGradient(pairArr, 0.0f, 0.0f, 14), 0L, 0L, 62);
        }
        // Pairs with the saveLayer above. It is reached only when layerWidth was positive, after
        // both the dots and the gradient are drawn.
        canvas.restore();
        return Unit.INSTANCE;
    }
}
