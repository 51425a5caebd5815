// Stand-in for androidx.compose.ui.Modifier (Jetpack Compose, not served here) under the readable
// name the lyric list code uses; the same chains as d0.n.
package ui;

public interface Modifier extends d0.n {
    @Override
    Modifier then(d0.n other);
}
