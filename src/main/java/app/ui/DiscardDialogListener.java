package app.ui;

import aman.lyricify.TagEditorActivity;

import android.content.DialogInterface;

/**
 * The "Discard" button of the unsaved-changes dialog: leaves the editor without saving.
 */
public final class DiscardDialogListener implements DialogInterface.OnClickListener {
	public final TagEditorActivity activity;

	public DiscardDialogListener(TagEditorActivity activity, int kind) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TagEditorActivity.callSuperOnBackPressed(this.activity);
	}
}
