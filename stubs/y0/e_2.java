// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion's members (Jetpack Compose, not served
// here; short name y0.e_2): b = Constructor, c = SetModifier, d = SetResolvedCompositionLocals,
// e = SetMeasurePolicy, f = SetCompositeKeyHash.
package y0;

public final class e_2 {
    public static final w_2 b = D_2::new;
    public static final d_2 c = (node, value) -> node.setModifier((d0.n) value);
    public static final d_2 d = (node, value) -> node.locals = (R.r0_2) value;
    public static final d_2 e = (node, value) -> node.setMeasurePolicy(value);
    public static final d_2 f = (node, value) -> node.compositeKeyHash = ((Number) value).intValue();
}
