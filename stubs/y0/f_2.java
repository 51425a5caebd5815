// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion (Jetpack Compose, not served here;
// short name y0.f_2): h = the companion object (its members are in y0.e_2).
package y0;

public final class f_2 {
    public static final f_2 h = new f_2();

    private f_2() {
    }
}
