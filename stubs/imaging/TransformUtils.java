// Stand-in: the name the code gives Glide's static RequestOptions.bitmapTransform(Transformation)
// (com.bumptech.glide.request.RequestOptions, not served here); hands on to A2.g_2.
package imaging;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class TransformUtils {
    public static A2.g_2 of(BitmapTransformation transformation) {
        return new A2.g_2().transform(transformation);
    }
}
