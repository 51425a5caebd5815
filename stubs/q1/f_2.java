// Stand-in for androidx.core.provider.FontRequestWorker.TypefaceResult (AndroidX Core, not served
// here), short name q1.f_2: a = the typeface, b = the status (0 = found).
package q1;

import android.graphics.Typeface;

public final class f_2 {
    public final Typeface a;
    public final int b;

    public f_2(Typeface typeface, int status) {
        a = typeface;
        b = status;
    }
}
