/*
 * Adds a tab's item to the strip as an inactive tab when its show animation starts, and refreshes
 * the quick controls when the animation ends.
 */
package app.core;

import android.animation.Animator;

final class TabShowListener implements Animator.AnimatorListener {
    private TabBar.TabItemView tabItem;
    private TabBar tabBar;

    TabShowListener(TabBar bar, BrowserTab browserTab, TabBar.TabItemView tabItemView) {
        tabBar = bar;
        tabItem = tabItemView;
    }

    public final void onAnimationCancel(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        tabBar.quickControls.refresh();
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    /**
     * Adds the item at the start so the animated view is in the strip; setActivated comes after
     * adding because it needs layout params.
     */
    public final void onAnimationStart(Animator animation) {
        TabBar.TabItemView tabItemView = tabItem;
        TabContainer container = tabBar.tabContainer;
        container.tabStrip.addView(tabItemView);
        tabItemView.setActivated(false);
    }
}
