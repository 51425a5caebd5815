/*
 * Runnable that reports a failed tag save (step 0) or tag read (any other step): it runs the given
 * callback first, then shows a confirm dialog titled Save Error or Read Error.
 */
package app.ui;

public final class TagErrorReporter implements Runnable {
    public final int step;
    public final TagRepository session;
    public final ActivityAction callback;
    public final Exception error;

    public TagErrorReporter(TagRepository tagRepository, ActivityAction activityAction, Exception exc, int i) {
        this.step = i;
        this.session = tagRepository;
        this.callback = activityAction;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TagRepository tagRepository;
        Exception exc;
        ActivityAction activityAction;
        String message;
        switch (this.step) {
            case 0:
                tagRepository = this.session;
                tagRepository.getClass();
                activityAction = this.callback;
                // The callback always runs before the dialog is shown.
                activityAction.run();
                exc = this.error;
                // The text is the exception's simple class name plus its message, for example
                // IOException: Permission denied; a missing message prints as null.
                String saveMessage = exc.getClass().getSimpleName() + ": " + exc.getMessage();
                tagRepository.activity.showConfirmDialog("Save Error", saveMessage);
                return;
            default:
                tagRepository = this.session;
                tagRepository.getClass();
                activityAction = this.callback;
                activityAction.run();
                exc = this.error;
                message = exc.getClass().getSimpleName() + ": " + exc.getMessage();
                tagRepository.activity.showConfirmDialog("Read Error", message);
                return;
        }
    }
}
