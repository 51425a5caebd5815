package app.ui;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog (mode 0, the only mode used).
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
	public DialogButtonListener(int mode) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
