/*
 * One wrapped row of syllables: the list is passed to SyllableRow and also kept here as syllables,
 * together with the row's total width.
 */
package app.lyrics;

import java.util.List;

public final class WrappedLine extends SyllableRow {
    public final Object syllables;
    public final float totalWidth;

    public WrappedLine(List list, float f) {
        super(list);
        this.syllables = list;
        this.totalWidth = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WrappedLine)) {
            return false;
        }
        WrappedLine wrappedLine = (WrappedLine) obj;
        // Float.compare makes NaN widths equal and tells 0.0 from -0.0, and hashCode combines the
        // same two fields.
        return this.syllables.equals(wrappedLine.syllables) && Float.compare(this.totalWidth, wrappedLine.totalWidth) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.totalWidth) + (this.syllables.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WrappedLine(syllables=" + this.syllables + ", totalWidth=" + this.totalWidth + ")";
    }
}
