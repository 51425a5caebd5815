/*
 * Holds the continuation state for RippleNode.runPressAnimation. On resume, k stores the result
 * and re-enters that method with this object, whose label and saved fields carry its progress.
 */
package app.ui;

public final class SuspendContinuation extends R3.c_2 {
    public final ui.ripple.RippleNode outer;
    public Object result;
    public int label;
    public ui.ripple.RippleNode owner;
    public RippleStateKey lyricsOwner;

    public SuspendContinuation(ui.ripple.RippleNode outer, R3.c_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return ui.ripple.RippleNode.runPressAnimation(this.outer, 0L, 0L, this);
    }
}
