/*
 * Renders time-synced lyrics on a custom View, scrolling so the line being sung stays centred and
 * lighting each line and word as playback passes it. setLyrics parses LRC text into LyricLine
 * objects and requests layout. onMeasure wraps each line's words into LyricRow rows, then caches
 * every line's vertical centre and scroll target. onDraw eases scrollOffset toward the active
 * line's target, skips off-screen rows and picks each word's paint from its line's timing and
 * flags, handing sweeping words to drawSweptWord. Touch input drags or flings the same
 * scrollOffset, and automatic following pauses while either is in progress.
 */
package aman.lyricify;

import app.tasks.ScrollHideTask;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import app.ui.LyricLine;
import app.ui.LyricWord;
import app.ui.LyricsTapDetector;
import app.ui.SeekListener;
import app.ui.LyricRow;

import sorting.ScoreComparator;

import lyrics.LrcParser;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * All state is public and changed in place by the measure, draw and touch methods;
 * LyricsTapDetector and ScrollHideTask are handed this view.
 */
public class SyncedLyricsView extends View {

    /**
     * Lines in display order; the active-line scan in onDraw stops at the first line that starts
     * later, so it expects ascending start times. setLyrics replaces the list as a whole.
     */
    public List<LyricLine> lines = new ArrayList<>();
    /**
     * One entry per wrapped row, top to bottom, rebuilt by onMeasure; onDraw draws nothing while
     * it is empty.
     */
    public final ArrayList<LyricRow> layouts = new ArrayList<>();
    /**
     * Holds the midpoint between the baselines of a line's first and last row, in content
     * coordinates.
     */
    public final HashMap<LyricLine, Float> lineCenters = new HashMap<>(); // Cache for visual centers
    /**
     * The content y that onDraw tries to bring to the vertical middle of the view; it differs from
     * the line's own centre when overlapping lines are blended in onMeasure.
     */
    public final HashMap<LyricLine, Float> scrollTargets = new HashMap<>(); // Cache for centered targets
    /**
     * Playback time in milliseconds that every alpha, sweep and scroll decision compares against;
     * nothing in this class advances it.
     */
    public long positionMs = 0;

    public final float baseTextSize;
    /**
     * Extra space added above a row when it follows a row of the same line (sameSingerGap) or of a
     * different line (otherSingerGap); right-aligned rows get neither.
     */
    public final float sameSingerGap;
    public final float otherSingerGap;
    /**
     * Raw pixels, not scaled by density: it is the left inset of every row and is subtracted on
     * both sides for the wrap width.
     */
    public final float horizontalPadding = 48f;
    /**
     * targetScroll is where automatic following wants scrollOffset to be; scrollOffset is the
     * content y shown at the top edge, since onDraw translates the canvas by its negative.
     */
    public float targetScroll = 0f;
    public float scrollOffset = 0f;
    /**
     * Both are set by updateScrollBounds, and every drag, fling and follow step is clamped to
     * them.
     */
    public float minScroll = 0f;
    public float maxScroll = 0f;
    /**
     * While either flag is set, onDraw leaves scrollOffset to the touch or fling code and does no
     * automatic following.
     */
    public boolean isDragging = false;
    public boolean isFlinging = false;
    public float lastTouchY = 0f;
    // -- FPS Handling --
    public long lastFpsTime = 0;
    /**
     * frameCount counts onDraw calls since lastFpsTime; once 1000 ms have passed it is copied into
     * fps and reset, so fps is frames per second over roughly the last second.
     */
    public int frameCount = 0;
    public int fps = 0;

    /**
     * The y reached after the last row in onMeasure, i.e. the total laid-out height that
     * updateScrollBounds works from.
     */
    public float contentHeight = 0f;

    public int unusedFps = 0;

    /**
     * Kept in the same order as FONT_NAMES, so one index selects both a typeface and its label.
     */
    public static final Typeface[] FONTS = {
            Typeface.DEFAULT,
            Typeface.SERIF,
            Typeface.SANS_SERIF,
            Typeface.MONOSPACE,
            Typeface.create("cursive", Typeface.NORMAL),
            Typeface.create("casual", Typeface.NORMAL)
    };
    public static final String[] FONT_NAMES = {"Default", "Serif", "Sans Serif", "Monospace", "Cursive", "Casual"};
    /** Index into FONTS of the typeface in use; the font button cycles it. */
    public int fontIndex = 0;

    /**
     * Replaces any earlier listener held in seekListener.
     */
    public void setSeekListener(SeekListener listener) {
        this.seekListener = listener;
    }

    /**
     * Distance from ascent to descent of paintCurrent, used as the row pitch in onMeasure and as
     * the culling unit in onDraw.
     */
    public float lineHeight;
    public SyncedLyricsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // scaledDensity follows the user's font-size setting, so every size derived from it grows
        // with that setting.
        float density = getResources().getDisplayMetrics().scaledDensity;

        this.baseTextSize = 32f * density;

        // Every lyric paint uses 110% of the base size; at a scaledDensity of 2 this is 32 × 2 ×
        // 1.1 = 70.4 px.
        float currentLineTextSize = baseTextSize * 1.10f;

        // Continuation rows of one line stack with no gap, while a row from another line gets 40
        // scaled pixels above it.
        this.sameSingerGap = 0f * density;
        this.otherSingerGap = 40f * density;

        // One blur filter with a radius of 5 scaled pixels is shared by all the Blur paint
        // variants.
        this.glowFilter = new BlurMaskFilter(5f * density, BlurMaskFilter.Blur.NORMAL);

        Typeface baseBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

        paintCurrent = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCurrent.setTypeface(baseBold);
        paintCurrent.setTextSize(currentLineTextSize);
        paintCurrent.setColor(Color.WHITE);
        paintCurrent.setFakeBoldText(true);

        paintDimmed = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDimmed.setTypeface(baseBold);
        paintDimmed.setTextSize(currentLineTextSize);
        // An alpha of 102 out of 255 gives the 40%-white look of words that have not been reached
        // yet; onDraw restores this alpha after changing it.
        paintDimmed.setColor(Color.argb(102, 255, 255, 255));
        paintDimmed.setFakeBoldText(true);

        paintFaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFaint.setTypeface(baseBold);
        paintFaint.setTextSize(currentLineTextSize);
        paintFaint.setColor(Color.argb(80, 255, 255, 255));
        paintFaint.setFakeBoldText(true);

        // No colour is set, because drawSweptWord always gives this paint a gradient shader before
        // drawing.
        paintSecondary = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSecondary.setTypeface(baseBold);
        paintSecondary.setTextSize(currentLineTextSize);
        paintSecondary.setFakeBoldText(true);

        paintCurrentGlow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCurrentGlow.setTypeface(baseBold);
        paintCurrentGlow.setTextSize(currentLineTextSize);
        paintCurrentGlow.setFakeBoldText(true);
        // White glow with a radius of 25 px; drawSweptWord changes the radius and colour per word
        // and then restores exactly this shadow.
        paintCurrentGlow.setShadowLayer(25f, 0, 0, Color.WHITE);

        paintSecondaryAlt = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSecondaryAlt.setTypeface(baseBold);
        paintSecondaryAlt.setTextSize(currentLineTextSize);
        paintSecondaryAlt.setFakeBoldText(true);

        paintHighlightGlow = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintHighlightGlow.setTypeface(baseBold);
        paintHighlightGlow.setTextSize(currentLineTextSize);
        paintHighlightGlow.setFakeBoldText(true);
        // highlightColor is a field initialiser, so it is already set when this constructor body
        // runs, even though it is declared further down.
        paintHighlightGlow.setShadowLayer(25f, 0, 0, highlightColor);

        // Each Blur twin copies its base paint, then adds the blur and stretches glyphs 1.25 times
        // wide; onDraw uses them for rightAligned lines and stretches those word widths by the
        // same 1.25 so the words don't overlap.
        paintCurrentBlur = new Paint(paintCurrent);
        paintCurrentBlur.setMaskFilter(glowFilter);
        paintCurrentBlur.setTextScaleX(1.25f);

        paintDimmedBlur = new Paint(paintDimmed);
        paintDimmedBlur.setMaskFilter(glowFilter);
        paintDimmedBlur.setTextScaleX(1.25f);

        paintSecondaryBlur = new Paint(paintSecondary);
        paintSecondaryBlur.setMaskFilter(glowFilter);
        paintSecondaryBlur.setTextScaleX(1.25f);

        paintCurrentGlowBlur = new Paint(paintCurrentGlow);
        paintCurrentGlowBlur.setMaskFilter(glowFilter);
        paintCurrentGlowBlur.setTextScaleX(1.25f);

        paintSecondaryAltBlur = new Paint(paintSecondaryAlt);
        paintSecondaryAltBlur.setMaskFilter(glowFilter);
        paintSecondaryAltBlur.setTextScaleX(1.25f);

        paintHighlightGlowBlur = new Paint(paintHighlightGlow);
        paintHighlightGlowBlur.setMaskFilter(glowFilter);
        paintHighlightGlowBlur.setTextScaleX(1.25f);

        // Right alignment makes the x given to drawText the right edge of the FPS text.
        paintFps = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFps.setColor(Color.GREEN);
        paintFps.setTextSize(18f * density);
        paintFps.setFakeBoldText(true);
        paintFps.setTextAlign(Paint.Align.RIGHT);

        // Measured from paintCurrent so row spacing matches the enlarged 110% text.
        Paint.FontMetrics fm = paintCurrent.getFontMetrics();
        this.lineHeight = fm.descent - fm.ascent;
        // The scroller runs flings, and the system's scaled velocity limits decide whether a
        // release counts as a fling.
        this.scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        this.minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        // Posted 2500 ms after scrolling stops and removed whenever a new touch starts or a tap
        // ends.
        this.scrollHideTask = new ScrollHideTask(11, this);
        // Gets every touch event first in onTouchEvent; its return value decides whether a release
        // is treated as a tap or a possible fling.
        this.gestureDetector = new GestureDetector(context, new LyricsTapDetector(this));

        // Draws into an offscreen hardware layer.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * These paints are shared by all rows and words; drawing code changes their alpha, colour,
     * shader and shadow, and resets some of them afterwards, so later draws depend on those
     * resets.
     */
    public final Paint paintCurrent;
    public final Paint paintDimmed;
    public final Paint paintFaint;
    public final Paint paintSecondary;
    public final Paint paintCurrentGlow;
    public final Paint paintSecondaryAlt;
    public final Paint paintHighlightGlow;
    public final Paint paintCurrentBlur;
    public final Paint paintDimmedBlur;
    public final Paint paintSecondaryBlur;
    public final Paint paintCurrentGlowBlur;
    public final Paint paintSecondaryAltBlur;
    public final Paint paintHighlightGlowBlur;
    public final Paint paintFps;
    /**
     * Created in onSizeChanged once the width is non-zero; while they are null, drawSweptWord
     * draws only the dim base text.
     */
    public LinearGradient gradientPlain;
    public LinearGradient gradientHighlight;
    /**
     * Reused for every swept word, and reset before each use.
     */
    public final Matrix shaderMatrix = new Matrix();
    public final OverScroller scroller;
    public final int maxFlingVelocity;
    public final int minFlingVelocity;
    /**
     * Obtained on the first touch event of a gesture and recycled on up or cancel, so it is null
     * between gestures.
     */
    public VelocityTracker velocityTracker;
    public final GestureDetector gestureDetector;
    public final ScrollHideTask scrollHideTask;
    public final BlurMaskFilter glowFilter;

    /**
     * Its channels are 0, 229 and 255, the same ones used to build the highlight gradient in
     * onSizeChanged.
     */
    public final int highlightColor = Color.parseColor("#00E5FF");

    public SeekListener seekListener;

    /**
     * Parses LRC text and hands the resulting lines to setLyrics(List); a synced file is reordered
     * and gets missing end times filled in before that.
     */
    public void setLyrics(String lrcContent) {
        // Null or empty text returns early and leaves the current lyrics in place.
        if (lrcContent == null || lrcContent.isEmpty()) return;

        ByteArrayInputStream stream = new ByteArrayInputStream(lrcContent.getBytes(StandardCharsets.UTF_8));
        List<LyricLine> parsedLines = new ArrayList<>();
        boolean isSynced = false;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // parseLine returns null for lines it skips; a startTime of -1 marks a line
                // without a timestamp.
                LyricLine lyric = LrcParser.parseLine(line);
                if (lyric != null) {
                    // A single timed line is enough to treat the whole file as synced.
                    if (lyric.startTime != -1) isSynced = true;
                    parsedLines.add(lyric);
                }
            }

            // Unsynced files keep their file order and their parsed end times.
            if (isSynced) {
                // Sorting comes before the end-time fill, because that fill scans later entries in
                // the list.
                Collections.sort(parsedLines, new ScoreComparator(5));

                // Lines without an end time end where the next later line starts
                for (int i = 0; i < parsedLines.size(); i++) {
                    LyricLine current = parsedLines.get(i);
                    // An endTime of 0 counts as missing. For starts of 1000, 1000 and 4000 ms, the
                    // first line skips the equal start and gets 4000; the last line gets its start
                    // plus 3000, i.e. 7000.
                    if (current.startTime != -1 && current.endTime == 0) {
                        long nextTime = -1;
                        for (int j = i + 1; j < parsedLines.size(); j++) {
                            long t = parsedLines.get(j).startTime;
                            // Strictly greater, so lines that share a start time don't get a
                            // zero-length span.
                            if (t > current.startTime) {
                                nextTime = t;
                                break;
                            }
                        }
                        if (nextTime != -1) {
                            current.endTime = nextTime;
                        } else {
                            current.endTime = current.startTime + 3000;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any error is only logged; the lines parsed before it still reach setLyrics below.
            e.printStackTrace();
        }

        setLyrics(parsedLines);
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void setLyrics(List<LyricLine> newLines) {
        lines = newLines;
        // onMeasure rebuilds the rows and caches; until it runs, layouts still holds rows for the
        // previous lines.
        requestLayout();
        invalidate();
    }

    /**
     * Thresholds apply to sweptPercentage, the word's pixels per millisecond of its duration: 0.3
     * or less is slow, 1.0 or more is fast. Glow runs from 25 down to 1, and the sweep band is 200
     * to 300 px.
     */
    private static final float wordWidthOptimalThreshold = 0.3f;
    private static final float wordWidthOverThreshold = 1.0f;
    private static final float wordWidthStartGlow = 25f;
    private static final float wordWidthEndGlow = 1f;
    private static final float wordWidthMaxRadius = 40f;
    private static final float wordWidthMaxSweep = 300f;
    private static final float wordWidthBaseOffset = 200f;

    /**
     * Draws one word: first in the dim base paint, then in a gradient-shaded paint whose
     * opaque-to-transparent edge travels across the word as the word's time passes, plus a glow
     * that fades near the end. onDraw calls this only once positionMs has reached the word's time,
     * so progress is never negative here.
     */
    public final void drawSweptWord(Canvas canvas, LyricWord word, LyricRow layout, float x, float y, float wordWidth, int alpha) {
        // Lines of type 2 use the highlight-colour set of paints and gradient; all others use the
        // white set.
        int line_type = layout.source.type == 2 ? 1 : 0;
        Paint p = (line_type == 1) ? (layout.source.rightAligned ? paintSecondaryAltBlur : paintSecondaryAlt) : (layout.source.rightAligned ? paintSecondaryBlur : paintSecondary);
        Paint glow = (line_type == 1) ? (layout.source.rightAligned ? paintHighlightGlowBlur : paintHighlightGlow) : (layout.source.rightAligned ? paintCurrentGlowBlur : paintCurrentGlow);

        Shader gradient = (line_type == 1) ? gradientHighlight : gradientPlain;
        Paint base = (layout.source.rightAligned) ? paintDimmedBlur : paintDimmed;

        // A word lasts until the next word starts; the last word lasts until the line's endTime.
        long effectiveEndTime = layout.source.endTime;
        int nextIdx = layout.source.words.indexOf(word) + 1;
        if (nextIdx < layout.source.words.size()) {
            effectiveEndTime = layout.source.words.get(nextIdx).timeMs;
        }

        long effectiveDuration = effectiveEndTime - word.timeMs;
        // A zero or negative duration becomes 1 ms, avoiding division by zero and making progress
        // reach 1 almost at once.
        if (effectiveDuration <= 0) effectiveDuration = 1;
        float progress = Math.min(1.0f, (float) (positionMs - word.timeMs) / effectiveDuration);

        // Example: a 150 px word over 500 ms gives 0.3, the slowest band with full glow; over 150
        // ms it gives 1.0, the fastest band.
        float sweptPercentage = wordWidth / effectiveDuration;
        float opacity;
        if (sweptPercentage <= wordWidthOptimalThreshold) {
            opacity = 1.0f;
        } else if (sweptPercentage >= wordWidthOverThreshold) {
            opacity = 0.2f;
        } else {
            float intensity = (sweptPercentage - wordWidthOptimalThreshold) / (wordWidthOverThreshold - wordWidthOptimalThreshold);
            // Opacity falls linearly from 1.0 to 0.2 across the middle band; a ratio of 0.65 gives
            // intensity 0.5 and opacity 0.6.
            opacity = 1.0f - (0.8f * intensity);
        }

        float radius;
        if (sweptPercentage <= wordWidthOptimalThreshold) {
            radius = wordWidthStartGlow;
        } else if (sweptPercentage >= wordWidthOverThreshold) {
            radius = wordWidthEndGlow;
        } else {
            float intensity = (sweptPercentage - wordWidthOptimalThreshold) / (wordWidthOverThreshold - wordWidthOptimalThreshold);
            // Radius falls from 25 to 1 across the same band; intensity 0.5 gives 25 − 0.5 × 24 =
            // 13.
            radius = wordWidthStartGlow - (intensity * (wordWidthStartGlow - wordWidthEndGlow));
        }
        // Given the ranges above, the result already lies between 1 and 25, so this clamp only
        // guards the bounds.
        radius = Math.max(1f, Math.min(radius, wordWidthMaxRadius));

        // speed is the width in pixels of the soft band at the gradient's edge.
        float speed;
        if (sweptPercentage >= wordWidthOverThreshold) {
            // For fast words, 0.8 of the width is kept between 200 and 300 px; a 300 px word gives
            // 240, a 100 px word gives 200.
            speed = Math.max(Math.min(wordWidthMaxSweep, wordWidth * 0.8f), wordWidthBaseOffset);
        } else if (sweptPercentage <= wordWidthOptimalThreshold) {
            // For slow words, the band is no wider than the word, capped at 200 px; a 120 px word
            // gives 120.
            speed = Math.min(wordWidthBaseOffset, wordWidth);
        } else {
            float intensity = (sweptPercentage - wordWidthOptimalThreshold) / (wordWidthOverThreshold - wordWidthOptimalThreshold);
            float start = Math.min(wordWidthBaseOffset, wordWidth);
            float end = Math.max(Math.min(wordWidthMaxSweep, wordWidth * 0.8f), wordWidthBaseOffset);
            speed = start + intensity * (end - start);
        }

        String text = word.text;
        // The dim base is drawn first so the part the gradient leaves transparent still shows the
        // word.
        canvas.drawText(text, x, y, base);

        if (gradient != null) {
            shaderMatrix.reset();
            // The gradient is 100 px wide, so scaling by speed/100 stretches it to the band width.
            shaderMatrix.setScale(speed / 100f, 1.0f);
            // At progress 0 the band ends at x, so the clamped transparent tail covers the word.
            // At 1 it starts at x + wordWidth, so the clamped opaque head covers it. With width
            // 100, speed 100 and progress 0.5, the band spans exactly the word.
            shaderMatrix.postTranslate(x - speed + (progress * (wordWidth + speed)), 0);
            gradient.setLocalMatrix(shaderMatrix);

            p.setShader(gradient);
            // Set after the shader so the row's alpha scales the gradient.
            p.setAlpha(alpha);
            canvas.drawText(text, x, y, p);

            // The glow is drawn only while the sweep is still moving across the word.
            if (progress < 1.0f) {
                float fadeStart = 0.7f;
                float fade = opacity;
                if (progress >= fadeStart) {
                    // Over the last 30% of progress the glow fades to zero; at progress 0.85 it is
                    // halved.
                    fade *= (1.0f - (progress - fadeStart) / (1.0f - fadeStart));
                }

                int glowAlpha = (int) (alpha * Math.max(0, Math.min(1, fade)));
                int highlightBase = line_type == 1 ? highlightColor : Color.WHITE;

                // The shadow colour carries glowAlpha, so the blurred halo fades along with the
                // text.
                glow.setShadowLayer(radius, 0, 0, Color.argb(glowAlpha, Color.red(highlightBase), Color.green(highlightBase), Color.blue(highlightBase)));
                glow.setShader(gradient);
                glow.setAlpha(glowAlpha);
                canvas.drawText(text, x, y, glow);

                // Restores the constructor's 25 px shadow, because the same paint is shared by
                // every word.
                glow.setShadowLayer(25f, 0f, 0f, highlightBase);
            }

            // Only the alpha is restored; the gradient stays set on p, which is why onDraw clears
            // the shader before using that paint plainly.
            p.setAlpha(255);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Counts every frame, including frames that draw no lyrics.
        long now = System.currentTimeMillis();
        frameCount++;
        if (now - lastFpsTime >= 1000) {
            fps = frameCount;
            frameCount = 0;
            lastFpsTime = now;
        }

        // Drawing needs both the lines and their measured rows.
        if (lines.isEmpty() || layouts.isEmpty()) return;

        boolean requiresRedraw = false;
        boolean hasPartiallyTimedWord = false;

        if (isFlinging) {
            // Each frame advances the fling by one step and clamps it; when the fling ends, the
            // hide task is posted 2500 ms later.
            if (scroller.computeScrollOffset()) {
                scrollOffset = scroller.getCurrY();
                scrollOffset = Math.max(minScroll, Math.min(scrollOffset, maxScroll));
                requiresRedraw = true;
            } else {
                isFlinging = false;
                postDelayed(scrollHideTask, 2500);
            }
        }

        // Automatic following runs only when no finger or fling is moving the view.
        if (!isDragging && !isFlinging) {
            // An untimed current line leaves the scroll position where it is
            boolean followsTimedLine = true;

            if (!lines.isEmpty()) {

                int activeIndex = -1;

                // The active line is the last one whose startTime is not after positionMs; for
                // starts of 0, 5000 and 9000 at 6000 ms this is index 1. Untimed lines (-1) always
                // count as started.
                for (int i = 0; i < lines.size(); i++) {
                    if (positionMs >= lines.get(i).startTime) {
                        activeIndex = i;
                    } else {
                        break;
                    }
                }

                // Before the first line starts, the first line is treated as active.
                if (activeIndex == -1) {
                    activeIndex = 0;
                }

                LyricLine currentLine = lines.get(activeIndex);

                // An untimed active line turns off following, so the view stays wherever it was.
                if (currentLine.startTime == -1) {
                    followsTimedLine = false;
                } else {
                    Float centerVal = scrollTargets.get(currentLine);
                    float targetTextCenter = (centerVal != null) ? centerVal : 0f;

                    // Subtracting half the view height puts the target at the vertical middle of
                    // the screen.
                    float desiredDestination = targetTextCenter - (getHeight() / 2f);

                    int nextIndex = activeIndex + 1;
                    if (nextIndex < lines.size()) {
                        LyricLine nextLine = lines.get(nextIndex);

                        if (nextLine.startTime != -1) {
                            long timeToNext = nextLine.startTime - positionMs;
                            long slideDuration = 600;

                            // In the last 600 ms before the next line starts, the target slides
                            // toward that line; 150 ms before, progress is 0.75, so 75% of the way
                            // there.
                            if (timeToNext < slideDuration && timeToNext > 0) {
                                float progress = 1.0f - (timeToNext / (float) slideDuration);

                                Float nextCenterVal = scrollTargets.get(nextLine);
                                if (nextCenterVal != null) {
                                    float nextTargetCenter = nextCenterVal;
                                    float nextDestination = nextTargetCenter - (getHeight() / 2f);

                                    desiredDestination += (nextDestination - desiredDestination) * progress;
                                }
                            }
                        }
                    }

                    // Clamped so following never scrolls past the bounds that dragging also
                    // respects.
                    targetScroll = Math.max(minScroll, Math.min(desiredDestination, maxScroll));
                }
            }

            if (followsTimedLine) {
                // Moves 8% of the remaining distance each frame, so a 100 px gap closes by 8, then
                // 7.36, and so on. Within 0.5 px it snaps to the target so frames stop being
                // requested.
                float diff = targetScroll - scrollOffset;
                float threshold = 0.5f;

                if (Math.abs(diff) > threshold) {
                    float catchupSpeed = 0.08f;
                    scrollOffset += diff * catchupSpeed;
                    requiresRedraw = true;
                } else {
                    scrollOffset = targetScroll;
                }
            }
        }

        canvas.save();
        // From here on, drawing uses content coordinates.
        canvas.translate(0, -scrollOffset);

        // Rows up to four line heights beyond either edge are still drawn; other rows are skipped.
        float cullingMargin = 4 * lineHeight;
        float screenTop = scrollOffset - cullingMargin;
        float screenBottom = scrollOffset + getHeight() + cullingMargin;

        for (LyricRow layout : layouts) {
            if (layout.baselineY - lineHeight > screenBottom || layout.baselineY + lineHeight < screenTop)
                continue;

            // Untimed lines keep alpha 1; timed lines fade in before they start and fade out after
            // they end.
            float alpha = 1.0f;
            long lineStart = layout.source.startTime;

            if (lineStart != -1) {
                if (positionMs >= lineStart && positionMs <= layout.source.endTime) {
                    alpha = 1.0f;
                } else if (positionMs < lineStart) {
                    long timeUntilIn = lineStart - positionMs;

                    // Fades in over the 600 ms before the line starts; 300 ms before, alpha is
                    // 0.5.
                    if (timeUntilIn <= 600) {
                        alpha = 1.0f - (float) timeUntilIn / 600f;
                    } else {
                        alpha = 0f;
                    }
                } else if (positionMs > layout.source.endTime) {
                    long timeSinceEnd = positionMs - layout.source.endTime;
                    float fadeOut = 0f;
                    // fadeOut drops from 1 to 0 over the 400 ms after the line ends.
                    if (timeSinceEnd < 400) {
                        fadeOut = 1.0f - ((float) timeSinceEnd / 400f);
                    }

                    float fadeIn = 0f;
                    // The start of the next line, copied in onMeasure.
                    long nextLineStart = layout.nextLineStart;
                    // fadeIn stays 1 while the next line is more than 600 ms away, then drops to 0
                    // as it arrives; without a next line it is 0. Example: 300 ms before the next
                    // line and more than 400 ms after this one ended gives 0.5.
                    if (nextLineStart != -1) {
                        long timeUntilNext = nextLineStart - positionMs;
                        long transitionDuration = 600;

                        if (timeUntilNext <= transitionDuration) {
                            if (timeUntilNext > 0) {
                                fadeIn = (float) timeUntilNext / transitionDuration;
                            } else {
                                fadeIn = 0f;
                            }
                        } else {
                            fadeIn = 1.0f;
                        }
                    }
                    alpha = Math.max(fadeOut, fadeIn);
                } else {
                    alpha = 0f;
                }
            }

            alpha = Math.max(0.0f, Math.min(1.0f, alpha));

            // rightAligned rows are fixed at 0.85; other rows scale from 9/11 to 1 with alpha, so
            // with the 1.1 paint size they range from 0.9× to 1.1× the base size, and alpha 0.5
            // gives exactly the base size.
            float targetScale = layout.source.rightAligned ? 0.85f : (0.81818175f + (alpha * 0.18181825f));

            // Untimed lines are checked first, because the time comparisons below treat a start of
            // -1 as always reached.
            boolean isInstrumental = layout.source.startTime == -1;
            boolean isOnNow = positionMs >= layout.source.startTime && positionMs <= layout.source.endTime;
            boolean isOnPast = positionMs > layout.source.endTime;

            boolean isHighlighted = (layout.source.type == 2);

            Paint basePaint = layout.source.rightAligned ? paintCurrentBlur : paintCurrent;
            Paint dimPaint = layout.source.rightAligned ? paintDimmedBlur : paintDimmed;
            Paint sweptPaint = layout.source.rightAligned ? paintSecondaryAltBlur : paintSecondaryAlt;

            int animatedLineAlpha = 255;

            // Ended, left-aligned, timed lines map alpha onto 102–255; non-smooth lines cube it
            // first, so alpha 0.5 gives 178 when smooth and 121 when not.
            if (!layout.source.rightAligned && isOnPast && layout.source.startTime != -1) {
                float floatAlpha = alpha;
                if (!layout.source.smooth) {
                    floatAlpha = (float) Math.pow(floatAlpha, 3);
                }
                animatedLineAlpha = Math.max(102, Math.min(255, (int) (floatAlpha * 153f + 102f)));
            }

            // Right-aligned rows carry a centring offset; all other rows start at the padding.
            float currentX = horizontalPadding + layout.offsetX;

            canvas.save();

            // Scaling around the row's left baseline point keeps its start and baseline in place.
            canvas.scale(targetScale, targetScale, currentX, layout.baselineY);

            for (LyricWord word : layout.words) {
                float wordWidth = word.width;
                // Matches the 1.25 horizontal stretch of the Blur paints that rightAligned rows
                // use.
                if (layout.source.rightAligned) {
                    wordWidth *= 1.25f;
                }

                int wordAlpha = 255;

                // rightAligned words are drawn at alpha 120; both paints are put back after the
                // word.
                if (layout.source.rightAligned) {
                    wordAlpha = 120;
                    basePaint.setAlpha(wordAlpha);
                    dimPaint.setAlpha(wordAlpha);
                }

                String text = word.text;

                if (isInstrumental) {
                    canvas.drawText(text, currentX, layout.baselineY, basePaint);

                } else if (isOnNow && positionMs >= word.timeMs) {
                    // Inside the active line, a word whose time has come is swept or drawn fully
                    // lit.
                    if (layout.source.rightAligned) {
                        long startTime = layout.source.startTime;
                        long endTime = layout.source.endTime;
                        long duration = endTime - startTime;

                        float fadeOutAlpha = 1.0f;
                        if (duration > 0) {
                            // rightAligned lines fade their sweep over the last 10% of the line;
                            // at 95% the alpha becomes 60.
                            float progress = (float) (positionMs - startTime) / duration;
                            if (progress > 0.90f) {
                                fadeOutAlpha = 1.0f - ((progress - 0.90f) / 0.10f);
                                if (fadeOutAlpha < 0) fadeOutAlpha = 0;
                            }
                        }

                        drawSweptWord(canvas, word, layout, currentX, layout.baselineY, wordWidth, (int) (wordAlpha * fadeOutAlpha));

                        hasPartiallyTimedWord = true;
                    } else {
                        if (layout.source.smooth) {
                            // Swept words keep the redraw loop running until the line ends.
                            drawSweptWord(canvas, word, layout, currentX, layout.baselineY, wordWidth, 255);
                            hasPartiallyTimedWord = true;
                        } else if (isHighlighted) {
                            // The swept paint has no colour of its own and may keep a smooth
                            // word's gradient, so it is drawn plainly in the highlight colour.
                            sweptPaint.setShader(null);
                            // Non-smooth highlighted lines show reached words in solid highlight
                            // colour.
                            sweptPaint.setColor(highlightColor);
                            canvas.drawText(text, currentX, layout.baselineY, sweptPaint);
                        } else {
                            canvas.drawText(text, currentX, layout.baselineY, basePaint);
                        }
                    }
                } else if (isOnNow) {
                    // Words of the active line that have not been reached yet stay dim.
                    canvas.drawText(text, currentX, layout.baselineY, dimPaint);
                } else if (isOnPast) {
                    // Ended lines that are still visible are drawn solid at the faded alpha; once
                    // nearly invisible, they fall back to the dim paint.
                    if (alpha > 0.01f) {
                        if (isHighlighted) {
                            basePaint.setColor(highlightColor);
                        } else {
                            basePaint.setColor(Color.WHITE);
                        }
                        int finalAlpha = animatedLineAlpha;
                        if (layout.source.rightAligned) {
                            // animatedLineAlpha stays 255 for rightAligned rows, so this gives
                            // 120.
                            finalAlpha = (int) ((wordAlpha / 255f) * (animatedLineAlpha / 255f) * 255f);
                        }
                        basePaint.setAlpha(finalAlpha);
                        canvas.drawText(text, currentX, layout.baselineY, basePaint);
                        // Colour and alpha are reset because basePaint is shared with the other
                        // rows.
                        basePaint.setAlpha(255);
                        basePaint.setColor(Color.WHITE);
                    } else {
                        canvas.drawText(text, currentX, layout.baselineY, dimPaint);
                    }
                } else {
                    // Upcoming plain lines brighten from 102 to 255 as they fade in; smooth and
                    // rightAligned lines stay dim until they start.
                    if (alpha > 0.0f && !layout.source.smooth && !layout.source.rightAligned) {
                        basePaint.setAlpha(Math.max(102, Math.min(255, (int) (alpha * 153f + 102f))));
                        canvas.drawText(text, currentX, layout.baselineY, basePaint);
                        basePaint.setAlpha(255);
                    } else {
                        canvas.drawText(text, currentX, layout.baselineY, dimPaint);
                    }
                }

                // dimPaint goes back to the constructor's 102.
                if (layout.source.rightAligned) {
                    basePaint.setAlpha(255);
                    dimPaint.setAlpha(102);
                }

                // Advances by the measured width, stretched for rightAligned rows.
                currentX += wordWidth;
            }

            canvas.restore();
            // A row still fading keeps frames coming, using the same flag as swept words.
            if (alpha > 0f && alpha < 1f) {
                hasPartiallyTimedWord = true;
            }
        }

        canvas.restore();

        // Drawn after the restore, so the FPS text stays fixed on screen, 50 px from the right
        // edge at baseline 100.
        String fpsText = fps + "";
        canvas.drawText(fpsText, getWidth() - 50, 100, paintFps);

        // Frames repeat only while something is moving; otherwise the view waits for the next
        // outside invalidate.
        if (requiresRedraw || hasPartiallyTimedWord) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes both sizes as given and does not measure content for a wrap size; only the rows
        // are computed here.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Without a width or any lines, the rows and caches are left as they were.
        if (w <= 0 || lines.isEmpty()) {
            setMeasuredDimension(w, h);
            return;
        }

        layouts.clear();
        lineCenters.clear();
        scrollTargets.clear();

        // Rows wrap at the view width less the padding on both sides.
        float maxWidth = w - horizontalPadding * 2;
        if (maxWidth > 0) {
            float wrapY = 0f;

            LyricLine prevLine = null;

            for (int i = 0; i < lines.size(); i++) {
                LyricLine line = lines.get(i);

                // Each row copies the following line's start so onDraw can fade ended rows without
                // looking up the list.
                long nextLineStart = -1;
                if (i + 1 < lines.size()) {
                    nextLineStart = lines.get(i + 1).startTime;
                }

                List<LyricWord> currentChunk = new ArrayList<>();
                float rowWidth = 0f;
                float lineStartY = -1f;
                float lastRowBaselineY = -1f;

                // rightAligned words take 1.0625 of their width for wrapping, which is 1.25
                // stretch × 0.85 scale, matching how they are drawn.
                float widthScaling = line.rightAligned ? 1.0625f : 1.0f;

                int j = 0;
                while (j < line.words.size()) {
                    // Words are grouped until one ends with a space, ideographic space or hyphen
                    List<LyricWord> group = new ArrayList<>();
                    // Widths are measured with paintCurrent at full size and stored on the word,
                    // and onDraw advances x by them.
                    LyricWord firstWord = line.words.get(j);
                    // The measured pixel width is stored in width, and onDraw advances x by it.
                    firstWord.width = paintCurrent.measureText(firstWord.text);
                    group.add(firstWord);
                    float groupWidth = firstWord.width * widthScaling;
                    j++;

                    // A word joins the group until a word ends with a space, ideographic space or
                    // hyphen, so syllables of one word never split across rows.
                    while (j < line.words.size() && !group.get(group.size() - 1).text.endsWith(" ") && !group.get(group.size() - 1).text.endsWith("\u3000") && !group.get(group.size() - 1).text.endsWith("-")) {
                        LyricWord next = line.words.get(j);
                        next.width = paintCurrent.measureText(next.text);
                        group.add(next);
                        groupWidth += next.width * widthScaling;
                        j++;
                    }

                    // Wraps only when the row already has words, so a group wider than maxWidth
                    // still gets a row of its own, unbroken.
                    if (rowWidth + groupWidth > maxWidth && !currentChunk.isEmpty()) {
                        LyricRow row = new LyricRow(line, new ArrayList<>(currentChunk));

                        if (line.rightAligned) {
                            // Centres the row; the padding is subtracted because onDraw adds it
                            // back. With w 1080 and rowWidth 600 this gives 192, so the row starts
                            // at x 240.
                            row.offsetX = (w - rowWidth) / 2f - horizontalPadding;
                        } else {
                            row.offsetX = 0;
                        }

                        float linegap = 0f;
                        // Gaps apply only between left-aligned rows: a continuation of the same
                        // line gets sameSingerGap, a new line gets otherSingerGap.
                        if (prevLine != null && !line.rightAligned && !prevLine.rightAligned) {
                            if (prevLine == line) {
                                linegap = sameSingerGap;
                            } else {
                                linegap = otherSingerGap;
                            }
                        }

                        wrapY += linegap;

                        if (lineStartY == -1f) lineStartY = wrapY;
                        lastRowBaselineY = wrapY;
                        row.baselineY = lastRowBaselineY;
                        row.nextLineStart = nextLineStart;
                        layouts.add(row);

                        // Right-aligned rows advance by 85% of lineHeight, matching their 0.85
                        // draw scale.
                        wrapY += (line.rightAligned ? lineHeight * 0.85f : lineHeight);

                        currentChunk.clear();
                        rowWidth = 0f;
                        prevLine = line;
                    }

                    currentChunk.addAll(group);
                    rowWidth += groupWidth;
                }

                // Flushes the remaining words as the last row; a line with no words gets no row
                // and no centre.
                if (!currentChunk.isEmpty()) {
                    LyricRow row = new LyricRow(line, new ArrayList<>(currentChunk));

                    if (line.rightAligned) {
                        row.offsetX = (w - rowWidth) / 2f - horizontalPadding;
                    } else {
                        row.offsetX = 0;
                    }

                    if (prevLine != null && !line.rightAligned && !prevLine.rightAligned) {
                        float linegap = 0f;
                        if (prevLine == line) {
                            linegap = sameSingerGap;
                        } else {
                            linegap = otherSingerGap;
                        }
                        wrapY += linegap;
                    }

                    if (lineStartY == -1f) lineStartY = wrapY;
                    lastRowBaselineY = wrapY;
                    row.baselineY = lastRowBaselineY;
                    row.nextLineStart = nextLineStart;
                    layouts.add(row);

                    wrapY += (line.rightAligned ? lineHeight * 0.85f : lineHeight);

                    prevLine = line;
                }

                // With rows at 0 and 80 the centre is 40; a single-row line is centred on its own
                // baseline.
                if (lineStartY != -1f && lastRowBaselineY != -1f) {
                    lineCenters.put(line, (lineStartY + lastRowBaselineY) / 2f);
                }
            }

            contentHeight = wrapY;

            // A second pass is needed because a target may depend on the previous line's centre.
            for (int i = 0; i < lines.size(); i++) {
                LyricLine line = lines.get(i);
                Float centerVal = lineCenters.get(line);
                float center = (centerVal != null) ? centerVal : 0f;

                // Untimed lines get their own centre, although onDraw does not follow them.
                if (line.startTime == -1) {
                    scrollTargets.put(line, center);
                } else {
                    // A line that overlaps the previous one is centred between both
                    boolean blendWithPrevious = true;

                    if (i > 0) {
                        LyricLine prev = lines.get(i - 1);
                        // A line that starts at or after the previous line's end is not blended.
                        if (line.startTime >= prev.endTime) {
                            blendWithPrevious = false;
                        }
                    }

                    float finalTarget = center;

                    // If the line also overlaps the line two back, it targets the previous line's
                    // centre alone rather than a midpoint.
                    if (i > 1) {
                        LyricLine prevPrev = lines.get(i - 2);
                        if (line.startTime < prevPrev.endTime) {
                            Float tVal = lineCenters.get(lines.get(i - 1));
                            if (tVal != null) {
                                finalTarget = tVal;
                            }
                            blendWithPrevious = false;
                        }
                    }

                    // Otherwise an overlapping line targets the midpoint of its own and the
                    // previous centre; 400 and 480 give 440.
                    if (blendWithPrevious && i > 0) {
                        Float tVal = lineCenters.get(lines.get(i - 1));
                        if (tVal != null) {
                            finalTarget = (center + tVal) / 2f;
                        }
                    }

                    scrollTargets.put(line, finalTarget);
                }
            }
        }

        // Bounds are recomputed on every measure, including the early paths that skip layout.
        updateScrollBounds(h);
        setMeasuredDimension(w, h);
    }

    /**
     * Lets the first row reach the middle of the screen (minScroll is minus half the height) and
     * the last row reach it too. For h 2000 and contentHeight 5000 the range is −1000 to 4000.
     */
    public final void updateScrollBounds(int viewHeight) {
        // With no content, scrolling is pinned to 0.
        if (contentHeight <= 0) {
            minScroll = 0;
            maxScroll = 0;
            return;
        }

        float topPadding = viewHeight / 2f;
        float bottomPadding = viewHeight / 2f;

        minScroll = -topPadding;
        maxScroll = contentHeight - bottomPadding;
        // Keeps the range from inverting.
        if (maxScroll < minScroll) maxScroll = minScroll;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        if (w > 0) {
            // Stops run from opaque at 0 through fading alpha to transparent at 1; CLAMP keeps the
            // left of the band opaque and the right transparent.
            int[] colorsPlain = {Color.WHITE, Color.argb(220, 255, 255, 255), Color.argb(100, 255, 255, 255), Color.TRANSPARENT};
            float[] positions = {0f, 0.3f, 0.7f, 1f};
            int[] colorsHighlight = {highlightColor, Color.argb(220, 0, 229, 255), Color.argb(100, 0, 229, 255), Color.TRANSPARENT};

            // Both gradients span 0 to 100 px; drawSweptWord scales and moves them per word.
            gradientPlain = new LinearGradient(
                    0, 0, 100, 0,
                    colorsPlain,
                    positions,
                    Shader.TileMode.CLAMP
            );

            gradientHighlight = new LinearGradient(
                    0, 0, 100, 0,
                    colorsHighlight,
                    positions,
                    Shader.TileMode.CLAMP
            );
        }

        // Uses the current contentHeight, so the bounds follow a height change before the next
        // measure.
        updateScrollBounds(h);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // GestureDetector returns the LyricsTapDetector listener's result, which marks this
        // gesture as a tap.
        boolean wasTap = gestureDetector.onTouchEvent(event);

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            // A touch stops any fling, cancels a pending hide and returns true so the rest of the
            // gesture is delivered here.
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                isFlinging = false;
                scroller.forceFinished(true);
                removeCallbacks(scrollHideTask);
                lastTouchY = event.getY();
                return true;

            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, which moves the content up.
                float dy = lastTouchY - event.getY();

                scrollOffset += dy;

                scrollOffset = Math.max(minScroll, Math.min(scrollOffset, maxScroll));

                lastTouchY = event.getY();
                postInvalidateOnAnimation();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap ends dragging without a fling.
                if (wasTap) {
                    isDragging = false;
                    removeCallbacks(scrollHideTask);
                    postInvalidateOnAnimation();
                } else {
                    // Velocity in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();

                    if (Math.abs(velocityY) > minFlingVelocity) {
                        isFlinging = true;
                        int startY = (int) scrollOffset;
                        // The velocity is negated because a swipe up (negative y velocity) must
                        // increase scrollOffset; the bounds stop the fling, and onDraw reads each
                        // step.
                        scroller.fling(0, startY, 0, (int) -velocityY, 0, 0, (int) minScroll, (int) maxScroll);
                        postInvalidateOnAnimation();
                    } else {
                        // A slow release schedules the hide task 2500 ms later.
                        postDelayed(scrollHideTask, 2500);
                    }
                }

                // Recycled after either branch so the next gesture obtains a fresh tracker.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
        }
        // Other actions, such as extra pointers, go to the default handling.
        return super.onTouchEvent(event);
    }

}
