package app.ui;

/**
 * One stream of an animated cover: its playlist url, file size and bitrate texts, and the source
 * ("Square" or "Tall") and size it was listed with; fields are assigned directly.
 */
public final class MotionStream {
    public String url, fileSize, bitrate, source;
    public int width, height;
}
