// Stand-in for the part of androidx.compose.runtime.Recomposer / Snapshot apply observers (Jetpack
// Compose, not served here) that the stand-in needs: a state write or a running animation asks every
// live host view to compose again on its next frame.
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.List;

public final class Recomposer {
    public interface Host {
        /** Called on any thread; the host composes, lays out and draws again on the main thread. */
        void scheduleRecompose();
    }

    private static final List<Host> HOSTS = new ArrayList<>();

    public static synchronized void register(Host host) {
        if (!HOSTS.contains(host)) HOSTS.add(host);
    }

    public static synchronized void unregister(Host host) {
        HOSTS.remove(host);
    }

    /** A state object changed value. */
    public static void stateChanged() {
        Host[] hosts;
        synchronized (Recomposer.class) {
            hosts = HOSTS.toArray(new Host[0]);
        }
        for (Host h : hosts) h.scheduleRecompose();
    }

    /** An animation is running: compose again on the next frame. */
    public static void requestFrame() {
        stateChanged();
    }

    /** The frame clock animations read (uptime, which Robolectric's paused looper drives too). */
    public static long frameTimeMillis() {
        return android.os.SystemClock.uptimeMillis();
    }
}
