// Stand-in for androidx.compose.ui.layout.MeasurePolicy (Jetpack Compose, not served here; short name
// w0.A_2): measures the children (y0.D_2 layout nodes) of a layout node under the given constraints
// (unit.Constraints) and returns the layout's size and how to place them.
package w0;

public interface A_2 {
    layout.LayoutResult measure(layout.LayoutScope scope, java.util.List measurables, long constraints);
}
