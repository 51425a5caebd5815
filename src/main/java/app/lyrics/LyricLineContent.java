/*
 * Draws one entry of a lyric list for a given index, choosing a layout by the runtime type of the
 * item taken from $lines. A ParsedLine that is not an accompaniment goes straight to
 * KaraokeLineItem.karaokeLine with a blur and a computed time. An accompaniment ParsedLine is
 * wrapped in an enter/exit transition around AnimatedLyricLine, and a LyricLine gets a box and
 * column with text, optional translation, click handlers and a LyricGraphicsLayer. For every type,
 * the same call then decides whether breathing dots show for the gap before the next entry of
 * $lyrics.lines, reading the fields set in the constructor again on each call to e.
 */
package app.lyrics;

import I0.J_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import R.Y0_2;
import R.Y_2;
import R.d0_2;
import R.r0_2;

import java.util.List;

import model.Anchor;
import model.ParsedLine;

import model.LyricItem;
import model.LyricResult;

import render.KaraokeLineItem;

import lines.LyricLine;

import y.A_2;
import y.B_2;
import y.F_2;
import y.G_2;
import y.I_2;

import z.a0_2;
import z.b0_2;

/**
 * Content for one item of a lazy lyric list. It draws the item at the given index from $lines:
 * a karaoke ParsedLine, either collapsible or not, or a synced LyricLine with an optional
 * translation. After the line come the breathing dots for the gap before the next line.
 */
public final class LyricLineContent implements Z3.g_2 {
    /**
     * $onWordLongPressed and $onWordSelected are handed unchanged to KaraokeLineItem.karaokeLine
     * and AnimatedLyricLine, and wrapped in LineClickAction for LyricLine items.
     */
    public final Z3.c_2 $onWordLongPressed;
    public final Z3.c_2 $onWordSelected;
    /**
     * $activeIndices holds list indices; e reads it for isActive via contains and for the blur
     * distance via first and last.
     */
    public final d0_2 $activeIndices;
    public final long $color;
    /**
     * $activeLines holds line objects, not indices; the collapsible branch tests membership with
     * contains(line), so it depends on how those items define equals.
     */
    public final Y0_2 $activeLines;
    public final J_2 $highlightStyle;
    public final Y0_2 $isPressed;
    public final d0_2 $isAutoScrolling;
    public final int $blendMode;
    public final KaraokeBreathingDotsDefaults $lineStyle;
    /**
     * $playbackPosition is read as a Number and truncated to int for every time comparison,
     * including the 600 and 5000 thresholds.
     */
    public final d0_2 $playbackPosition;
    /**
     * $lyrics is used only to look up the next line for the breathing-dot gap; the item being
     * drawn comes from $lines.
     */
    public final LyricResult $lyrics;
    public final J_2 $textStyle;
    /**
     * $listState is only read through listState.i.i(), which together with $isAutoScrolling forces
     * the blur to 0.
     */
    public final H.w_2 $listState;
    public final List $lines;

    /**
     * Stores its fifteen arguments; the argument order differs from the field order, so callers
     * must pass them as this signature lists them.
     */
    public LyricLineContent(
        List list,
        H.w_2 listState,
        Z3.c_2 onWordSelected,
        Z3.c_2 onWordLongPressed,
        long color,
        J_2 textStyle,
        J_2 highlightStyle,
        int blendMode,
        LyricResult lyrics,
        d0_2 activeIndices,
        d0_2 isAutoScrolling,
        d0_2 playbackPosition,
        Y0_2 isPressed,
        Y0_2 activeLines,
        KaraokeBreathingDotsDefaults lineStyle
    ) {
        this.$lines = list;
        this.$listState = listState;
        this.$onWordSelected = onWordSelected;
        this.$onWordLongPressed = onWordLongPressed;
        this.$color = color;
        this.$textStyle = textStyle;
        this.$highlightStyle = highlightStyle;
        this.$blendMode = blendMode;
        this.$lyrics = lyrics;
        this.$activeIndices = activeIndices;
        this.$isAutoScrolling = isAutoScrolling;
        this.$playbackPosition = playbackPosition;
        this.$isPressed = isPressed;
        this.$activeLines = activeLines;
        this.$lineStyle = lineStyle;
    }

    /**
     * Receives the item scope, the index as a Comparable holding a Number, the composer and the
     * changed flags, all as Object, and casts each before use. When composer.N returns false
     * nothing is drawn and composer.Q() is called instead; either way Unit.INSTANCE is returned.
     */
    @Override
    public final Object e(Object scope, Comparable index, Object composerObject, Object changed) {
        H.c_2 itemScope = (H.c_2) scope;
        int itemIndex = ((Number) index).intValue();
        R.t_2 composer = (R.t_2) composerObject;
        int changedFlags = ((Number) changed).intValue();
        int dirty;
        // dirty starts from changedFlags and gains bits only where the matching bits of
        // changedFlags are clear. Example: changedFlags 0, composer.f(itemScope) true and
        // composer.d(itemIndex) false give 4 | 16 = 20.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.d(itemIndex) ? 32 : 16;
        }
        // With dirty 20, dirty & 0x93 is 16, not 146, so the second argument is true. The two
        // values composer.N receives decide between drawing and the composer.Q() branch at the
        // end.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            LyricItem line = (LyricItem) this.$lines.get(itemIndex);
            // This composer.V is closed by the composer.p(false) after the dots; every nested V
            // below is likewise matched by one p on each path, so a new branch needs its own pair.
            composer.V(1149590979);
            Y0_2 activeIndices = this.$activeIndices;
            // itemIndex is boxed before contains, so the list is searched for an Integer equal to
            // it.
            Y0_2 isActive = R.b_2.p(((List) activeIndices.getValue()).contains(itemIndex), composer);
            List activeList = (List) activeIndices.getValue();
            // indicesChanged combines a test on itemIndex with composer.f(activeList); together
            // with the check against R.n.a it decides whether the value from composer.K() is
            // reused or rebuilt and stored with composer.f0.
            boolean indicesChanged = ((dirty & 0x70 ^ 0x30) > 32 && composer.d(itemIndex) || (dirty & 0x30) == 32)
                    | composer.f(activeList);
            Object distance = composer.K();
            Y_2 empty = R.n.a;
            // Distance in lines from the nearest active line; drives the blur radius.
            if (indicesChanged || distance == empty) {
                // Worked cases with $activeIndices [4, 5]: index 5 gives 0, index 8 gives 8 - 5 =
                // 3, index 1 gives 4 - 1 = 3. An empty list gives 2, and so does an index between
                // first and last that the list lacks, such as 5 in [3, 7]. The result is stored as
                // a float.
                distance = (float) (((List) activeIndices.getValue()).contains(Integer.valueOf(itemIndex)) ? 0
                        : !((List) activeIndices.getValue()).isEmpty()
                        && itemIndex > ((Number) CollectionsKt.last((List) activeIndices.getValue())).intValue()
                        ? itemIndex - ((Number) CollectionsKt.last((List) activeIndices.getValue())).intValue()
                        : !((List) activeIndices.getValue()).isEmpty()
                        && itemIndex < ((Number) CollectionsKt.first((List) activeIndices.getValue())).intValue()
                        ? ((Number) CollectionsKt.first((List) activeIndices.getValue())).intValue() - itemIndex : 2);
                composer.f0(distance);
            }
            float blurDistance = ((Number) distance).floatValue();
            boolean isKaraoke = line instanceof ParsedLine;
            d0_2 playbackPosition = this.$playbackPosition;
            float fullScale = 1.0F;
            J_2 textStyle = this.$textStyle;
            Y0_2 isAutoScrolling = this.$isAutoScrolling;
            H.w_2 listState = this.$listState;
            if (isKaraoke) {
                composer.V(1150281162);
                ParsedLine karaokeLine = (ParsedLine) line;
                // isAccompaniment picks the collapsible path; a ParsedLine without it is drawn
                // directly, with no visibility transition.
                boolean collapsible = karaokeLine.isAccompaniment;
                J_2 highlightStyle = this.$highlightStyle;
                int lineTime = karaokeLine.startTime;
                if (!collapsible) {
                    composer.V(1150250007);
                    Y0_2 blurRadius = z.f_2.a(listState.i.i() && !((Boolean) isAutoScrolling.getValue()).booleanValue() ? 0
                            : blurDistance > 10.0F ? 10.0F : blurDistance, composer);
                    // reached is taken from the original startTime, before lineTime is overwritten
                    // below.
                    Y0_2 reached = R.b_2.p(((Number) playbackPosition.getValue()).intValue() >= lineTime, composer);
                    // Time handed to karaokeLine: the live position for an active index, startTime
                    // + 50 for a line already reached, 0 for one not yet reached. Example:
                    // startTime 10000 and position 12000 on an inactive index give 10050.
                    if ((Boolean) isActive.getValue()) {
                        lineTime = ((Number) playbackPosition.getValue()).intValue();
                    } else if ((Boolean) reached.getValue()) {
                        lineTime += 50;
                    } else {
                        lineTime = 0;
                    }
                    // The first value is 0.85 while $isPressed is true and fullScale (1.0)
                    // otherwise; the result is then combined with the current blur radius read
                    // from blurRadius.
                    d0.n modifier = com.bumptech.glide.d_2.k(androidx.compose.foundation.layout.c_2.a(((Boolean) this.$isPressed.getValue())
                            .booleanValue() ? 0.85F : fullScale), ((T0.f_2) blurRadius.getValue()).i);
                    KaraokeLineItem.karaokeLine(karaokeLine, $onWordSelected, this.$onWordLongPressed, lineTime, modifier, this.$color,
                            textStyle, highlightStyle, this.$blendMode, composer, 0);
                    composer.p(false);
                } else {
                    composer.V(1151927634);
                    // Collapsible lines use a 600 ms threshold. A line in $activeLines gets the
                    // live position; one 600 ms past its start gets startTime + 600; anything else
                    // gets 0. The 600 matches every enter/exit spec below.
                    Y0_2 isSung = R.b_2.p(((List) $activeLines.getValue()).contains(line), composer);
                    // Example: startTime 20000 and position 20700 on a line missing from
                    // $activeLines give 20600; at position 20300 the result is 0.
                    Y0_2 isPast = R.b_2.p(((Number) playbackPosition.getValue()).intValue() - lineTime >= 600, composer);
                    int animationTime = ((Boolean) isSung.getValue()).booleanValue() ? ((Number) playbackPosition.getValue()).intValue()
                            : ((Boolean) isPast.getValue()).booleanValue() ? lineTime + 600 : 0;
                    // Visibility follows membership in $activeLines only, not playback position.
                    boolean visible = (Boolean) isSung.getValue();
                    Anchor start = Anchor.Start;
                    Anchor alignment = karaokeLine.anchor;
                    // Enter and exit both use this pivot: its first coordinate is 0 for
                    // Anchor.Start and 1 for any other anchor, its second is 0.
                    long enterOrigin = k0.x_2.d(alignment == start ? 0.0F : 1.0F, 0.0F);
                    a0_2 scaleInSpec = z.c_2.l(600, null, 6);
                    b0_2 springSpec = y.v_2.a;
                    Object enterDefault = A_2.b;
                    F_2 scaleIn = new F_2(enterOrigin, scaleInSpec);
                    I_2 scaleInData = new I_2(null, null, null, scaleIn, null, 55);
                    // enter chains the scale, the y.v_2.a() transition, the slide and the expand
                    // in that order, each on a 600 spec; exit mirrors it with y.v_2.b(), a slide
                    // and a shrink.
                    A_2 enter = new A_2(scaleInData).a(y.v_2.a());
                    a0_2 slideInSpec = z.c_2.l(600, null, 6);
                    y.f_2 slideInDirection = y.f_2.t;
                    y.u_2 slideInOffset = new y.u_2(slideInDirection, 2);
                    G_2 slideIn = new G_2(slideInOffset, slideInSpec);
                    I_2 slideInData = new I_2(null, slideIn, null, null, null, 61);
                    A_2 enterWithSlide = enter.a(new A_2(slideInData));
                    a0_2 expandSpec = z.c_2.l(600, null, 6);
                    d0.d_2 top = d0.b_2.t;
                    y.f_2 expandDirection = y.f_2.q;
                    d0.d_2 bottom = d0.b_2.r;
                    boolean topIsBottom = kotlin.jvm.internal.Intrinsics.areEqual(top, bottom);
                    d0.e_2 otherAlignment = d0.b_2.m;
                    d0.e_2 topAlignment = d0.b_2.p;
                    d0.e_2 bottomAlignment = d0.b_2.j;
                    d0.e_2 expandFrom;
                    // The same three-way alignment choice is repeated for shrinkFrom, so expand
                    // and shrink always use one alignment.
                    if (topIsBottom) {
                        expandFrom = bottomAlignment;
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(top, top)) {
                        expandFrom = topAlignment;
                    } else {
                        expandFrom = otherAlignment;
                    }
                    y.u_2 expandSize = new y.u_2(expandDirection, 0);
                    y.m expand = new y.m(expandFrom, expandSize, expandSpec);
                    I_2 expandData = new I_2(null, null, expand, null, null, 59);
                    A_2 enterFull = enterWithSlide.a(new A_2(expandData));
                    long exitOrigin = k0.x_2.d(alignment == start ? 0.0F : 1.0F, 0.0F);
                    a0_2 scaleOutSpec = z.c_2.l(600, null, 6);
                    Object exitDefault = B_2.b;
                    F_2 scaleOut = new F_2(exitOrigin, scaleOutSpec);
                    I_2 scaleOutData = new I_2(null, null, null, scaleOut, null, 55);
                    B_2 exit = new B_2(scaleOutData).a(y.v_2.b());
                    a0_2 slideOutSpec = z.c_2.l(600, null, 6);
                    y.f_2 slideOutDirection = y.f_2.u;
                    y.u_2 slideOutOffset = new y.u_2(slideOutDirection, 3);
                    G_2 slideOut = new G_2(slideOutOffset, slideOutSpec);
                    I_2 slideOutData = new I_2(null, slideOut, null, null, null, 61);
                    B_2 exitWithSlide = exit.a(new B_2(slideOutData));
                    a0_2 shrinkSpec = z.c_2.l(600, null, 6);
                    y.f_2 shrinkDirection = y.f_2.s;
                    d0.e_2 shrinkFrom = kotlin.jvm.internal.Intrinsics.areEqual(top, bottom) ? bottomAlignment : kotlin.jvm.internal.Intrinsics.areEqual(top, top) ? topAlignment : otherAlignment;
                    y.u_2 shrinkSize = new y.u_2(shrinkDirection, 1);
                    y.m shrink = new y.m(shrinkFrom, shrinkSize, shrinkSpec);
                    I_2 shrinkData = new I_2(null, null, shrink, null, null, 59);
                    B_2 exitFull = exitWithSlide.a(new B_2(shrinkData));
                    Y0_2 pressed = this.$isPressed;
                    ParsedLine accompanimentLine = (ParsedLine) line;
                    Z3.c_2 onWordSelected = $onWordSelected;
                    Z3.c_2 onWordLongPressed = this.$onWordLongPressed;
                    long color = this.$color;
                    int blendMode = this.$blendMode;
                    // visible, enterFull and exitFull wrap one AnimatedLyricLine built from this
                    // line, both callbacks, animationTime, $color, both styles, $blendMode and
                    // $isPressed as a State; it gets animationTime, not the raw position.
                    androidx.compose.animation.a_2.b(visible, null, enterFull, exitFull, null,
                            Z.h_2.d(1648862944, new AnimatedLyricLine(accompanimentLine, onWordSelected, onWordLongPressed,
                                    animationTime, color, textStyle, highlightStyle, blendMode, (androidx.compose.runtime.State) pressed), composer),
                            composer, 196608, 18);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                if (line instanceof LyricLine) {
                    composer.V(1154608018);
                    // Scale target is 1.0 for an active index and 0.98 otherwise; the active case
                    // uses a 600 spec with z.v_2.b, the inactive one a 300 spec with z.u_2.a.
                    // Alpha moves between 1.0 and 0.4.
                    Y0_2 scale = z.f_2.b(((Boolean) isActive.getValue()).booleanValue() ? 1.0F : 0.98F,
                            ((Boolean) isActive.getValue()).booleanValue() ? z.c_2.l(600, z.v_2.b, 2)
                            : z.c_2.l(300, z.u_2.a, 2), "scale", composer, 20);
                    Y0_2 alpha = z.f_2.b(((Boolean) isActive.getValue()).booleanValue() ? 1.0F : 0.4F, null, "alpha", composer, 22);
                    // Same blur rule as the karaoke branch: 0 while scrolled by hand,
                    // otherwise capped at 10.
                    if (listState.i.i() && !(Boolean) isAutoScrolling.getValue()) {
                        blurDistance = 0;
                    } else if (blurDistance > 10.0F) {
                        blurDistance = 10.0F;
                    }
                    Y0_2 blurRadius = z.f_2.a(blurDistance, composer);
                    d0.k_2 modifierCompanion = d0.k_2.a;
                    d0.n fillWidth = androidx.compose.foundation.layout.c_2.a(1.0F);
                    float padding = 8;
                    // fillWidth is wrapped with x3.d_2.a(padding) and then with the current blur
                    // radius; the same padding of 8 is reused for the inner column.
                    d0.n blurred = com.bumptech.glide.d_2.k(androidx.compose.ui.graphics.a_2.b(fillWidth, x3.d_2.a(padding), 518143),
                            ((T0.f_2) blurRadius.getValue()).i);
                    Z3.c_2 onWordLongPressed = this.$onWordLongPressed;
                    // Each handler is rebuilt only when its flag from the callback and the line is
                    // set or the stored value is R.n.a. The first one handed to b_2.b wraps
                    // $onWordLongPressed with 0, the second wraps $onWordSelected with 1.
                    boolean clickChanged = composer.f(onWordLongPressed) | composer.h(line);
                    Object clickAction = composer.K();
                    if (clickChanged || clickAction == empty) {
                        LyricLine clickedLine = (LyricLine) line;
                        clickAction = new LineClickAction(onWordLongPressed, clickedLine, 0);
                        composer.f0(clickAction);
                    }
                    Z3.c_2 onWordSelected = $onWordSelected;
                    boolean longClickChanged = composer.f(onWordSelected) | composer.h(line);
                    Object longClickAction = composer.K();
                    if (longClickChanged || longClickAction == empty) {
                        LyricLine longClickedLine = (LyricLine) line;
                        longClickAction = new LineClickAction(onWordSelected, longClickedLine, 1);
                        composer.f0(longClickAction);
                    }
                    d0.n clickable = androidx.compose.foundation.b_2.b(blurred, clickAction, longClickAction);
                    boolean layerChanged = composer.f(scale) | composer.f(alpha);
                    int blendMode = this.$blendMode;
                    // Rebuilt when either animated state object or $blendMode changes, so the
                    // layer always reads the current scale and alpha.
                    boolean layerInvalid = layerChanged | composer.d(blendMode);
                    Object layerBlock = composer.K();
                    if (layerInvalid || layerBlock == empty) {
                        layerBlock = new LyricGraphicsLayer(blendMode, (androidx.compose.runtime.State) scale, (androidx.compose.runtime.State) alpha);
                        composer.f0(layerBlock);
                    }
                    d0.n layered = androidx.compose.ui.graphics.a_2.a(clickable, layerBlock);
                    d0.e_2 topStart = d0.b_2.i;
                    // Outer node: composer.Y() opens it, composer.k(nodeConstructor) runs only
                    // when composer.S_3 is true and composer.i0() otherwise, then measure policy,
                    // locals, key and modifier are set in that order. The column repeats this
                    // sequence, and the two composer.p(true) calls close the column, then the box.
                    w0.A_2 boxPolicy = F.h_2.c();
                    int boxKey = Long.hashCode(composer.T);
                    r0_2 boxLocals = composer.l();
                    d0.n boxModifier = com.bumptech.glide.d_2.G(composer, layered);
                    y0.f_2.h.getClass();
                    y0.w_2 nodeConstructor = y0.e_2.b;
                    composer.Y();
                    if (composer.S_3) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.i0();
                    }
                    y0.d_2 setMeasurePolicy = y0.e_2.e;
                    R.b_2.q(composer, setMeasurePolicy, boxPolicy);
                    y0.d_2 setLocals = y0.e_2.d;
                    R.b_2.q(composer, setLocals, boxLocals);
                    y0.d_2 setCompositeKey = y0.e_2.f;
                    // The key is written again only when composer.S_3 is true or the stored value
                    // differs from boxKey.
                    if (composer.S_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), boxKey)) {
                        composer.f0(boxKey);
                        composer.b(setCompositeKey, boxKey);
                    }
                    y0.d_2 setModifier = y0.e_2.c;
                    R.b_2.q(composer, setModifier, boxModifier);
                    // The column gets the companion modifier aligned to topStart plus the values
                    // 16 and padding, and holds the main text and the optional translation.
                    d0.n columnModifier = androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.a_2.a.a(modifierCompanion,
                            topStart), 16, padding);
                    F.p_2 columnPolicy = F.n.a(F.f_2.a, d0.b_2.u, composer, 0);
                    int columnKey = Long.hashCode(composer.T);
                    r0_2 columnLocals = composer.l();
                    d0.n columnContent = com.bumptech.glide.d_2.G(composer, columnModifier);
                    composer.Y();
                    if (composer.S_3) {
                        composer.k(nodeConstructor);
                    } else {
                        composer.i0();
                    }
                    R.b_2.q(composer, setMeasurePolicy, columnPolicy);
                    R.b_2.q(composer, setLocals, columnLocals);
                    if (composer.S_3 || !kotlin.jvm.internal.Intrinsics.areEqual(composer.K(), columnKey)) {
                        composer.f0(columnKey);
                        composer.b(setCompositeKey, columnKey);
                    }
                    R.b_2.q(composer, setModifier, columnContent);
                    LyricLine syncedLine = (LyricLine) line;
                    String str = syncedLine.text;
                    // The main text uses a style derived from $textStyle with a 1.2 value from
                    // K1.I_2.s; the translation passes null instead and draws with $color passed
                    // through k0.m.a with 0.6.
                    J_2 lineTextStyle = J_2.a(textStyle, 0L, null, K1.I_2.s(8589934592L, 1.2F), null, 16646143);
                    O.d_2.a(str, null, this.$color, 0L, 0L, null, 0L, 0, false, 0, 0, lineTextStyle, composer, 0, 131066);
                    String str2 = syncedLine.translation;
                    // A null translation still opens and closes its own group, so both branches
                    // keep the same V/p pairing.
                    if (str2 == null) {
                        composer.V(276599032);
                        composer.p(false);
                    } else {
                        composer.V(276599033);
                        O.d_2.a(str2, null, k0.m.a(this.$color, 0.6F), 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262138);
                        composer.p(false);
                    }
                    composer.p(true);
                    composer.p(true);
                } else {
                    // Items of any other type draw nothing here but still reach the shared
                    // composer.p(false) and the breathing-dot check.
                    composer.V(1140217198);
                }
                composer.p(false);
            }
            // Breathing dots show while the gap before the next line is longer than five seconds.
            List lines = $lyrics.lines;
            boolean showDots = true;
            // The next line is looked up in $lyrics.lines at itemIndex + 1, while the
            // current line comes from $lines. A null result means no dots.
            LyricItem nextLine = (LyricItem) CollectionsKt.getOrNull(lines, itemIndex + 1);
            // position is read on each call and feeds dotsInvalid, so visibility is recomputed
            // whenever playback moves.
            int position = ((Number) playbackPosition.getValue()).intValue();
            boolean linesChanged = composer.f(line) | composer.f(nextLine);
            boolean dotsInvalid = composer.d(position) | linesChanged;
            Object dotsVisible = composer.K();
            if (dotsInvalid || dotsVisible == empty) {
                // The gap must exceed 5000 strictly and the position must lie inside it, ends
                // included. Example: line end 30000 and next start 37000 show dots at 30000 or
                // 33000 but not at 38000; a gap of exactly 5000 never shows them.
                if (nextLine != null && nextLine.start() - line.end() > 5000) {
                    int gapStart = line.end();
                    int gapEnd = nextLine.start();
                    int currentPosition = ((Number) playbackPosition.getValue()).intValue();
                    if (gapStart > currentPosition || currentPosition > gapEnd) {
                        showDots = false;
                    }
                } else {
                    showDots = false;
                }
                dotsVisible = showDots;
                composer.f0(dotsVisible);
            }
            boolean zBooleanValue2 = (Boolean) dotsVisible;
            KaraokeBreathingDotsDefaults lineStyle = $lineStyle;
            // showDots drives a transition around LyricTransitionItem, which receives nextLine,
            // line, $lineStyle and the playback position.
            androidx.compose.animation.a_2.b(zBooleanValue2, null, null, null, null,
                    Z.h_2.d(-1318367620, new LyricTransitionItem(nextLine, line, lineStyle, (runtime.ObservableValue) playbackPosition), composer),
                    composer, 196608, 30);
            composer.p(false);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
