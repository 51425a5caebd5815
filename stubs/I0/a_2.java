// Stand-in for androidx.compose.ui.text.AndroidParagraph (Jetpack Compose, not served here; short name
// I0.a_2): d = its TextLayout.
package I0;

public final class a_2 {
    public final androidx.compose.ui.text.android.TextLayout d;

    public a_2(androidx.compose.ui.text.android.TextLayout layout) {
        this.d = layout;
    }
}
