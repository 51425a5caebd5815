// Stand-in for androidx.compose.ui.node.OnPositionedDispatcher (Jetpack Compose, not served here)
// under the name the app's decompiled code gives it: callbacks of nodes whose position changed, run
// together by dispatch(); pending is the posted dispatch, cleared before it runs.
package app.dispatch;

import java.util.ArrayList;

public class PositionDispatcher {
    public Object pending;
    private final ArrayList<Runnable> callbacks = new ArrayList<>();

    public void dispatch() {
        ArrayList<Runnable> now = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Runnable r : now) r.run();
    }
}
