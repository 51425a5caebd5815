/*
 * Runnable that sets the tag-writing progress label to the text picked by step; steps 0, 1, 2 and
 * 4 have fixed texts, and any other value except 3 shows the cleaning message.
 */
package app.ui;

public final class StatusTextUpdater implements Runnable {
    public final int step;
    public final TagRepository session;

    public StatusTextUpdater(TagRepository tagRepository, int i) {
        this.step = i;
        this.session = tagRepository;
    }

    /**
     * The string is ignored and the step is fixed at 3, which makes run change nothing.
     */
    public StatusTextUpdater(TagRepository tagRepository, String str) {
        this.step = 3;
        this.session = tagRepository;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                // Each case touches the activity's label directly, so the runnable must run on the
                // thread that owns that view.
                this.session.activity.progressLabel.setText("Writing new tags...");
                return;
            case 1:
                this.session.activity.progressLabel.setText("Saving artwork...");
                return;
            case 2:
                this.session.activity.progressLabel.setText("Writing to storage...");
                return;
            case 3:
                this.session.getClass();
                return;
            case 4:
                this.session.activity.progressLabel.setText("Copying file...");
                return;
            default:
                this.session.activity.progressLabel.setText("Cleaning old tags...");
                return;
        }
    }
}
