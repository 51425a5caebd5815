/*
 * Builds the per-word layout list for one lyric line. invoke splits the line's words into groups,
 * each ending at a word with trailing whitespace. For each group it works out milliseconds per
 * character and a flag that marks slow groups. It then measures every word with the shared
 * TextMeasurer and style. The result is one flat list of SyllableLayout in input order, each
 * carrying its group's zero-based index and flag.
 */
package app.lyrics;

import I0.TextLayoutResult;
import I0.TextMeasurer;
import I0.TextStyle;

import K1.ScriptChars;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import android.os.Build;

import model.ParsedLine;
import model.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its four inputs unchanged; each invoke call recomputes the whole result from them.
 */
public final class LineGrouper implements Function0 {
    public final List tokens;
    public final TextMeasurer textMeasurer;
    public final TextStyle style;
    public final ParsedLine paragraph;

    public LineGrouper(List list, TextMeasurer textMeasurer, TextStyle textStyle, ParsedLine parsedLine) {
        this.tokens = list;
        this.textMeasurer = textMeasurer;
        this.style = textStyle;
        this.paragraph = parsedLine;
    }

    @Override
    public final Object invoke() {
        // isAccompaniment is read once here and is only consulted at the end of the flag decision.
        boolean z = this.paragraph.isAccompaniment;
        List list2 = this.tokens;
        List list;
        // A group ends at each word that ends with whitespace
        if (list2.isEmpty()) {
            list = EmptyList.INSTANCE;
        } else {
            ArrayList arrayList2 = new ArrayList();
            ArrayList arrayList3 = new ArrayList();
            // The current word is added before the test, so a word with trailing whitespace closes
            // its own group. Example: "I ", "lo", "ve " gives ["I "] and ["lo", "ve "].
            for (Word word : (List<Word>) list2) {
                arrayList3.add(word);
                // Trimming the end and comparing lengths detects any trailing whitespace.
                if (kotlin.text.StringsKt.trimEnd(word.text).toString().length() < word.text.length()) {
                    // toList copies the group before a new buffer is started.
                    arrayList2.add(CollectionsKt.toList(arrayList3));
                    arrayList3 = new ArrayList();
                }
            }
            // Words after the last whitespace-ended word form a final group.
            if (!arrayList3.isEmpty()) {
                arrayList2.add(CollectionsKt.toList(arrayList3));
            }
            list = arrayList2;
        }
        ArrayList arrayList4 = new ArrayList();
        int i3 = 0;
        for (Object obj : list) {
            int i6 = i3 + 1;
            // The index only goes negative on int overflow.
            if (i3 < 0) {
                com.bumptech.glide.d_2.O();
                throw null;
            }
            List list3 = (List) obj;
            // Joins the group's words with no separator, each mapped by the LyricsLambda; a limit
            // of -1 means the text is never truncated.
            String strJoinToString$default = CollectionsKt.joinToString(list3, "", "", "", -1, "...", new I0.LyricsLambda(22));
            int duration;
            if (!list3.isEmpty()) {
                // Span from the first word's start to the last word's end, so gaps between words
                // count too.
                duration = ((Word) CollectionsKt.last(list3)).endTime - ((Word) CollectionsKt.first(list3)).startTime;
            } else {
                duration = 0;
            }
            // f is milliseconds per character of the joined text, or 0 when either the length or
            // the duration is 0. Example: 1200 ms over 4 characters is 300, which passes the next
            // test; over 10 characters it is 120 and the group is not flagged.
            float f = strJoinToString$default.length() > 0 && duration > 0 ? (float) duration / strJoinToString$default.length() : 0.0f;
            boolean zS;
            // Slow groups are flagged unless the line is an accompaniment, the text is CJK only, or it holds a spaceless or Devanagari script
            decided:
            {
                notFlagged:
                {
                    // Two conditions must both hold before any script check: a rate above 200 ms
                    // per character and a total of at least 1000 ms.
                    if (f > 200.0f && duration >= 1000) {
                        StringBuilder sb = new StringBuilder();
                        for (int i7 = 0; i7 < strJoinToString$default.length(); i7++) {
                            char cCharAt = strJoinToString$default.charAt(i7);
                            if (!kotlin.text.CharsKt.isWhitespace(cCharAt) && !kotlin.text.StringsKt.isBlank(String.valueOf(cCharAt))) {
                                sb.append(cCharAt);
                            }
                        }
                        String string = sb.toString();
                        // If the filter leaves nothing, the script checks are skipped and only the
                        // accompaniment flag decides.
                        if (string.length() != 0) {
                            StringBuilder sb2 = new StringBuilder();
                            for (int i8 = 0; i8 < string.length(); i8++) {
                                char cCharAt2 = string.charAt(i8);
                                // A second filter drops space, comma and line breaks; if it leaves
                                // nothing, the CJK test is skipped and only the script test below
                                // runs.
                                if (cCharAt2 != ' ' && cCharAt2 != ',' && cCharAt2 != '\n' && cCharAt2 != '\r') {
                                    sb2.append(cCharAt2);
                                }
                            }
                            String string2 = sb2.toString();
                            if (string2.length() != 0) {
                                int i9 = 0;
                                while (true) {
                                    // Reaching the end means every character fell in one of the
                                    // listed blocks, so the group is not flagged.
                                    if (i9 >= string2.length()) {
                                        break notFlagged;
                                    }
                                    char cCharAt3 = string2.charAt(i9);
                                    ArrayList arrayListH = com.bumptech.glide.d_2.H(new Character.UnicodeBlock[]{Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C, Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_D, Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS, Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION, Character.UnicodeBlock.HIRAGANA, Character.UnicodeBlock.KATAKANA, Character.UnicodeBlock.HANGUL_SYLLABLES, Character.UnicodeBlock.HANGUL_JAMO, Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO});
                                    // API level 34 and later add extensions E and F and one more
                                    // block; level 36 adds one further block.
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    if (sdkInt >= 34) {
                                        arrayListH.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_E);
                                        arrayListH.add(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_F);
                                        arrayListH.add(r2.w_2.p());
                                    }
                                    if (sdkInt >= 36) {
                                        arrayListH.add(j2.a_2.b());
                                    }
                                    // The first character outside the list ends the CJK test, and
                                    // the script test below runs.
                                    if (!arrayListH.contains(Character.UnicodeBlock.of(cCharAt3))) {
                                        break;
                                    }
                                    i9++;
                                }
                            }
                            // Runs on the whitespace-free text; any single spaceless-script or
                            // Devanagari character prevents the flag.
                            for (int i10 = 0; i10 < string.length(); i10++) {
                                char cCharAt4 = string.charAt(i10);
                                if (ScriptChars.isSpacelessScript(cCharAt4) || com.bumptech.glide.d_2.E(new Character.UnicodeBlock[]{Character.UnicodeBlock.DEVANAGARI, Character.UnicodeBlock.DEVANAGARI_EXTENDED}).contains(Character.UnicodeBlock.of(cCharAt4))) {
                                    break notFlagged;
                                }
                            }
                        }
                        // Accompaniment lines are never flagged.
                        if (!z) {
                            zS = true;
                            break decided;
                        }
                    }
                }
                // Reached when the rate test fails, a script test matches, or the line is an
                // accompaniment.
                zS = false;
            }
            ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
            for (Word word2 : (List<Word>) list3) {
                // Each word is measured alone with the shared style; its width is the high 32 bits
                // of the measured size.
                TextLayoutResult textLayoutResultMeasure = TextMeasurer.a(this.textMeasurer, word2.text, this.style);
                float width = (int) (textLayoutResultMeasure.size >> 32);
                // All words of one group share its index i3 and the flag; the last four arguments
                // start as zeros and null.
                arrayList5.add(new SyllableLayout(word2, textLayoutResultMeasure, i3, zS, width, 0L, 0L, null, 0));
            }
            CollectionsKt.addAll(arrayList4, arrayList5);
            i3 = i6;
        }
        // A flat list in input order; group boundaries survive only through the index.
        return arrayList4;
    }
}
