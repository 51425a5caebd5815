// Stand-in for androidx.compose.ui.Modifier's implementation (Jetpack Compose, not served here; in
// Compose a CombinedModifier of elements): an immutable list of elements, outermost first. The
// elements are the classes in androidx.compose.ui.node.Elements.
package modifiers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModifierChain implements ui.Modifier {
    private final List<Object> elements;

    public ModifierChain() {
        this.elements = Collections.emptyList();
    }

    public ModifierChain(List<Object> elements) {
        this.elements = Collections.unmodifiableList(elements);
    }

    /** The modifier followed by one more element. */
    public static ModifierChain with(d0.n modifier, Object element) {
        ArrayList<Object> list = new ArrayList<>(modifier == null ? Collections.emptyList() : modifier.elements());
        list.add(element);
        return new ModifierChain(list);
    }

    @Override
    public ModifierChain then(d0.n other) {
        if (other == null || other.elements().isEmpty()) return this;
        if (elements.isEmpty()) return other instanceof ModifierChain ? (ModifierChain) other : new ModifierChain(new ArrayList<>(other.elements()));
        ArrayList<Object> list = new ArrayList<>(elements);
        list.addAll(other.elements());
        return new ModifierChain(list);
    }

    @Override
    public List<Object> elements() {
        return elements;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModifierChain && ((ModifierChain) o).elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return elements.isEmpty() ? "Modifier" : "Modifier" + elements;
    }
}
