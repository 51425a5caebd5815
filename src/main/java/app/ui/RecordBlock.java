/*
 * Given a non-null argument, calls a() on its owner and returns kotlin.Unit.INSTANCE.
 */
package app.ui;

public final class RecordBlock implements Z3.c_2 {
    public final int mode;
    public final y0.F_2 owner;

    public RecordBlock(y0.F_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Both branches are identical: check the argument, call owner.a(), and return kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object h(Object obj) {
        int mode = this.mode;
        m0.d_2 recordBlockObj = (m0.d_2) obj;
        switch (mode) {
            case 0: {
                // A null argument fails this check before a() is called; the cast above lets null
                // through.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordBlockObj, "$this$record");
                owner.a();
                return kotlin.Unit.INSTANCE;
            }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordBlockObj, "$this$record");
                owner.a();
                return kotlin.Unit.INSTANCE;
        }
    }
}
