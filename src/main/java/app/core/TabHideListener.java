/*
 * Finishes closing a tab once its hide animation ends. It removes the item from the strip and from
 * tabViews, then refreshes the quick controls.
 */
package app.core;

import android.animation.Animator;

final class TabHideListener implements Animator.AnimatorListener {
    private BrowserTab tab;
    private TabBar.TabItemView tabItem;
    private TabBar tabBar;

    TabHideListener(TabBar bar, TabBar.TabItemView tabItemView, BrowserTab browserTab) {
        tabBar = bar;
        tabItem = tabItemView;
        tab = browserTab;
    }

    public final void onAnimationCancel(Animator animation) {
    }

    public final void onAnimationEnd(Animator animation) {
        TabBar bar = tabBar;
        TabBar.TabItemView tabItemView = tabItem;
        BrowserTab tab2 = tab;
        TabContainer container = bar.tabContainer;
        int indexOfChild = container.tabStrip.indexOfChild(tabItemView);
        int index = container.selectedIndex;
        // Keeps the selection on the same tab. Removing the selected item clears it to -1. With
        // selection 3, removing item 1 makes it 2. Items after the selection leave it unchanged.
        if (indexOfChild == index) {
            container.selectedIndex = -1;
        } else if (indexOfChild < index) {
            container.selectedIndex = index - 1;
        }
        container.tabStrip.removeView(tabItemView);
        bar.tabViews.remove(tab2);
        bar.quickControls.refresh();
    }

    public final void onAnimationRepeat(Animator animation) {
    }

    public final void onAnimationStart(Animator animation) {
    }
}
