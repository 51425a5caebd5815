// Stand-in for androidx.compose.runtime.Composer (Jetpack Compose, not served here) under the name
// the text restart lambda casts to; the same object as runtime.Composer / R.t_2.
package composition;

public interface ComposeContext extends runtime.Composer {
}
