// Stand-in for androidx.compose.animation's visibility transition state (Jetpack Compose, not served
// here) under the name the app's decompiled code gives it: the current state and a flow of the target.
package app.transition;

public class StateFlowPair<T> {
    private T current;
    public final kotlinx.coroutines.flow.MutableStateFlow<T> flow;

    public StateFlowPair(T initial) {
        this.current = initial;
        this.flow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
    }

    public T current() {
        return current;
    }
}
