package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Animated background of the status shield (StatusFragment). Over the background colour that the
 * fragment sets from the licence status, a soft light moves from side to side (HORIZONTAL) or
 * pulses in the middle (CENTER, when the shield is moved to the centre). start and stop follow
 * the fragment's visibility.
 */
public class ShieldView extends View {

    public enum AnimationType {
        CENTER,
        HORIZONTAL
    }

    private AnimationType animationType = AnimationType.HORIZONTAL;

    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ValueAnimator animator;

    private float phase;

    public ShieldView(Context context) {
        this(context, null);
    }

    public ShieldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lightPaint.setColor(0x22FFFFFF);
    }

    public final void setAnimationType(AnimationType type) {
        if (type == null || type == animationType) {
            return;
        }
        animationType = type;
        invalidate();
    }

    public final AnimationType getAnimationType() {
        return animationType;
    }

    public final void start() {
        if (animator != null) {
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.setDuration(3000L);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            phase = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator = valueAnimator;
        valueAnimator.start();
    }

    public final void stop() {
        ValueAnimator valueAnimator = animator;
        animator = null;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (animationType == AnimationType.CENTER) {
            float radius = Math.min(width, height) * (0.25f + 0.15f * phase);
            canvas.drawCircle(width / 2.0f, height / 2.0f, radius, lightPaint);
        } else {
            float radius = Math.min(width, height) * 0.35f;
            canvas.drawCircle(radius + (width - 2.0f * radius) * phase, height / 2.0f, radius, lightPaint);
        }
    }
}
