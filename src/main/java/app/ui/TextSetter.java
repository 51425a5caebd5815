/*
 * Runnable that captures a TextView and a string and sets the text when run, so the update can be
 * handed to whichever thread executes it; every mode value makes the same setText call.
 */
package app.ui;

import android.widget.TextView;

public final class TextSetter implements Runnable {
	public final int mode;
	public final TextView view;
	public final String text;

	public TextSetter(TextView view, String text, int mode) {
		this.mode = mode;
		this.view = view;
		this.text = text;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0: {
				view.setText(text);
				return;
			}
			case 1: {
				view.setText(text);
				return;
			}
			case 2: {
				view.setText(text);
				return;
			}
			default: {
				view.setText(text);
				return;
			}
		}
	}
}
