// Stand-in for androidx.compose.ui.layout.MeasurePolicy (Jetpack Compose, not served here) under the
// readable name the app's measure policy implements; the same interface as w0.A_2.
package layout;

public interface LayoutPolicy extends w0.A_2 {
}
