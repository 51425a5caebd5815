// Stand-in for the lambda LazyListScope.items(items, key, ...) makes (Jetpack Compose, not served here;
// R8-merged by kind): { index -> key(items[index]) }.
package runtime;

import java.util.List;

public final class ItemKeyLambda implements kotlin.jvm.functions.Function1 {
    public final Object key;
    public final List items;

    public ItemKeyLambda(Object key, int kind, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return androidx.compose.runtime.internal.Lambdas.invoke(key, items.get(((Number) index).intValue()));
    }
}
