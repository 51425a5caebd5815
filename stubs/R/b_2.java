// Stand-in for R8-merged Compose runtime functions (Jetpack Compose, not served here; short name
// R.b_2): m = mutableStateOf, p = rememberUpdatedState, q = Updater.set.
package R;

public final class b_2 {
    public static l0_2 m(Object value) {
        return new androidx.compose.runtime.SnapshotStateImpl(value);
    }

    /** rememberUpdatedState(value): one remembered state whose value is set on every pass. */
    public static Y0_2 p(Object value, t_2 composer) {
        Object state = composer.K();
        if (state == n.a) {
            state = m(value);
            composer.f0(state);
        } else {
            ((d0_2) state).setValue(value);
        }
        return (Y0_2) state;
    }

    /** Updater.set: applies the setter to the current node when inserting or when the value changed. */
    public static void q(t_2 composer, y0.d_2 setter, Object value) {
        if (composer.S_3 || !java.util.Objects.equals(composer.K(), value)) {
            composer.f0(value);
            composer.b(setter, value);
        }
    }
}
