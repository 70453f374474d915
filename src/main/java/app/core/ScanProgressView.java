/*
 * Draws scan progress as one filled pie slice in a single paint colour. The slice runs from
 * trailingProgress to scanProgress, both fractions of a full turn, and its angles are measured
 * from the top of the view. Of the setters, only setScanProgress calls invalidate(), so new
 * trailing progress, centre or rect values appear at the next redraw.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class ScanProgressView extends View {

    private final Paint paint;

    private PointF scanCenter;

    float scanProgress;

    private float trailingProgress;

    private RectF rect;

    public ScanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Checks.paramNotNull(context, "context");
        Checks.paramNotNull(attrs, "attrs");
        this.rect = new RectF();
        this.paint = new Paint();
        Paint paint = this.paint;
        paint.setColor(androidx.core.content.ContextCompat.getColor(context, 2131099678));
    }

    public final void setScanProgress(float scanProgress) {
        this.scanProgress = scanProgress;
        invalidate();
    }

    public final void setTrailingProgress(float trailingProgress) {
        this.trailingProgress = trailingProgress;
    }

    public final float getTrailingProgress() {
        return this.trailingProgress;
    }

    public final void setScanCenter(PointF pointF) {
        this.scanCenter = pointF;
    }

    public final void setRect(RectF rectF) {
        Checks.paramNotNull(rectF, "<set-?>");
        this.rect = rectF;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        Checks.paramNotNull(canvas, "canvas");
        canvas.clipRect(0, 0, getWidth(), getHeight());
        PointF pointF = this.scanCenter;
        if (pointF != null) {
            // Shifts the canvas so the middle of the view lands on scanCenter; with no centre set,
            // the slice stays centred on the view.
            canvas.translate(pointF.x - ((float) (getWidth() / 2)), pointF.y - ((float) (getHeight() / 2)));
        }
        // The oval runs from minus the view size to twice the view size on each axis, which puts
        // its centre at the view's middle with a radius of 1.5 times the size, so the clipped
        // slice reaches the corners; any rect given to setRect is overwritten here.
        this.rect.set((float) (-getWidth()), (float) (-getHeight()), (float) (getWidth() << 1), (float) (getHeight() << 1));
        RectF rect = this.rect;
        float trailing = this.trailingProgress;
        // Example: trailing 0.25 and progress 0.75 give a start of 0.25*360-90 = 0 degrees (three
        // o'clock) and a clockwise sweep of 0.5*360 = 180 degrees.
        canvas.drawArc(rect, (trailing * 360.0f) - 90.0f, (this.scanProgress - trailing) * 360.0f, true, this.paint);
    }
}
