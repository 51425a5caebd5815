// Stand-in for androidx.compose.runtime.MutableIntState (Jetpack Compose, not served here) under the
// name the engine switch uses: one int; writing a different value makes the host views compose again.
package app.state;

import androidx.compose.runtime.Recomposer;

public class IntState {
    private volatile int value;

    public IntState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        if (value == newValue) return;
        value = newValue;
        Recomposer.stateChanged();
    }
}
