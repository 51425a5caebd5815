// Stand-in for the lambda LazyListScope.items(items, ..., contentType, ...) makes (Jetpack Compose, not
// served here; R8-merged by kind): { index -> contentType(items[index]) } with the default content type
// { null }.
package runtime;

import java.util.List;

public final class ContentTypeLambda implements kotlin.jvm.functions.Function1 {
    public final List items;

    public ContentTypeLambda(int kind, List items) {
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
