package lyrics;

import functions.Factory;

import M3.l_2;
import M3.m;
import M3.q_2;

import a4.r_2;

import h4.e_2;
import h4.h_2;

import lines.LyricLine;
import lines.TimedLine;

import normalize.LyricsNormalizer;

import result.LyricResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LrcParser implements LyricParser {
    public static final LrcParser INSTANCE = new LrcParser();
    /**
     * Matches e.g. "[01:02.345]Hello": one- or two-digit minutes and seconds, a two- or
     * three-digit fraction, then text, which may be empty.
     */
    public static final r_2 LINE_PATTERN = new r_2("\\[(\\d{1,2}:\\d{1,2}\\.\\d{2,3})](.*)");

    @Override
    public final LyricResult parse(List list) {
        ArrayList normalize = LyricsNormalizer.normalize(list);
        List arrayList = new ArrayList();
        Iterator it = normalize.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            q_2.W(h_2.J(new e_2(1, new Factory(12), r_2.b(LINE_PATTERN, str))), arrayList);
        }
        // A line followed by another with the same start time takes that line's text as its translation
        List arrayList2 = new ArrayList();
        // Only adjacent lines pair, two at a time, so a third line sharing that start time stays a
        // separate line.
        for (int i = 0; i < arrayList.size(); i++) {
            TimedLine timedLine = (TimedLine) arrayList.get(i);
            TimedLine timedLine2 = (TimedLine) l_2.a0(i + 1, arrayList);
            if (timedLine2 == null || timedLine.startTime != timedLine2.startTime) {
                arrayList2.add(timedLine);
            } else {
                arrayList2.add(TimedLine.copy(timedLine, timedLine2.text, 0, 13));
                // Skip the line just taken as translation so it does not also appear alone.
                i++;
            }
        }
        // Each line ends where the next one starts; the last one never ends
        int sizeOrDefault = m.U(arrayList2, 10);
        ArrayList arrayList3 = new ArrayList(sizeOrDefault);
        int index = 0;
        for (Object obj : arrayList2) {
            int nextIndex = index + 1;
            if (index < 0) {
                com.bumptech.glide.d_2.O();
                throw null;
            }
            TimedLine timedLine3 = (TimedLine) obj;
            TimedLine timedLine4 = (TimedLine) l_2.a0(nextIndex, arrayList2);
            // End times follow file order, since sorting happens only at the end; with starts 1000
            // and 3500 the first ends at 3500, the second at Integer.MAX_VALUE.
            arrayList3.add(TimedLine.copy(timedLine3, null, timedLine4 != null ? timedLine4.startTime : Integer.MAX_VALUE, 7));
            index = nextIndex;
        }
        int sizeOrDefault2 = m.U(arrayList3, 10);
        ArrayList arrayList4 = new ArrayList(sizeOrDefault2);
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            TimedLine timedLine5 = (TimedLine) it2.next();
            arrayList4.add(new LyricLine(timedLine5.startTime, timedLine5.endTime, timedLine5.text, timedLine5.translation));
        }
        // Filtering runs after end times are set, so a dropped line still ends the line before it.
        List arrayList5 = new ArrayList();
        Iterator it3 = arrayList4.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (!i4.l_2.m0(((LyricLine) next).text)) {
                arrayList5.add(next);
            }
        }
        return new LyricResult(l_2.i0(arrayList5, new TimeComparator(0)));
    }
}
