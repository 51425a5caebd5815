// Stand-in for androidx.compose.foundation.layout.Arrangement.Vertical (Jetpack Compose, not served
// here; short name F.f_2): a = Arrangement.Top, spacing = the gap between children in dp.
package F;

public final class f_2 {
    public static final f_2 a = new f_2(0f, false);

    public final float spacing;
    public final boolean center;

    public f_2(float spacing, boolean center) {
        this.spacing = spacing;
        this.center = center;
    }
}
