// Stand-in for androidx.compose.runtime.MutableState (Jetpack Compose, not served here; short name R.d0_2).
package R;

public interface d0_2 extends Y0_2 {
    void setValue(Object value);
}
