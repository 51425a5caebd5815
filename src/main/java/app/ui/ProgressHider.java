/*
 * Runnable that hides a ProgressBar by setting its visibility to View.GONE (8); every mode value
 * makes the same call.
 */
package app.ui;

import android.widget.ProgressBar;

public final class ProgressHider implements Runnable {
	public final int mode;
	public final ProgressBar bar;

	public ProgressHider(ProgressBar view, int mode) {
		this.mode = mode;
		this.bar = view;
	}

	@Override
	public final void run() {
		switch (mode) {
			case 0: {
				bar.setVisibility(8);
				return;
			}
			default: {
				bar.setVisibility(8);
				return;
			}
		}
	}
}
