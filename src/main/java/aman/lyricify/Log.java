package aman.lyricify;

/**
 * The app's error log; writes to the system log at error level.
 */
public final class Log {
    public static void error(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    public static void e(String tag, String message, Throwable error) {
        error(tag, message, error);
    }
}
