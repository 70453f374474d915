/*
 * Lays out equally sized child views as a vertical stack centred on a given top coordinate and
 * placed just beside a centre X, on the side set by the layout direction. Consecutive children are
 * offset by a spacing dimension, so they overlap when that spacing is smaller than a child.
 * onLayout sets the geometry fields that onDraw and indexAt rely on: onDraw paints the children so
 * the focused one ends up on top, and indexAt maps a y coordinate back to a child index. setOffset
 * also notifies an optional listener.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.Iterator;

public final class SpreadLayout extends BaseLayout {

    public interface OffsetListener {
        void onOffsetChanged(int i);
    }

    private final int itemSpacing;
    /**
     * Optional; when non-null, it is told each offset passed to setOffset after the base class has
     * applied it.
     */
    public OffsetListener offsetListener;

    public SpreadLayout(Context context) {
        super();
        itemSpacing = (int) context.getResources().getDimension(R.dimen.cart_item_spacing);
    }

    @Override
    public final void setOffset(int offset) {
        super.setOffset(offset);
        OffsetListener listener = this.offsetListener;
        if (listener != null) {
            listener.onOffsetChanged(offset);
        }
    }

    @Override
    public final void onLayout(int centerX, int top, boolean leftToRight, float pageTranslation, int pageWidth) {
        super.onLayout(centerX, top, leftToRight, pageTranslation, pageWidth);
        prepareLayout();

        this.lastChildWidth = this.childWidth;
        // The stack spans one full child plus one spacing per additional child. Example: three 100
        // px tall children with 20 px spacing give 140, so each child overlaps the next by 80 px.
        this.totalLength = this.childHeight + (this.childViews.size() - 1) * this.itemSpacing;

        // Children start 5 px right of centerX for left-to-right layouts, and otherwise end 5 px
        // left of it.
        this.startX = centerX + (!leftToRight ? -(this.childWidth + 5) : 5);
        // Centres the stack vertically on top; with totalLength 140, the first child starts at top
        // - 70.
        this.startOffset = top - this.totalLength / 2;

        if (this.childViews != null) {
            int y = this.startOffset;
            // Recovers the step from totalLength, and that step equals itemSpacing; a single child
            // gets step 0, which avoids dividing by zero. In the example, the children start at
            // top - 70, top - 50 and top - 30.
            int spacing = this.childViews.size() == 1 ? 0 : (this.totalLength - this.childHeight) / (this.childViews.size() - 1);
            Iterator<View> it = this.childViews.iterator();
            while (it.hasNext()) {
                View child = it.next();
                child.layout(this.startX, y, this.startX + this.childWidth, y + this.childHeight);
                y += spacing;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn until a child is focused. Children before the focus are drawn first to
        // last and those after it last to first, so in the overlapping stack each child lies under
        // its neighbour nearer the focus. The focused child is drawn last and covers both sides.
        if (this.childViews != null && this.focusedIndex >= 0) {
            int count = this.childViews.size();
            for (int i = 0; i < this.focusedIndex; i++) {
                View child = this.childViews.get(i);
                int save = canvas.save();
                // Each child draws in its own coordinates because the canvas is shifted to the
                // child's laid-out corner; restoring to the saved count undoes the shift before
                // the next child.
                canvas.translate((float)child.getLeft(), (float)child.getTop());
                child.draw(canvas);
                canvas.restoreToCount(save);
            }
            for (int i = count - 1; i > this.focusedIndex; i--) {
                View child = this.childViews.get(i);
                int save = canvas.save();
                canvas.translate((float)child.getLeft(), (float)child.getTop());
                child.draw(canvas);
                canvas.restoreToCount(save);
            }
            View focused = this.childViews.get(this.focusedIndex);
            int save = canvas.save();
            canvas.translate((float)focused.getLeft(), (float)focused.getTop());
            focused.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /**
     * Scales the distance from the stack start by child count over total length. In the example, y
     * = top gives 70 * 3 / 140 = 1, the middle child.
     */
    @Override
    protected final int indexAt(int y) {
        return (y - this.startOffset) * this.childViews.size() / this.totalLength;
    }
}
