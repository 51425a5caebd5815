// Stand-in for androidx.compose.foundation.layout.ColumnKt (Jetpack Compose, not served here; short
// name F.n): a = columnMeasurePolicy(verticalArrangement, horizontalAlignment).
package F;

public final class n {
    public static p_2 a(f_2 arrangement, ui.HorizontalAlignment alignment, R.t_2 composer, int changed) {
        return new p_2(arrangement, alignment);
    }
}
