/*
 * A one-shot global layout listener. It waits until the watched view has been measured with a
 * non-zero width and height, then unregisters itself and gives the scroll view top padding equal
 * to the fragment's action bar size.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

public final class PaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final FamilyRulesDetailsFragment fragment;
    private final NestedScrollView scrollView;

    public PaddingLayoutListener(View view, FamilyRulesDetailsFragment fragment, NestedScrollView scrollView) {
        this.view = view;
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public final void onGlobalLayout() {
        // Layout passes with a zero dimension are ignored, and the listener stays registered for
        // the next pass. The listener is removed before padding is set, so the relayout caused by
        // the padding does not run this code again.
        if (this.view.getMeasuredWidth() > 0 && this.view.getMeasuredHeight() > 0) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.scrollView.setPadding(0, this.fragment.getActionBarSize(), 0, 0);
        }
    }
}
