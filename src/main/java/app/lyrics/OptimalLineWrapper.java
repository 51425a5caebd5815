/*
 * Splits a list of measured words into rows no wider than lineWidth while keeping row lengths
 * even. invoke reads the words from wordsState and runs a dynamic program whose cost is the
 * squared free space of each row, last row included. It then rebuilds the rows from the stored
 * break points with RowBuilder.buildRow. If no split fits, which happens only when some word is
 * wider than lineWidth, it falls back to greedy wrapping.
 */
package app.lyrics;

import I0.TextMeasurer;
import I0.TextStyle;

import R.Y0_2;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import c4.RowBuilder;

import java.util.ArrayList;
import java.util.List;

public final class OptimalLineWrapper implements Function0 {
    public final float lineWidth;
    public final TextMeasurer textMeasurer;
    public final TextStyle style;
    public final Y0_2 wordsState;

    public OptimalLineWrapper(float width, TextMeasurer textMeasurer, TextStyle textStyle, Y0_2 wordsState) {
        this.lineWidth = width;
        this.textMeasurer = textMeasurer;
        this.style = textStyle;
        this.wordsState = wordsState;
    }

    @Override
    public final Object invoke() {
        List list = (List) this.wordsState.getValue();
        if (list.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        int size = list.size();
        double[] dArr = new double[size + 1];
        for (int i = 0; i <= size; i++) {
            dArr[i] = Double.POSITIVE_INFINITY;
        }
        // iArr[n] holds the index where the last row of the best split of the first n words
        // begins.
        int[] iArr = new int[size + 1];
        dArr[0] = 0.0d;
        // dArr[n] is the lowest cost (sum of squared free space per line) for the first n words
        for (int i2 = 1; i2 <= size; i2++) {
            float f = 0.0f;
            // Extends the candidate last row leftward one word at a time and stops once it is
            // wider than lineWidth.
            for (int i3 = i2; i3 > 0; i3--) {
                int i4 = i3 - 1;
                f += ((WordLayout) list.get(i4)).width;
                float f2 = this.lineWidth;
                if (f > f2) {
                    break;
                }
                float fPow = (float) Math.pow(f2 - f, 2.0d);
                double d = dArr[i4];
                // On a tie, the earlier candidate is kept, which is the shorter last row. Example:
                // lineWidth 100 and widths 60, 30, 40 give costs 1600, 100 and 2500, picking rows
                // [60] and [30, 40] over greedy [60, 30] and [40] at 3700.
                if (d != Double.POSITIVE_INFINITY && d + fPow < dArr[i2]) {
                    dArr[i2] = d + fPow;
                    iArr[i2] = i4;
                }
            }
        }
        double d2 = dArr[size];
        TextMeasurer textMeasurer = this.textMeasurer;
        TextStyle textStyle = this.style;
        if (d2 != Double.POSITIVE_INFINITY) {
            ArrayList arrayList = new ArrayList();
            int i5 = size;
            while (i5 > 0) {
                int i6 = iArr[i5];
                // Walks the break points back from the end and inserts each row at the front, so
                // rows come out in order.
                arrayList.add(0, RowBuilder.buildRow(list.subList(i6, i5), textMeasurer, textStyle));
                i5 = i6;
            }
            return arrayList;
        }
        // No layout fits the width, so wrap greedily instead
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        float f3 = 0.0f;
        for (Object obj : list) {
            WordLayout wordLayout = (WordLayout) obj;
            // A row is closed only when it already holds a word, so a word wider than lineWidth
            // gets a row of its own.
            if (wordLayout.width + f3 > this.lineWidth && !arrayList3.isEmpty()) {
                SyllableRow row = RowBuilder.buildRow(arrayList3, textMeasurer, textStyle);
                // Rows for which buildRow returns no words are dropped.
                if (!row.words.isEmpty()) {
                    arrayList2.add(row);
                }
                arrayList3.clear();
                f3 = 0.0f;
            }
            arrayList3.add(obj);
            f3 += wordLayout.width;
        }
        if (!arrayList3.isEmpty()) {
            SyllableRow lastRow = RowBuilder.buildRow(arrayList3, textMeasurer, textStyle);
            if (!lastRow.words.isEmpty()) {
                arrayList2.add(lastRow);
            }
        }
        return arrayList2;
    }
}
