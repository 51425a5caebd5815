// Stand-in for androidx.compose.runtime.MutableLongState (Jetpack Compose, not served here; short
// name R.j0_2): g() = longValue, h(v) = set longValue.
package R;

public interface j0_2 extends Y0_2 {
    long g();

    void h(long value);
}
