/*
 * Draws every line of word layouts onto a canvas for the current playback time, then adds a
 * progress-based colour brush over it. For each non-empty line, invoke finds the line's bounding
 * box, opens a padded layer, draws each word, then paints a brush over the layer's rect before
 * restoring. Words with a WordHighlight are drawn one character at a time, with a lift, a scale
 * and a blurred shadow that follow progress; other words are drawn whole with a lift only. The
 * brush is dim before the line starts and solid base colour after it ends. In between it is a
 * gradient whose soft edge tracks the active word.
 */
package app.lyrics;

import I0.TextLayoutResult;
import I0.TextMeasurer;
import I0.TextStyle;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import j0.Rect;

import k0.Brush;
import k0.Canvas;
import k0.Color;
import k0.Shadow;

import m0.DrawScope;

import model.Word;

import w3.Easings;

import z.CubicBezierEasing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * All fields are fixed at construction; progress is compared against word startTime and endTime in
 * the same units.
 */
public final class LineRenderer implements Function1 {
    public final List lineLayouts;
    public final int progress;
    public final long color;
    public final TextMeasurer textMeasurer;
    /**
     * blendMode is passed unchanged to every text draw call.
     */
    public final int blendMode;
    /**
     * rightToLeft flips where the highlight edge is placed and which side of the gradient is lit.
     */
    public final boolean rightToLeft;

    public LineRenderer(List list, int i, long j, TextMeasurer textMeasurer, int i2, boolean z) {
        this.lineLayouts = list;
        this.progress = i;
        this.color = j;
        this.textMeasurer = textMeasurer;
        this.blendMode = i2;
        this.rightToLeft = z;
    }

    @Override
    public final Object invoke(Object obj) {
        Brush brush;
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        List list = this.lineLayouts;
        Intrinsics.checkNotNullParameter(list, "lineLayouts");
        TextMeasurer textMeasurer = this.textMeasurer;
        Intrinsics.checkNotNullParameter(textMeasurer, "textMeasurer");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            List list2 = (List) it.next();
            // Empty lines draw nothing, which also keeps the min and max searches below from
            // running on an empty iterator.
            if (!list2.isEmpty()) {
                Iterator it2 = list2.iterator();
                if (!it2.hasNext()) {
                    throw new NoSuchElementException();
                }
                // Offsets pack x in the high 32 bits and y in the low 32 bits as float bits; this
                // loop finds the leftmost x.
                float fIntBitsToFloat = Float.intBitsToFloat((int) (((WordLayout) it2.next()).offset >> 32));
                while (it2.hasNext()) {
                    fIntBitsToFloat = Math.min(fIntBitsToFloat, Float.intBitsToFloat((int) (((WordLayout) it2.next()).offset >> 32)));
                }
                Iterator it3 = list2.iterator();
                if (!it3.hasNext()) {
                    throw new NoSuchElementException();
                }
                WordLayout wordLayout = (WordLayout) it3.next();
                // The rightmost edge is the largest x plus width over all words.
                float fIntBitsToFloat2 = Float.intBitsToFloat((int) (wordLayout.offset >> 32)) + wordLayout.width;
                while (it3.hasNext()) {
                    WordLayout wordLayout2 = (WordLayout) it3.next();
                    fIntBitsToFloat2 = Math.max(fIntBitsToFloat2, Float.intBitsToFloat((int) (wordLayout2.offset >> 32)) + wordLayout2.width);
                }
                Iterator it4 = list2.iterator();
                if (!it4.hasNext()) {
                    throw new NoSuchElementException();
                }
                // Topmost y of the line.
                float fIntBitsToFloat3 = Float.intBitsToFloat((int) (((WordLayout) it4.next()).offset & 4294967295L));
                while (it4.hasNext()) {
                    fIntBitsToFloat3 = Math.min(fIntBitsToFloat3, Float.intBitsToFloat((int) (((WordLayout) it4.next()).offset & 4294967295L)));
                }
                Iterator it5 = list2.iterator();
                if (!it5.hasNext()) {
                    throw new NoSuchElementException();
                }
                // Tallest word height, read from the low 32 bits of the measured size.
                int i = (int) (((WordLayout) it5.next()).layout.size & 4294967295L);
                while (it5.hasNext()) {
                    int i2 = (int) (((WordLayout) it5.next()).layout.size & 4294967295L);
                    if (i < i2) {
                        i = i2;
                    }
                }
                float f = i;
                // Padding is 10% of the tallest height vertically and 20% of the horizontal span
                // on each side, both passed through drawScope.A. Example: a span of 300 and a
                // height of 40 give 60 and 4 before that call.
                float fPx = drawScope.A((float) (f * 0.1d));
                float fPx2 = drawScope.A((float) ((fIntBitsToFloat2 - fIntBitsToFloat) * 0.2d));
                Canvas canvas = drawScope.getDrawContext().y();
                // The layer and the final brush both use this padded rect, which extends past the
                // unshifted text on every side.
                Rect rect = new Rect(fIntBitsToFloat - fPx2, fIntBitsToFloat3 - fPx, fIntBitsToFloat2 + fPx2, fIntBitsToFloat3 + f + fPx);
                // Everything drawn until canvas.restore below goes into this layer.
                canvas.saveLayer(rect, k0.x_2.c());
                Iterator it6 = list2.iterator();
                int wordIndex = 0;
                while (it6.hasNext()) {
                    Object next = it6.next();
                    int i5 = wordIndex + 1;
                    if (wordIndex < 0) {
                        com.bumptech.glide.d_2.O();
                        throw null;
                    }
                    WordLayout wordLayout3 = (WordLayout) next;
                    WordHighlight wordHighlight = wordLayout3.highlight;
                    Word word = wordLayout3.word;
                    long j2 = wordLayout3.offset;
                    TextLayoutResult textLayoutResult = wordLayout3.layout;
                    long j3 = this.color;
                    int i6 = this.blendMode;
                    String str = word.text;
                    if (wordHighlight != null) {
                        TextStyle textStyle = textLayoutResult.a.b;
                        float fDuration = wordHighlight.duration;
                        // fMax, 80% of the highlight duration, is the length of each character's
                        // ramp.
                        float fMax = 0.8f * fDuration;
                        int i7 = 0;
                        // Each character is drawn on its own, lifted and scaled by its own timing
                        for (int i8 = 0; i8 < str.length(); i8++) {
                            char cCharAt = str.charAt(i8);
                            int i9 = i7 + 1;
                            // i10 is the character's position within the whole highlight text,
                            // because the word may start partway in at charOffset.
                            int i10 = wordLayout3.charOffset + i7;
                            int length = wordHighlight.text.length();
                            float fStart = wordHighlight.end - fMax;
                            // Characters are spread over length - 1 steps; a single character uses 0.5
                            // so nothing is divided by zero.
                            float fFraction = length > 1 ? (float) i10 / (length - 1) : 0.5f;
                            float f3 = wordHighlight.start;
                            // fH is how far progress has moved through this character's ramp,
                            // clamped to 0..1, so it is 0 before the ramp starts and 1 after it
                            // ends.
                            float fH = kotlin.ranges.RangesKt.coerceIn(((long) this.progress - (long) A2.d_2.c(fStart, f3, fFraction, f3)) / fMax, 0.0f, 1.0f);
                            // d is the time left after 200 ms per character of text. Example: 1600
                            // ms with 3 characters gives d = 1000, so the arguments are 0.5 and 0.1;
                            // 800 ms gives 200, so 0.1 and 0.02.
                            double d = fDuration - 200.0f * length;
                            double d1 = 1000;
                            // The vertical shift is 4 times the eased value of 1 - fH, with the
                            // curve parameter taken from d and clamped to 0..0.5.
                            float fTransform = Easings.curve(kotlin.ranges.RangesKt.coerceIn(0.5 * d / d1, 0.0, 0.5)).transform(1.0f - fH) * 4.0f;
                            // Scale is 1 plus the eased fH, with the weight parameter clamped to
                            // 0..0.1; when d is zero or negative, both parameters are 0.
                            float fTransform2 = Easings.weight(kotlin.ranges.RangesKt.coerceIn(d * 0.1 / d1, 0.0, 0.1)).transform(fH) + 1.0f;
                            // The shift is added to the word's y, taken from the low 32 bits of
                            // its offset.
                            float fIntBitsToFloat5 = Float.intBitsToFloat((int) (j2 & 4294967295L)) + fTransform;
                            float fIntBitsToFloat4 = Float.intBitsToFloat((int) (j2 >> 32));
                            I0.m paragraphLayout = textLayoutResult.b;
                            paragraphLayout.b(i7);
                            int textLength = ((I0.e_2) paragraphLayout.a.a).j.length();
                            ArrayList arrayList = paragraphLayout.h;
                            // When i7 equals the text length, the last list entry is used;
                            // otherwise the entry is one found from i7.
                            I0.o_2 paragraphInfo = (I0.o_2) arrayList.get(i7 == textLength ? com.bumptech.glide.d_2.x(arrayList) : I0.A_2.d(i7, arrayList));
                            I0.a_2 paragraph = paragraphInfo.a;
                            int localIndex = paragraphInfo.a(i7);
                            // The character's x is the value read from the word's layout at i7
                            // plus the word's x.
                            float horizontalPosition = paragraph.d.g(localIndex, false) + fIntBitsToFloat4;
                            float fTransform3 = Easings.DEFAULT.transform(fH) * 10.0f;
                            // The shadow has zero offset and a blur radius of 10 times
                            // Easings.DEFAULT applied to fH.
                            Shadow shadow = new Shadow(Color.a(j3, 0.4f), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L, fTransform3);
                            // Each character is measured again alone, in the word's text style, so
                            // it can be drawn and scaled on its own.
                            TextLayoutResult textLayoutResultMeasure = TextMeasurer.a(textMeasurer, String.valueOf(cCharAt), textStyle);
                            F1.t_2 drawContext = drawScope.getDrawContext();
                            // The value read here and the canvas state are both restored in
                            // finally, so the scale around pivot never carries over to the next
                            // character, even if drawing throws.
                            long previousSize = drawContext.J();
                            drawContext.y().save();
                            try {
                                ((b.d_2) drawContext.j).n(fTransform2, fTransform2, wordLayout3.pivot);
                                // Two stops of the same colour give a solid brush.
                                Pair[] pairArr = {new Pair(Float.valueOf(0.0f), new Color(j3)), new Pair(Float.valueOf(1.0f), new Color(j3))};
                                I0.A_2.c(drawScope, textLayoutResultMeasure, i3.b_2.A(pairArr, 0.0f, 0.0f, 14), (long) Float.floatToRawIntBits(horizontalPosition) << 32 | Float.floatToRawIntBits(fIntBitsToFloat5) & 4294967295L, shadow, i6, 104);
                            } finally {
                                drawContext.y().restore();
                                drawContext.b0(previousSize);
                            }
                            i7 = i9;
                        }
                    } else {
                        // A blank word takes its timing from the closest non-blank word before it
                        if (kotlin.text.StringsKt.isBlank(kotlin.text.StringsKt.trim(str).toString())) {
                            int i16 = wordIndex - 1;
                            while (i16 >= 0 && kotlin.text.StringsKt.isBlank(kotlin.text.StringsKt.trim(((WordLayout) list2.get(i16)).word.text).toString())) {
                                i16--;
                            }
                            // If no earlier word is non-blank, the blank word keeps its own
                            // timing.
                            if (i16 >= 0) {
                                wordLayout3 = (WordLayout) list2.get(i16);
                            }
                        }
                        Word word2 = wordLayout3.word;
                        // fH2 rises over 1.4 times the word's duration. Example: start 1000,
                        // duration 500 and progress 1350 give 350 / 700 = 0.5.
                        float fH2 = kotlin.ranges.RangesKt.coerceIn((this.progress - word2.startTime) / ((word2.duration * 700.0f) / 500.0f), 0.0f, 1.0f);
                        // The lift is 4 times a cubic-bezier ease of 1 - fH2, added to the word's
                        // y; the word's own layout is drawn even when its timing was borrowed.
                        float fTransform4 = new CubicBezierEasing(0.6f, 0.0f, 0.2f, 1.0f).transform(1.0f - fH2) * 4.0f;
                        long jOffset = j0.b_2.a(j2, Float.intBitsToFloat((int) (j2 & 4294967295L)) + fTransform4, 1);
                        Pair[] pairArr = {new Pair(Float.valueOf(0.0f), new Color(j3)), new Pair(Float.valueOf(1.0f), new Color(j3))};
                        I0.A_2.c(drawScope, textLayoutResult, i3.b_2.A(pairArr, 0.0f, 0.0f, 14), jOffset, null, i6, 120);
                    }
                    wordIndex = i5;
                }
                // dimColor is baseColor passed through Color.a with 0.2; the brush below mixes the
                // two.
                long baseColor = Color.c;
                long dimColor = Color.a(baseColor, 0.2f);
                if (list2.isEmpty()) {
                    brush = i3.b_2.z(com.bumptech.glide.d_2.E(new Color[]{new Color(dimColor), new Color(dimColor)}));
                } else {
                    Iterator it8 = list2.iterator();
                    if (!it8.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    float fIntBitsToFloat6 = Float.intBitsToFloat((int) (((WordLayout) it8.next()).offset >> 32));
                    while (it8.hasNext()) {
                        fIntBitsToFloat6 = Math.min(fIntBitsToFloat6, Float.intBitsToFloat((int) (((WordLayout) it8.next()).offset >> 32)));
                    }
                    Iterator it9 = list2.iterator();
                    if (!it9.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    WordLayout wordLayout4 = (WordLayout) it9.next();
                    float fIntBitsToFloat7 = Float.intBitsToFloat((int) (wordLayout4.offset >> 32)) + wordLayout4.width;
                    while (it9.hasNext()) {
                        WordLayout wordLayout5 = (WordLayout) it9.next();
                        fIntBitsToFloat7 = Math.max(fIntBitsToFloat7, Float.intBitsToFloat((int) (wordLayout5.offset >> 32)) + wordLayout5.width);
                    }
                    float f5 = fIntBitsToFloat7 - fIntBitsToFloat6;
                    // A line with no width gets a solid brush: dim until progress reaches the last
                    // word's end, base after that.
                    if (f5 <= 0.0f) {
                        if (this.progress < ((WordLayout) CollectionsKt.last(list2)).word.endTime) {
                            baseColor = dimColor;
                        }
                        brush = i3.b_2.z(com.bumptech.glide.d_2.E(new Color[]{new Color(baseColor), new Color(baseColor)}));
                    } else {
                        Word word3 = ((WordLayout) CollectionsKt.first(list2)).word;
                        Word word4 = ((WordLayout) CollectionsKt.last(list2)).word;
                        // Before the first word starts, the whole line is dim; from the last
                        // word's end on, the final branch makes it all base.
                        if (this.progress <= word3.startTime) {
                            brush = i3.b_2.z(com.bumptech.glide.d_2.E(new Color[]{new Color(dimColor), new Color(dimColor)}));
                        } else if (this.progress < word4.endTime) {
                            WordLayout wordLayout6 = null;
                            Iterator it10 = list2.iterator();
                            // The active word is the first whose start is at or before progress
                            // and whose end is after it.
                            while (it10.hasNext()) {
                                WordLayout candidate = (WordLayout) it10.next();
                                Word word5 = candidate.word;
                                if (this.progress < word5.endTime && word5.startTime <= this.progress) {
                                    wordLayout6 = candidate;
                                    break;
                                }
                            }
                            // Position of the highlight edge across the line
                            float fPosition;
                            // In a gap between words, the edge sits at the far side of the last
                            // finished word in reading direction: its right edge left to right,
                            // its x right to left. With no finished word, it falls back to the
                            // start of the line, which is the minimum x left to right or the
                            // maximum x right to left.
                            if (wordLayout6 == null) {
                                WordLayout wordLayout7 = null;
                                ListIterator listIterator = list2.listIterator(list2.size());
                                while (listIterator.hasPrevious()) {
                                    WordLayout candidate = (WordLayout) listIterator.previous();
                                    if (this.progress >= candidate.word.endTime) {
                                        wordLayout7 = candidate;
                                        break;
                                    }
                                }
                                if (this.rightToLeft) {
                                    fPosition = wordLayout7 != null ? Float.intBitsToFloat((int) (wordLayout7.offset >> 32)) : fIntBitsToFloat7;
                                } else if (wordLayout7 != null) {
                                    fPosition = wordLayout7.width + Float.intBitsToFloat((int) (wordLayout7.offset >> 32));
                                } else {
                                    fPosition = fIntBitsToFloat6;
                                }
                            } else {
                                Word word6 = wordLayout6.word;
                                int i18 = word6.startTime;
                                float fProgress;
                                // The found word always satisfies start <= progress < end, so the
                                // first branch gives the fraction (progress - start) / duration.
                                if (this.progress >= i18) {
                                    int endTime = word6.endTime;
                                    if (this.progress <= endTime && i18 <= this.progress) {
                                        fProgress = (float) (this.progress - i18) / word6.duration;
                                    } else if (this.progress > endTime) {
                                        fProgress = 1.0f;
                                    } else {
                                        fProgress = 0.0f;
                                    }
                                } else {
                                    fProgress = 0.0f;
                                }
                                float fClamped = kotlin.ranges.RangesKt.coerceIn(fProgress, 0.0f, 1.0f);
                                float f6 = wordLayout6.width;
                                float fIntBitsToFloat8 = Float.intBitsToFloat((int) (wordLayout6.offset >> 32));
                                // Left to right, the edge moves from the word's x across its width
                                // by the fraction.
                                fPosition = this.rightToLeft ? A2.d_2.c(1.0f, fClamped, f6, fIntBitsToFloat8) : f6 * fClamped + fIntBitsToFloat8;
                            }
                            // fH3 places the edge on 0..1 across the line's span.
                            float fH3 = kotlin.ranges.RangesKt.coerceIn((fPosition - fIntBitsToFloat6) / f5, 0.0f, 1.0f);
                            // fMin is a soft band of 100 units expressed as a share of the span,
                            // capped at 1.
                            float fMin = Math.min(100.0f / f5, 1.0f);
                            float f7 = (-fMin) / 2.0f;
                            float f8 = fMin / 2.0f;
                            // fH3 is stretched from 0..1 to -fMin/2..1+fMin/2, so the band lies
                            // wholly before the line at 0 and wholly after it at 1. Example: a
                            // span of 400 gives fMin 0.25; fH3 0.5 maps to 0.5, so the band runs
                            // from 0.375 to 0.625.
                            float fH4 = (fH3 * ((f8 + 1.0f) - f7)) + f7;
                            float f9 = fH4 - f8;
                            float f10 = fH4 + f8;
                            // Left to right, base colour lies before the band and dim colour after
                            // it; right to left, the order is reversed. Band ends are clamped to
                            // 0..1.
                            Pair[] pairArr2 = this.rightToLeft ? new Pair[]{new Pair(Float.valueOf(0.0f), new Color(dimColor)), new Pair(Float.valueOf(kotlin.ranges.RangesKt.coerceIn(f9, 0.0f, 1.0f)), new Color(dimColor)), new Pair(Float.valueOf(kotlin.ranges.RangesKt.coerceIn(f10, 0.0f, 1.0f)), new Color(baseColor)), new Pair(Float.valueOf(1.0f), new Color(baseColor))} : new Pair[]{new Pair(Float.valueOf(0.0f), new Color(baseColor)), new Pair(Float.valueOf(kotlin.ranges.RangesKt.coerceIn(f9, 0.0f, 1.0f)), new Color(baseColor)), new Pair(Float.valueOf(kotlin.ranges.RangesKt.coerceIn(f10, 0.0f, 1.0f)), new Color(dimColor)), new Pair(Float.valueOf(1.0f), new Color(dimColor))};
                            // The gradient runs between the line's minimum and maximum x.
                            brush = i3.b_2.A(Arrays.copyOf(pairArr2, pairArr2.length), fIntBitsToFloat6, fIntBitsToFloat7, 8);
                        } else {
                            brush = i3.b_2.z(com.bumptech.glide.d_2.E(new Color[]{new Color(baseColor), new Color(baseColor)}));
                        }
                    }
                }
                // The brush fills the padded rect inside the layer after all the text is drawn,
                // and restore then ends the layer.
                DrawScope.o(drawScope, brush, (long) Float.floatToRawIntBits(rect.left) << 32 | Float.floatToRawIntBits(rect.top) & 4294967295L, rect.b(), 56);
                canvas.restore();
            }
        }
        return Unit.INSTANCE;
    }
}
