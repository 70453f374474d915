/*
 * NestedScrollView that returns false from onTouchEvent for touches that land on a chosen view, so
 * touches in that area never reach the normal scroll handling. It converts each touch Y into
 * content coordinates by adding verticalOffset, which onScrollChanged updates on every scroll.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class TouchIgnoringScrollView extends NestedScrollView {
    private int verticalOffset;
    private View ignoreView;

    public TouchIgnoringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setIgnoreView(View view) {
        this.ignoreView = view;
    }

    public final void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (ev != null) {
            float eventX = ev.getX();
            // Adding the scroll offset puts the touch in the same coordinates as the ignored
            // view's getTop and getBottom; for example, a touch at y 50 after a 200 scroll is
            // tested at 250.
            float eventY = ev.getY() + this.verticalOffset;
            View view = this.ignoreView;
            // Touches inside the ignored view are not handled by this scroll view.
            if (view != null && view.getLeft() <= eventX && view.getRight() >= eventX && view.getTop() <= eventY && view.getBottom() >= eventY) {
                return false;
            }
            return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Stores the new vertical scroll position and replaces any value set earlier through
        // setVerticalOffset.
        this.verticalOffset = t;
    }
}
