/*
 * transform runs each of the three passes as a horizontal boxBlur from pixels into buffer and then
 * a vertical one back, so the blurred result ends up in pixels again. boxBlur keeps a running sum
 * per channel along each row or column. index maps a line and a position on it into the row-major
 * array for either direction.
 */
package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs artwork for releases without RenderEffect: the bitmap is shrunk by 4, box-blurred three
 * times (close to a Gaussian) with a radius a quarter of the given one, and scaled back up.
 */
public final class ArtworkBlurTransformation extends BitmapTransformation {
    public static final int SAMPLING = 4;

    public final int radius;

    public ArtworkBlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(l2.a_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Each side is divided with truncation and kept at least 1, so a 1000x600 bitmap becomes
        // 250x150, and a bitmap 3 pixels wide still gets a copy 1 pixel wide.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius shrinks with the image: radius 25 gives r = 6, a window of 13 pixels, and any
        // radius below 8 gives r = 1.
        int r = Math.max(1, radius / SAMPLING);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(blurred, Math.max(1, outWidth), Math.max(1, outHeight), true);
    }

    /** One box blur pass along rows (horizontal) or columns, from src into dst. */
    public static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            int a = 0, red = 0, green = 0, blue = 0;
            // The window for position 0 spans -r..r. Positions outside the line are clamped to the
            // edge pixel, which is then counted once for each of them.
            for (int i = -r; i <= r; i++) {
                int p = src[index(line, Math.max(0, Math.min(length - 1, i)), width, horizontal)];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            int count = 2 * r + 1;
            for (int i = 0; i < length; i++) {
                // Each channel's average is truncated. The window then slides one step by dropping
                // the pixel at i - r and adding the one at i + r + 1, both clamped to the line.
                dst[index(line, i, width, horizontal)] = (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
                int out = src[index(line, Math.max(0, i - r), width, horizontal)];
                int in = src[index(line, Math.min(length - 1, i + r + 1), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
