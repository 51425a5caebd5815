// Stand-in for androidx.compose.ui.text.android.TextLayout (Jetpack Compose, not served here): the
// Android StaticLayout of one paragraph; g = getPrimaryHorizontal(offset, upstream).
package androidx.compose.ui.text.android;

public final class TextLayout {
    public final android.text.StaticLayout layout;

    public TextLayout(android.text.StaticLayout layout) {
        this.layout = layout;
    }

    public float g(int offset, boolean upstream) {
        return layout.getPrimaryHorizontal(offset);
    }
}
