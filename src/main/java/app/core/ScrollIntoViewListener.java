/*
 * Observes permissionsMissing for FinderSettingsFragment. Every emitted value refreshes the
 * fragment's switch, rows and button through refreshTitle, and a TRUE value also scrolls the
 * settings view down toward the missing-permissions content.
 */
package app.core;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

final class ScrollIntoViewListener<T> implements Observer {
    private FinderSettingsFragment fragment;

    final NestedScrollView scrollView;

    @Override
    public final void onChanged(final Object value) {
        final Boolean permissionsMissing = (Boolean)value;
        // Runs for TRUE and FALSE alike; only the scroll below depends on the value.
        FinderSettingsFragment.refreshTitle(this.fragment);
        Intrinsics.checkNotNullExpressionValue(permissionsMissing, "");
        if (permissionsMissing) {
            // Scrolls down to the bottom of the scroll view after 300 ms.
            this.scrollView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    final NestedScrollView target = ScrollIntoViewListener.this.scrollView;
                    final View view = (View)ScrollIntoViewListener.this.scrollView;
                    Intrinsics.checkNotNullExpressionValue(view, "scrollView");
                    // X moves the horizontal scroll back to 0 and Y moves by the view's bottom
                    // minus the current scrollY, animated over 250 ms. Example: bottom 1800 and
                    // scrollY 400 give a scroll of 1400.
                    target.smoothScrollBy(0 - target.getScrollX(), view.getBottom() - target.getScrollY(), 250);
                }
            }, 300L);
        }
    }

    /**
     * Keeps the owning fragment and its scroll view so onChanged can refresh and scroll them.
     */
    ScrollIntoViewListener(final FinderSettingsFragment fragment, final NestedScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }
}
