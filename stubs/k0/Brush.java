// Stand-in for androidx.compose.ui.graphics.Brush (Jetpack Compose, not served here): a solid colour
// or a horizontal linear gradient, applied to a framework Paint as a shader for a given draw size.
package k0;

import java.util.List;

public abstract class Brush {
    /** Sets colour or shader on the paint; size is the packed Size of the area drawn. */
    public abstract void applyTo(long size, android.graphics.Paint paint);

    public static final class SolidColor extends Brush {
        public final long value;

        public SolidColor(long value) {
            this.value = value;
        }

        @Override
        public void applyTo(long size, android.graphics.Paint paint) {
            paint.setShader(null);
            paint.setColor(Color.toArgb(value));
        }
    }

    public static final class HorizontalGradient extends Brush {
        public final int[] colors;
        public final float[] stops;
        public final float startX;
        public final float endX;
        public final android.graphics.Shader.TileMode tileMode;

        public HorizontalGradient(int[] colors, float[] stops, float startX, float endX, android.graphics.Shader.TileMode tileMode) {
            this.colors = colors;
            this.stops = stops;
            this.startX = startX;
            this.endX = endX;
            this.tileMode = tileMode;
        }

        @Override
        public void applyTo(long size, android.graphics.Paint paint) {
            float width = j0.b_2.x(size);
            float x0 = Float.isInfinite(startX) ? width : startX;
            float x1 = Float.isInfinite(endX) ? width : endX;
            paint.setColor(0xFF000000);
            if (x1 == x0) {
                // A gradient over no width: Android refuses it, the end colour covers the area.
                paint.setShader(null);
                paint.setColor(colors[colors.length - 1]);
                return;
            }
            paint.setShader(new android.graphics.LinearGradient(x0, 0f, x1, 0f, colors, stops, tileMode));
        }
    }

    /**
     * Brush.horizontalGradient(vararg colorStops, startX, endX, tileMode) with Kotlin's default mask:
     * bit 2 = startX default (0), bit 4 = endX default (the whole width), bit 8 = tileMode default (Clamp).
     */
    public static Brush horizontalGradient(Object[] colorStops, float startX, float endX, int mask) {
        int n = colorStops.length;
        int[] colors = new int[n];
        float[] stops = new float[n];
        for (int i = 0; i < n; i++) {
            Object first = pairPart(colorStops[i], true);
            Object second = pairPart(colorStops[i], false);
            stops[i] = ((Number) first).floatValue();
            colors[i] = Color.toArgb(colorValue(second));
        }
        return new HorizontalGradient(colors, stops, (mask & 2) != 0 ? 0f : startX, (mask & 4) != 0 ? Float.POSITIVE_INFINITY : endX,
                android.graphics.Shader.TileMode.CLAMP);
    }

    /** Brush.horizontalGradient(colors) over the whole width, stops evenly spread. */
    public static Brush horizontalGradient(List colors) {
        int n = colors.size();
        if (n == 1) return new SolidColor(colorValue(colors.get(0)));
        int[] c = new int[n];
        for (int i = 0; i < n; i++) c[i] = Color.toArgb(colorValue(colors.get(i)));
        return new HorizontalGradient(c, null, 0f, Float.POSITIVE_INFINITY, android.graphics.Shader.TileMode.CLAMP);
    }

    static long colorValue(Object boxed) {
        if (boxed instanceof Color) return ((Color) boxed).value;
        if (boxed instanceof Long) return (Long) boxed;
        throw new IllegalArgumentException("not a colour: " + boxed);
    }

    static Object pairPart(Object pair, boolean first) {
        if (pair instanceof kotlin.Pair) return first ? ((kotlin.Pair) pair).getFirst() : ((kotlin.Pair) pair).getSecond();
        // Other pair classes of the decompiled code: public fields or getters named first/second.
        String name = first ? "first" : "second";
        try {
            return pair.getClass().getField(name).get(pair);
        } catch (ReflectiveOperationException e) {
            try {
                return pair.getClass().getMethod(first ? "getFirst" : "getSecond").invoke(pair);
            } catch (ReflectiveOperationException e2) {
                throw new IllegalArgumentException("not a pair: " + pair, e2);
            }
        }
    }
}
