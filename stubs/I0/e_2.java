// Stand-in for androidx.compose.ui.text.AnnotatedString (Jetpack Compose, not served here; short name
// I0.e_2): j = the text.
package I0;

public final class e_2 {
    public final String j;

    public e_2(String text) {
        this.j = text;
    }

    @Override
    public String toString() {
        return j;
    }
}
