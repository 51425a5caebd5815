// Stand-in for androidx.compose.ui.graphics.Canvas (Jetpack Compose, not served here) under its short
// name, with the short member names its callers use: i = translate, c = scale.
package k0;

public interface l_2 extends Canvas {
    void i(float dx, float dy);

    void c(float sx, float sy);
}
