package app.ui;

import aman.lyricify.TagEditorActivity;
import aman.taglib.TagLib;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The tag editor's link to its file: the screen, the tag library and the rules for comparing field
 * text with tag values.
 */
public final class TagRepository {
    /**
     * Upper-case tag keys that have a fixed field on the screen. Every other key of a file gets an
     * extra row.
     */
    public static final Set<String> ignoredKeys = new HashSet<>(Arrays.asList(
            "TITLE", "ARTIST", "ALBUM", "ALBUMARTIST", "GENRE", "DATE", "TRACKNUMBER", "DISCNUMBER",
            "COMPOSER", "LYRICIST", "WRITER", "COMMENT", "RELEASEDATE", "LOCALE", "LANGUAGE",
            "UNSYNCEDLYRICS", "LRC", "ELRC", "LYRICS"));

    /**
     * Not a tag: the set LayoutBoundsRefresher kind 0 reads, kept under this class's name.
     */
    public static final HashSet registry = new HashSet();

    public final TagEditorActivity activity;
    public final Context context;
    public final TagLib tagLib;

    public TagRepository(TagEditorActivity activity, TagLib tagLib) {
        this.activity = activity;
        this.context = activity;
        this.tagLib = tagLib;
    }

    /**
     * Both sides are cleaned the same way before comparing: null becomes "", the text is trimmed
     * and a literal "null" in any case counts as empty. " Song " therefore matches "Song".
     */
    public static boolean valuesMatch(String fieldText, String tagValue) {
        return clean(fieldText).equals(clean(tagValue));
    }

    private static String clean(String value) {
        String text = value == null ? "" : value.trim();
        return text.equalsIgnoreCase("null") ? "" : text;
    }
}
