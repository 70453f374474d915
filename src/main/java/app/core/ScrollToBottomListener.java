/*
 * Animator callback that toggleLearnMore attaches when a description is revealed. After the
 * fade-in finishes, it smoothly scrolls the shared NestedScrollView down.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.core.widget.NestedScrollView;

public final class ScrollToBottomListener extends AnimatorListenerAdapter {
    private NestedScrollView scrollView;

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // x resets horizontal scroll to 0; y asks for getBottom()+1000 minus scrollY. With bottom
        // 800 and scrollY 100 that is 1700px over 250 ms; NestedScrollView clamps the result to
        // its scroll range.
        NestedScrollView nestedScrollView = this.scrollView;
        // Smoothly scroll past the bottom so the newly shown text is visible.
        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), nestedScrollView.getBottom() + 1000 - nestedScrollView.getScrollY(), 250);
    }

    ScrollToBottomListener(NestedScrollView nestedScrollView) {
        this.scrollView = nestedScrollView;
    }
}
