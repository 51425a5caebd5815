// Stand-in for androidx.compose.ui.text.TextStyle (Jetpack Compose, not served here) under the name
// the text restart lambda and the background measurement use; the same style as I0.TextStyle.
package typography;

public class TypeStyle extends I0.TextStyle {
    public TypeStyle(I0.TextStyle s) {
        super(s.color, s.fontSize, s.fontWeight, s.fontFamily, s.lineHeight);
    }
}
