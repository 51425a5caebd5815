package app.ui;

import aman.lyricify.TagEditorActivity;

import android.content.DialogInterface;

/**
 * The "Discard" button of the unsaved-changes dialog: leaves the editor without saving.
 */
public final class DiscardDialogListener implements DialogInterface.OnClickListener {
	public final TagEditorActivity activity;
	public final int kind;

	public DiscardDialogListener(TagEditorActivity activity, int kind) {
		this.activity = activity;
		this.kind = kind;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TagEditorActivity.callSuperOnBackPressed(this.activity);
	}
}
