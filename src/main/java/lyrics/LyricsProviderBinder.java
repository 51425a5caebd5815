package lyrics;

import android.content.Context;

import app.engine.PositionCallback;

import java.util.WeakHashMap;

/**
 * One per context: where a lyrics page's seek requests go. The screen that shows the page sets
 * listener.
 */
public final class LyricsProviderBinder {
    private static final WeakHashMap<Context, LyricsProviderBinder> BINDERS = new WeakHashMap<>();

    public PositionCallback listener;

    public static synchronized LyricsProviderBinder getInstance(Context context) {
        LyricsProviderBinder binder = BINDERS.get(context);
        if (binder == null) {
            binder = new LyricsProviderBinder();
            BINDERS.put(context, binder);
        }
        return binder;
    }
}
