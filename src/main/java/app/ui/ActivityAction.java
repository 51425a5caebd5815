/*
 * Runnable that performs one of four actions on a TagEditorActivity, chosen by the action code:
 * clearing the motion_cache directory, refreshing the UI, hiding the progress container, or, for
 * any other code, updating the save button.
 */
package app.ui;

import aman.lyricify.TagEditorActivity;

import java.io.File;

public final class ActivityAction implements Runnable {
	public final TagEditorActivity activity;
	public final int action;

	public ActivityAction(TagEditorActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void run() {
		TagEditorActivity managerActivity = this.activity;
		int i = this.action;
		switch (i) {
			case 0: {
				try {
					File cacheDir = new File(managerActivity.getCacheDir(), "motion_cache");
					if (cacheDir.exists()) {
						File[] tempFiles = cacheDir.listFiles();
						// listFiles returns null when the directory cannot be listed, so the loop
						// is skipped and only the directory delete is attempted.
						if (tempFiles != null) {
							for (File f : tempFiles) {
								f.delete();
							}
						}
						cacheDir.delete();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
			case 1: {
				managerActivity.refreshUi();
				return;
			}
			case 2: {
				managerActivity.progressContainer.setVisibility(8);
				return;
			}
			default: {
				managerActivity.updateSaveButton();
				return;
			}
		}
	}
}
