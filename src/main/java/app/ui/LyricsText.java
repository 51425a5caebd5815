package app.ui;

import android.widget.TextView;

/**
 * The lyrics text the lyrics screen shows, saves and embeds, kept as a String and mirrored into
 * its view.
 */
public final class LyricsText {
	public final TextView view;
	public String text = "";

	public LyricsText(TextView view) {
		this.view = view;
	}

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value == null ? "" : value;
		view.setText(text);
	}

	public String getLyrics() {
		return text;
	}
}
