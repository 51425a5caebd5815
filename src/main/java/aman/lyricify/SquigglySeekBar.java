package aman.lyricify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar whose played part is drawn as a wave. While animating is true (the song plays) the
 * wave runs along the bar; otherwise it stands still. The part not yet played is a straight line.
 */
public class SquigglySeekBar extends SeekBar {
    /** Wave length and height, in dp. */
    public static final float WAVE_LENGTH_DP = 24f;
    public static final float AMPLITUDE_DP = 3f;
    /** How far the wave moves per second, in wave lengths. */
    public static final float SPEED = 0.75f;

    public boolean animating = false;

    public final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path wave = new Path();
    public final float density;
    /** Wave phase in wave lengths, and the time it was last advanced. */
    public float phase;
    public long lastFrameNanos;

    public SquigglySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public SquigglySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        playedPaint.setStyle(Paint.Style.STROKE);
        playedPaint.setStrokeCap(Paint.Cap.ROUND);
        playedPaint.setStrokeWidth(4f * density);
        playedPaint.setColor(Color.WHITE);
        restPaint.setStyle(Paint.Style.STROKE);
        restPaint.setStrokeCap(Paint.Cap.ROUND);
        restPaint.setStrokeWidth(4f * density);
        restPaint.setColor(Color.argb(77, 255, 255, 255));
        thumbPaint.setColor(Color.WHITE);
        // The bar draws itself; the stock track and thumb stay invisible but keep touch handling.
        setProgressDrawable(new ColorDrawable(Color.TRANSPARENT));
        setThumb(new ColorDrawable(Color.TRANSPARENT));
        setBackground(null);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        if (right <= left) {
            return;
        }
        float centerY = getHeight() / 2f;
        float fraction = getMax() > 0 ? Math.min(1f, Math.max(0f, (float) getProgress() / getMax())) : 0f;
        float x = left + (right - left) * fraction;

        long now = System.nanoTime();
        if (animating && lastFrameNanos != 0) {
            phase = (phase + SPEED * (now - lastFrameNanos) / 1e9f) % 1f;
        }
        lastFrameNanos = animating ? now : 0;

        float waveLength = WAVE_LENGTH_DP * density;
        float amplitude = AMPLITUDE_DP * density;
        wave.reset();
        wave.moveTo(left, centerY + waveY(0f, waveLength, amplitude));
        for (float px = left; px <= x; px += 2f) {
            wave.lineTo(px, centerY + waveY(px - left, waveLength, amplitude));
        }
        wave.lineTo(x, centerY + waveY(x - left, waveLength, amplitude));
        canvas.drawPath(wave, playedPaint);
        if (x < right) {
            canvas.drawLine(x, centerY, right, centerY, restPaint);
        }
        canvas.drawCircle(x, centerY, 6f * density, thumbPaint);

        if (animating) {
            postInvalidateOnAnimation();
        }
    }

    /** Height of the wave at distance dx from the bar's start. */
    public float waveY(float dx, float waveLength, float amplitude) {
        return (float) (amplitude * Math.sin(2 * Math.PI * (dx / waveLength - phase)));
    }
}
