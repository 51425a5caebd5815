// Stand-in for the type of androidx.compose.runtime.Composer.Companion.Empty (Jetpack Compose, not
// served here; short name R.Y_2): the marker a slot holds before anything was remembered in it.
package R;

public class Y_2 {
    @Override
    public String toString() {
        return "Empty";
    }
}
