// Stand-in: short name for kotlin.sequences.TransformingSequence (the sequence that map returns; the
// int is the merged class's kind, 1 here); iterating hands on to SequencesKt.map.
package h4;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class e_2 implements Sequence {
    public final Function1 transformer;
    public final Sequence sequence;

    public e_2(int kind, Function1 transformer, Sequence sequence) {
        this.transformer = transformer;
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return SequencesKt.map(sequence, transformer).iterator();
    }
}
