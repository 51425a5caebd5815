// Stand-in: short name for kotlin.Unit; a is Unit.INSTANCE itself.
package L3;

import kotlin.Unit;

public final class z_2 {
    public static final Unit a = Unit.INSTANCE;
}
