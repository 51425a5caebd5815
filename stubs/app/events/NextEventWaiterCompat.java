// Stand-in for Compose's pointer-event batching (Jetpack Compose, not served here) under the name the
// app's decompiled code gives it: events held back until flushEvents() hands them on.
package app.events;

import java.util.ArrayList;

public class NextEventWaiterCompat {
    private final ArrayList<Runnable> held = new ArrayList<>();

    public void flushEvents() {
        ArrayList<Runnable> now = new ArrayList<>(held);
        held.clear();
        for (Runnable r : now) r.run();
    }
}
