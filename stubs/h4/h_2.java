// Stand-in: short name for kotlin.sequences.SequencesKt (J = toList), hands on to it.
package h4;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class h_2 {
    public static List J(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
