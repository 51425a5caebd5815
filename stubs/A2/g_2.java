// Stand-in for com.bumptech.glide.request.RequestOptions (Glide, not served here). Only the
// bitmap transformations are carried; RequestBuilder.I_3 (apply) adds them to a request.
package A2;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;

public class g_2 {
    public final ArrayList<BitmapTransformation> transformations = new ArrayList<>();

    public g_2 transform(BitmapTransformation transformation) {
        transformations.add(transformation);
        return this;
    }
}
