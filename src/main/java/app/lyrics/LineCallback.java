package app.lyrics;

/**
 * The breathing-dots settings as the lyric list passes them along (it never calls anything on them).
 * KaraokeBreathingDotsDefaults is the settings class.
 */
public interface LineCallback {
}
