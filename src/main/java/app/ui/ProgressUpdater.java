/*
 * Runnable that shows one snapshot of byte progress in the owner's fragment. With a known total it
 * sets a determinate bar and text made of processed size, total size and percent. Otherwise it
 * sets an indeterminate bar and shows only the processed size.
 */
package app.ui;

public final class ProgressUpdater implements Runnable {
    public final long processed;
    public final long total;
    public final ArtworkMotionHolder owner;

    public ProgressUpdater(ArtworkMotionHolder owner, long processed, long total) {
        this.owner = owner;
        this.processed = processed;
        this.total = total;
    }

    @Override
    public final void run() {
        long total = this.total;
        ArtworkMotionFragment fragment = this.owner.fragment;
        long processed = this.processed;
        // A total of zero or less is treated as unknown, which also keeps the percent division
        // below from dividing by zero.
        if (total <= 0) {
            fragment.loadingBar.setIndeterminate(true);
            fragment.loadingText.setText(ArtworkMotionFragment.formatSize(processed));
        } else {
            fragment.getClass();
            // Integer arithmetic truncates. For example, 250 of 1000 gives 25, and 999 of 1000
            // gives 99.
            int percent = (int) ((processed * 100) / total);
            fragment.loadingBar.setIndeterminate(false);
            fragment.loadingBar.setProgress(percent);
            String text = ArtworkMotionFragment.formatSize(processed) + " / " + ArtworkMotionFragment.formatSize(total) + " • " + percent + "%";
            fragment.loadingText.setText(text);
        }
    }
}
