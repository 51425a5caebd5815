// Stand-in for an R8-merged class of Compose placement lambdas (Jetpack Compose, not served here;
// merged by kind). Kind 3 is an empty placement: the layout has no children to place.
package factories;

public final class PlacementBlock implements kotlin.jvm.functions.Function1 {
    public PlacementBlock(int kind) {
    }

    @Override
    public Object invoke(Object placementScope) {
        return kotlin.Unit.INSTANCE;
    }
}
