/*
 * Installs a round-rect hook that draws through the canvas's own drawRoundRect, using the one
 * radius for both the x and y corners.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class RoundRectRendererSetup extends CardViewBaseDelegate {
    @Override
    public void installHooks() {
        RenderHooks.roundRectHook = new RenderHooks.RoundRectHook() {
            @Override
            public void draw(Canvas canvas, RectF bounds, float radius, Paint paint) {
                canvas.drawRoundRect(bounds, radius, radius, paint);
            }
        };
    }
}
