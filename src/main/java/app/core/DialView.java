package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round dial of the child's family-rules screen: a grey track with an arc over it for the share of
 * the daily time used (progress 0..1). While the first data loads, ChildFamilyRulesFragment sets
 * sweeping and runs sweepAnimator, whose DialSweepListener turns the arc around the dial;
 * resetSweep stops that and shows the progress again.
 */
public class DialView extends View {

    boolean sweeping;

    ValueAnimator sweepAnimator;

    private float progress;

    private float sweepFraction;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF bounds = new RectF();

    public DialView(Context context) {
        this(context, null);
    }

    public DialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 8.0f * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33000000);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF1E88E5);
    }

    public final void setProgress(float progress) {
        this.progress = Math.max(0.0f, Math.min(1.0f, progress));
        invalidate();
    }

    public final float getProgress() {
        return progress;
    }

    /** Moves the sweeping arc; fraction is the animator's value, 0..1 for one turn. */
    final void setSweepFraction(float fraction) {
        this.sweepFraction = fraction;
        invalidate();
    }

    /** Stops the loading sweep, if any, and draws the progress again. */
    public final void resetSweep() {
        sweeping = false;
        ValueAnimator animator = sweepAnimator;
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        sweepAnimator = null;
        sweepFraction = 0.0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth() / 2.0f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2.0f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2.0f;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(bounds, 0.0f, 360.0f, false, trackPaint);
        if (sweeping) {
            canvas.drawArc(bounds, -90.0f + 360.0f * sweepFraction, 360.0f * progress, false, arcPaint);
        } else if (progress > 0.0f) {
            canvas.drawArc(bounds, -90.0f, 360.0f * progress, false, arcPaint);
        }
    }
}
