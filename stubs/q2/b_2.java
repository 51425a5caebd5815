// Stand-in for com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener (Glide, not served
// here): decodes into software memory and, when a size is asked, scales down to fit it.
package q2;

import android.graphics.ImageDecoder;

public final class b_2 implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;

    public b_2(int width, int height, i2.i options) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        int sourceWidth = info.getSize().getWidth();
        int sourceHeight = info.getSize().getHeight();
        if (width > 0 && height > 0) {
            float scale = Math.min(1f, Math.min(width / (float) sourceWidth, height / (float) sourceHeight));
            decoder.setTargetSize(Math.round(sourceWidth * scale), Math.round(sourceHeight * scale));
        }
    }
}
