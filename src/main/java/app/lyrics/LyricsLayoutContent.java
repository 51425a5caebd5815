/*
 * Lays out one parsed lyric line syllable by syllable inside a BoxWithConstraints and hands the
 * result to a LineRenderer. It first works out the available width in pixels, picks the text
 * style, scans the words for right-to-left characters, and drops trailing blank words for
 * end-anchored lines. Then it builds chained states: a LineGrouper state over the words, which an
 * OptimalLineWrapper state reads to wrap rows at the width. Rows are stacked one "M" height apart
 * and syllables are placed left to right or right to left. Syllables of words with the word
 * animation also get that word's time span, text and character offset. Each stage is remembered
 * and keyed on its inputs, so it is recomputed only when one of them changes.
 */
package app.lyrics;

import K1.ScriptChars;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import functions.Receiver;
import kotlin.jvm.internal.Intrinsics;
import karaoke.KaraokeLine;
import layout.BoxWithConstraintsScope;
import model.Anchor;
import model.ParsedLine;
import model.Word;
import platform.CompositionLocals;
import runtime.ComposeRuntime;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.EmptyMarker;
import androidx.compose.runtime.State;
import text.SyllableText;
import I0.TextMeasurer;
import I0.TextStyle;
import ui.Alignments;
import ui.HorizontalAlignment;
import ui.Modifier;
import unit.Constraints;
import unit.Density;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class LyricsLayoutContent implements Function3 {

    public final ParsedLine line;

    /**
     * Passed only to the LineRenderer and used as one of its rebuild keys.
     */
    public final int progress;

    public final long color;

    /**
     * Shared by the grouping, the wrapping, the row-height measurement and the renderer.
     */
    public final TextMeasurer textMeasurer;

    /**
     * Passed only to the LineRenderer and used as one of its rebuild keys.
     */
    public final int blendMode;

    public final TextStyle accompanimentStyle;

    public final TextStyle mainStyle;

    public LyricsLayoutContent(ParsedLine parsedLine, int i, long j, TextMeasurer textMeasurer, int i2, TextStyle textStyle, TextStyle textStyle2) {
        this.line = parsedLine;
        this.progress = i;
        this.color = j;
        this.textMeasurer = textMeasurer;
        this.blendMode = i2;
        this.accompanimentStyle = textStyle;
        this.mainStyle = textStyle2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // When the caller has not yet said whether the scope changed, the composer is asked, and
        // the answer is recorded as 4 for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer2.changed(boxWithConstraintsScope) ? 4 : 2;
        }
        // When shouldExecute declines, the whole body is skipped and the values remembered on the
        // last run stay in effect.
        if (!composer2.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Density localDensity = (Density) composer2.consume(CompositionLocals.LocalDensity);
        long j = boxWithConstraintsScope.constraints;
        // An unbounded width becomes positive infinity here and stays infinite after the
        // conversion to pixels.
        float maxWidthDp = Constraints.hasBoundedWidth(j) ? boxWithConstraintsScope.density.toDp(Constraints.maxWidth(j)) : Float.POSITIVE_INFINITY;
        // All layout arithmetic below works in pixels, converted with the composition's
        // LocalDensity.
        float maxWidthPx = localDensity.toPx(maxWidthDp);
        ParsedLine parsedLine = this.line;
        boolean changed = composer2.changed(parsedLine.isAccompaniment);
        Object rememberedValue = composer2.rememberedValue();
        EmptyMarker empty2 = ComposerConstants.Empty;
        if (changed || rememberedValue == empty2) {
            // Accompaniment lines take the accompaniment style, all others the main style. The
            // direction used for positions below comes from scanning characters instead.
            rememberedValue = parsedLine.isAccompaniment ? this.accompanimentStyle : this.mainStyle;
            composer2.updateRememberedValue(rememberedValue);
        }
        TextStyle textStyle = (TextStyle) rememberedValue;
        List list2 = parsedLine.words;
        boolean changed3 = composer2.changed(list2);
        Object rememberedValue3 = composer2.rememberedValue();
        if (changed3 || rememberedValue3 == empty2) {
            boolean z;
            // True when any word contains a right-to-left character
            findRtl:
            {
                // An empty word list gives false. The first right-to-left character found ends the
                // whole scan at once.
                if (list2 == null || !list2.isEmpty()) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        String str = ((Word) it.next()).text;
                        Intrinsics.checkNotNullParameter(str, "<this>");
                        for (int i = 0; i < str.length(); i++) {
                            if (ScriptChars.isRtlChar(str.charAt(i))) {
                                z = true;
                                break findRtl;
                            }
                        }
                    }
                }
                z = false;
            }
            rememberedValue3 = Boolean.valueOf(z);
            composer2.updateRememberedValue(rememberedValue3);
        }
        boolean booleanValue = ((Boolean) rememberedValue3).booleanValue();
        Anchor anchor = parsedLine.anchor;
        // Keyed on the anchor's ordinal as well as the words, so changing the anchor alone
        // rebuilds the trimmed list.
        boolean changed4 = composer2.changed(list2) | composer2.changed(anchor.ordinal());
        Object rememberedValue4 = composer2.rememberedValue();
        if (changed4 || rememberedValue4 == empty2) {
            List list5 = list2;
            if (anchor == Anchor.End) {
                // Drop trailing blank words for end-anchored lines
                List trimmed = EmptyList.INSTANCE;
                if (!list2.isEmpty()) {
                    // Walks backwards to the last non-blank word and keeps everything up to and
                    // including it. After previous(), nextIndex() is that word's index. Example:
                    // words "a", " ", "" give index 0 and take(1), so the result is ["a"]. When
                    // every word is blank, the list stays empty.
                    ListIterator listIterator = list2.listIterator(list2.size());
                    while (listIterator.hasPrevious()) {
                        if (!StringsKt.isBlank(((Word) listIterator.previous()).text)) {
                            trimmed = CollectionsKt.take(list2, listIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                list5 = trimmed;
            }
            // Lines with any other anchor keep their word list exactly as given.
            composer2.updateRememberedValue(list5);
            rememberedValue4 = list5;
        }
        List list7 = (List) rememberedValue4;
        boolean syllablesChanged = composer2.changed(list7) | composer2.changed(textStyle) | composer2.changed(parsedLine);
        Object rememberedValue5 = composer2.rememberedValue();
        TextMeasurer textMeasurer = this.textMeasurer;
        if (syllablesChanged || rememberedValue5 == empty2) {
            // Built again when the words, the style or the line change.
            rememberedValue5 = ComposeRuntime.createState(new LineGrouper(list7, textMeasurer, textStyle, parsedLine));
            composer2.updateRememberedValue(rememberedValue5);
        }
        State syllableState = (State) rememberedValue5;
        boolean wrappingChanged = composer2.changed(maxWidthPx) | composer2.changed(textStyle) | composer2.changed(syllableState);
        Object rememberedValue6 = composer2.rememberedValue();
        if (wrappingChanged || rememberedValue6 == empty2) {
            // The wrapping state is built again when the width, the style or the syllables
            // change, and reads syllables through syllableState.
            rememberedValue6 = ComposeRuntime.createState(new OptimalLineWrapper(maxWidthPx, textMeasurer, textStyle, syllableState));
            composer2.updateRememberedValue(rememberedValue6);
        }
        State wrappedLinesState = (State) rememberedValue6;
        boolean changed5 = composer2.changed(textStyle);
        Object rememberedValue7 = composer2.rememberedValue();
        if (changed5 || rememberedValue7 == empty2) {
            // Row height is the height of "M" in the chosen style, taken from the low 32 bits of
            // the packed size. It is used both for each row's y and for the total height.
            rememberedValue7 = Float.valueOf((float) (int) (TextMeasurer.measure(textMeasurer, "M", textStyle).size & 4294967295L));
            composer2.updateRememberedValue(rememberedValue7);
        }
        float floatValue = ((Number) rememberedValue7).floatValue();
        // Positions are rebuilt when the wrapped rows, the width, the row height or the detected
        // direction change. Each rebuild reads the wrapping state's current value.
        boolean changed6 = composer2.changed((List) wrappedLinesState.getValue()) | composer2.changed(maxWidthPx);
        boolean changed7 = composer2.changed(floatValue) | composer2.changed(booleanValue);
        Object rememberedValue8 = composer2.rememberedValue();
        if (changed6 || changed7 || rememberedValue8 == empty2) {
            Iterable iterable = (List) wrappedLinesState.getValue();
            HorizontalAlignment horizontal = Alignments.Start;
            HorizontalAlignment horizontal2 = Alignments.End;
            HorizontalAlignment alignment;
            // Only end-anchored lines align to the end edge. Every other anchor aligns to the
            // start.
            if (anchor == Anchor.End) {
                alignment = horizontal2;
            } else {
                alignment = horizontal;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int i2 = 0;
            for (Object obj4 : iterable) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    com.bumptech.glide.d_2.O();
                    throw null;
                }
                WrappedLine wrappedLine = (WrappedLine) obj4;
                // Row y is the row index times the row height. Row 2 with a height of 40 sits at y
                // 80.
                float f = i2 * floatValue;
                float f2;
                if (alignment.equals(horizontal)) {
                    f2 = 0.0f;
                } else if (alignment.equals(horizontal2)) {
                    // End alignment leaves the unused width before the row. With a width of 300
                    // and a row of 200, the row starts at x 100.
                    f2 = maxWidthPx - wrappedLine.totalWidth;
                } else {
                    f2 = (maxWidthPx - wrappedLine.totalWidth) / 2.0f;
                }
                // Right-to-left lines are laid out from their end edge backwards
                if (booleanValue) {
                    f2 += wrappedLine.totalWidth;
                }
                Object syllables = wrappedLine.syllables;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) syllables, 10));
                for (Iterator it3 = ((Iterable) syllables).iterator(); it3.hasNext();) {
                    SyllableLayout syllableLayout = (SyllableLayout) it3.next();
                    // In right-to-left mode each syllable's x is the cursor minus its width, and
                    // the cursor then moves left. Otherwise x is the cursor and the cursor moves
                    // right. Example: start-aligned right-to-left, totalWidth 200, syllables 50
                    // and 80 wide. The cursor starts at 200, the first syllable goes to 150, and
                    // the second to 70. The copy stores (x, y) packed x-high, y-low.
                    SyllableLayout copy = SyllableLayout.copy$default(syllableLayout, null, null, 0.0f, ((long) Float.floatToRawIntBits(booleanValue ? f2 - syllableLayout.width : f2) << 32) | (Float.floatToRawIntBits(f) & 4294967295L), 0L, null, 0, 479);
                    // Syllables are grouped by wordId across all rows, so a word that wraps onto
                    // two rows still forms one group. The LinkedHashMap keeps the order in which
                    // words first appear.
                    Integer wordId = copy.wordId;
                    Object obj5 = linkedHashMap.get(wordId);
                    if (obj5 == null) {
                        obj5 = new ArrayList();
                        linkedHashMap.put(wordId, obj5);
                    }
                    ((List) obj5).add(copy);
                    float width = copy.width;
                    if (booleanValue) {
                        f2 -= width;
                    } else {
                        f2 += width;
                    }
                    arrayList3.add(copy);
                }
                arrayList2.add(arrayList3);
                i2 = i3;
            }
            // One map holds WordAnimationInfo per wordId, and the other holds each syllable's
            // character offset within its word. Both are filled only for words whose first
            // syllable has useAwesomeAnimation set.
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            LinkedHashMap linkedHashMap3 = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                int key = ((Number) entry.getKey()).intValue();
                List list8 = (List) entry.getValue();
                if (((SyllableLayout) CollectionsKt.first(list8)).useAwesomeAnimation) {
                    Integer wordKey = key;
                    Iterator it4 = list8.iterator();
                    if (!it4.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // The word's start is its earliest syllable startTime and its end is its
                    // latest endTime. Syllables spanning 100–300 and 300–550 give 100 and 550.
                    int i4 = ((SyllableLayout) it4.next()).syllable.startTime;
                    while (it4.hasNext()) {
                        int i5 = ((SyllableLayout) it4.next()).syllable.startTime;
                        if (i4 > i5) {
                            i4 = i5;
                        }
                    }
                    long startIndex = i4;
                    Iterator it5 = list8.iterator();
                    if (!it5.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    int i6 = ((SyllableLayout) it5.next()).syllable.endTime;
                    while (it5.hasNext()) {
                        int i7 = ((SyllableLayout) it5.next()).syllable.endTime;
                        if (i6 < i7) {
                            i6 = i7;
                        }
                    }
                    // The word text is the syllables' texts joined with an empty separator, in
                    // layout order.
                    String wordText = CollectionsKt.joinToString(list8, "", "", "", -1, "...", new SyllableText(23));
                    linkedHashMap2.put(wordKey, new WordAnimationInfo(startIndex, i6, wordText));
                    Iterator it6 = list8.iterator();
                    int i8 = 0;
                    // Offsets are running sums of syllable text lengths. For "ka", "ra", "o" they
                    // are 0, 2 and 4.
                    while (it6.hasNext()) {
                        SyllableLayout syllableLayout2 = (SyllableLayout) it6.next();
                        linkedHashMap3.put(syllableLayout2, Integer.valueOf(i8));
                        i8 += syllableLayout2.syllable.text.length();
                    }
                }
            }
            Iterable<List> iterable3 = arrayList2;
            ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
            // Second pass over every positioned syllable, row by row. The bounds come from the
            // syllable's whole word group, so every syllable of one word gets the same centre.
            for (List list9 : iterable3) {
                ArrayList arrayList6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list9, 10));
                for (SyllableLayout syllableLayout3 : (Iterable<SyllableLayout>) list9) {
                    Iterable iterable4 = (List) MapsKt.getValue(linkedHashMap, syllableLayout3.wordId);
                    Iterator it7 = iterable4.iterator();
                    if (!it7.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // The left edge is the smallest x among the word's syllables.
                    float intBitsToFloat = Float.intBitsToFloat((int) (((SyllableLayout) it7.next()).position >> 32));
                    while (it7.hasNext()) {
                        intBitsToFloat = Math.min(intBitsToFloat, Float.intBitsToFloat((int) (((SyllableLayout) it7.next()).position >> 32)));
                    }
                    Iterator it8 = iterable4.iterator();
                    if (!it8.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    SyllableLayout syllableLayout4 = (SyllableLayout) it8.next();
                    // The right edge is the largest x plus width among the word's syllables.
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (syllableLayout4.position >> 32)) + syllableLayout4.width;
                    while (it8.hasNext()) {
                        SyllableLayout syllableLayout5 = (SyllableLayout) it8.next();
                        intBitsToFloat2 = Math.max(intBitsToFloat2, Float.intBitsToFloat((int) (syllableLayout5.position >> 32)) + syllableLayout5.width);
                    }
                    Iterator it9 = iterable4.iterator();
                    if (!it9.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    SyllableLayout syllableLayout6 = (SyllableLayout) it9.next();
                    // The bottom is the largest y plus measured text height, with the height taken
                    // from the low 32 bits of each syllable's layout size.
                    float intBitsToFloat3 = Float.intBitsToFloat((int) (syllableLayout6.position & 4294967295L)) + ((int) (syllableLayout6.textLayoutResult.size & 4294967295L));
                    while (it9.hasNext()) {
                        SyllableLayout syllableLayout7 = (SyllableLayout) it9.next();
                        intBitsToFloat3 = Math.max(intBitsToFloat3, Float.intBitsToFloat((int) (syllableLayout7.position & 4294967295L)) + ((int) (syllableLayout7.textLayoutResult.size & 4294967295L)));
                    }
                    // Word center: horizontal middle of the word, vertical bottom of its tallest syllable
                    long floatToRawIntBits = ((long) Float.floatToRawIntBits((intBitsToFloat + intBitsToFloat2) / 2.0f) << 32) | (Float.floatToRawIntBits(intBitsToFloat3) & 4294967295L);
                    WordAnimationInfo wordAnimationInfo = (WordAnimationInfo) linkedHashMap2.get(syllableLayout3.wordId);
                    Integer num = (Integer) linkedHashMap3.get(syllableLayout3);
                    // Words without the animation get null info, and syllables with no recorded
                    // offset get 0. Every syllable still receives its word centre.
                    arrayList6.add(SyllableLayout.copy$default(syllableLayout3, null, null, 0.0f, 0L, floatToRawIntBits, wordAnimationInfo, num != null ? num.intValue() : 0, 63));
                }
                arrayList5.add(arrayList6);
            }
            composer2.updateRememberedValue(arrayList5);
            rememberedValue8 = arrayList5;
        }
        List list10 = (List) rememberedValue8;
        boolean changed8 = composer2.changed((List) wrappedLinesState.getValue()) | composer2.changed(floatValue);
        Object rememberedValue9 = composer2.rememberedValue();
        if (changed8 || rememberedValue9 == empty2) {
            // Total height is the row height times the row count. Three rows of 40 give 120, and
            // the rounding below adds 8 to make a 128-pixel box.
            rememberedValue9 = Float.valueOf(floatValue * ((List) wrappedLinesState.getValue()).size());
            composer2.updateRememberedValue(rememberedValue9);
        }
        float floatValue2 = ((Number) rememberedValue9).floatValue();
        float width = Constraints.hasBoundedWidth(j) ? boxWithConstraintsScope.density.toDp(Constraints.maxWidth(j)) : Float.POSITIVE_INFINITY;
        int height = KaraokeLine.roundToInt(floatValue2) + 8;
        // The box takes the available width in dp, or infinity when unbounded, and the computed
        // height converted to dp.
        Modifier c = androidx.compose.foundation.layout.c_2.c(d0.k_2.a, width, ((Density) composer2.consume(CompositionLocals.LocalDensity)).toDp(height));
        boolean changed9 = composer2.changedInstance(list10);
        int progress = this.progress;
        boolean changed10 = changed9 | composer2.changed(progress);
        long j2 = this.color;
        boolean changed11 = changed10 | composer2.changed(j2) | composer2.changed(textMeasurer);
        int i9 = this.blendMode;
        boolean changed12 = changed11 | composer2.changed(i9) | composer2.changed(booleanValue);
        Object rememberedValue10 = composer2.rememberedValue();
        // The renderer is rebuilt when the layout, progress, color, measurer, blend mode or detected
        // direction change.
        if (changed12 || rememberedValue10 == empty2) {
            // The renderer receives the final rows of positioned syllables and is passed, together
            // with the sized modifier, to d_2.a.
            LineRenderer lineRenderer = new LineRenderer(list10, progress, j2, textMeasurer, i9, booleanValue);
            composer2.updateRememberedValue(lineRenderer);
            rememberedValue10 = lineRenderer;
        }
        com.bumptech.glide.d_2.a(0, composer2, rememberedValue10, c);
        return Unit.INSTANCE;
    }
}
