package lyricsedit;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.ActivityAction;

/**
 * The tag editor's lyrics field. It shows either the synced lyrics (with [mm:ss.xx] line times) or
 * the plain ones, keeps the text of the mode not shown in its slot, and marks the shown mode by
 * dimming the other mode's label.
 */
public final class TextFieldState {
    public final TextInputEditText inputField;
    public final TextView syncedLabel;
    public final TextView unsyncedLabel;
    public final ActivityAction onChanged;
    public boolean synced;
    public String syncedValue = "";
    public String unsyncedValue = "";
    /**
     * The lyrics as loaded from the file, for telling whether the field was edited.
     */
    public String originalValue = "";

    public TextFieldState(TextInputEditText inputField, TextView syncedLabel, TextView unsyncedLabel, ActivityAction onChanged) {
        this.inputField = inputField;
        this.syncedLabel = syncedLabel;
        this.unsyncedLabel = unsyncedLabel;
        this.onChanged = onChanged;
    }

    /**
     * Loaded lyrics open in the mode they are written in. Synced lyrics also fill the plain slot
     * with their text without times.
     */
    public void setLyrics(String lyrics) {
        String text = lyrics == null ? "" : lyrics;
        // Set before the text, so the watcher on the field already compares with the new value.
        originalValue = text;
        synced = isSynced(text);
        if (synced) {
            syncedValue = text;
            unsyncedValue = plainText(text);
        } else {
            syncedValue = "";
            unsyncedValue = text;
        }
        show();
    }

    /**
     * Puts lyrics in as an edit (from online details): they open in the mode they are written in,
     * and the loaded lyrics stay the original that tells whether the field was edited.
     */
    public void fill(String lyrics) {
        String original = originalValue;
        setLyrics(lyrics);
        originalValue = original;
        onChanged.run();
    }

    /**
     * Shows the other mode. The edits of the mode left are kept in its slot; the first switch from
     * synced lyrics to an empty plain slot fills it with their text without times.
     */
    public void toggle() {
        String text = String.valueOf(inputField.getText());
        if (synced) {
            syncedValue = text;
            if (unsyncedValue.isEmpty()) {
                unsyncedValue = plainText(text);
            }
        } else {
            unsyncedValue = text;
        }
        synced = !synced;
        show();
        onChanged.run();
    }

    private void show() {
        inputField.setText(synced ? syncedValue : unsyncedValue);
        syncedLabel.setAlpha(synced ? 1.0f : 0.5f);
        unsyncedLabel.setAlpha(synced ? 0.5f : 1.0f);
    }

    // True when any line starts with a time tag such as [01:23.45]
    public static boolean isSynced(String text) {
        return text.matches("(?s)(.*\\n)?\\s*\\[\\d{1,3}:\\d{2}([.:]\\d{1,3})?\\].*");
    }

    // Drops line and word time tags and header lines such as [ar:Artist]
    public static String plainText(String text) {
        StringBuilder plain = new StringBuilder();
        for (String line : text.split("\n", -1)) {
            String trimmed = line.trim();
            if (trimmed.matches("\\[[a-zA-Z]+:.*\\]")) {
                continue;
            }
            String words = line.replaceAll("\\[\\d{1,3}:\\d{2}([.:]\\d{1,3})?\\]", "").replaceAll("<\\d{1,3}:\\d{2}([.:]\\d{1,3})?>", "").trim();
            if (plain.length() > 0) {
                plain.append('\n');
            }
            plain.append(words);
        }
        return plain.toString().trim();
    }
}
