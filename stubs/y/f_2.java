// Stand-in for an R8-merged class of Compose animation lambdas (Int) -> Int (Jetpack Compose, not
// served here; short name y.f_2), by the field the callers read: q = expandVertically's initialHeight
// { 0 }, s = shrinkVertically's targetHeight { 0 }, t = slideInVertically's initialOffsetY { -it / 2 },
// u = slideOutVertically's targetOffsetY { -it / 2 }.
package y;

public final class f_2 {
    public static final f_2 q = new f_2(0);
    public static final f_2 s = new f_2(0);
    public static final f_2 t = new f_2(-1);
    public static final f_2 u = new f_2(-1);

    /** 0 = always 0; -1 = minus half the full size. */
    private final int kind;

    private f_2(int kind) {
        this.kind = kind;
    }

    public int apply(int fullSize) {
        return kind == 0 ? 0 : -fullSize / 2;
    }
}
