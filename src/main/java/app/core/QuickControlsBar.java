/*
 * Presenter that puts a TabBar in the activity's action bar and keeps that action bar hidden while
 * quick controls are in use. Resume, tabs loaded, layout invalidation, controls shown and
 * fullscreen change each post a HideBarRunnable to the shared Handler, so the hide runs after the
 * current callback returns. Added and removed tabs are mirrored in the TabBar by short scale
 * animations whose listeners finish the work, and title and icon changes update the TabView found
 * in tabBar.tabMap. Tab switch and removal first cancel any running container animation and set
 * skipAnimation only for the superclass call.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

public final class QuickControlsBar extends BrowserPresenter {
    final ActionBar actionBar;
    private final Handler handler = new Handler();

    /**
     * Field initializers run after the superclass constructor, so tabContainer must already be set
     * by it when this cast runs.
     */
    private final TabManager tabManager = (TabManager) tabContainer.navigationBar;

    private PaintDrawable backgroundDrawable;

    private final TabBar tabBar;

    public QuickControlsBar(Activity activity, UiController uiController) {
        super(activity, uiController);
        tabBar = new TabBar(this.activity, this.controller, this);
        actionBar = this.activity.getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(tabBar);
        // The stored quick-controls preference is applied at construction through the same path as
        // a later fullscreen change, and it counts as false when unset.
        onFullscreenChanged(AppSettings.getInstance().prefs
                .getBoolean("enable_quick_controls", false));
    }

    @Override
    public final void onEvent(BrowserState.Event event, Bundle bundle) {
        super.onEvent(event, bundle);
        // Any event brings the action bar back while quick controls are on; a later posted hide
        // puts it away again.
        if (useQuickControls) {
            actionBar.show();
        }
    }

    @Override
    public final void onFullscreenChanged(boolean fullscreen) {
        super.onFullscreenChanged(fullscreen);
        // The hide is only posted, so when fullscreen is false the show below runs first and the
        // queued hide still runs afterwards.
        if (useQuickControls) {
            scheduleHide();
        }
        if (!fullscreen) {
            actionBar.show();
        }
        TabBar tabBar = this.tabBar;
        tabBar.useQuickControls = useQuickControls;
        // In quick-controls mode the new-tab button is removed from the layout rather than just
        // made invisible.
        tabBar.newTabButton.setVisibility(useQuickControls ? View.GONE : View.VISIBLE);
        // Every open tab re-lays itself out, since the space taken by the controls has changed.
        for (BrowserTab tab : tabList.tabs) {
            tab.updateLayout();
        }
    }

    final void scheduleHide() {
        if (useQuickControls) {
            this.handler.post(new HideBarRunnable(this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        tabManager.onResume();
        if (useQuickControls) {
            this.handler.post(new HideBarRunnable(this));
        }
    }

    @Override
    public final void onTabBarRefresh() {
        hideTitleBar();
    }

    /**
     * Both menu items are hidden for this presenter, and returning true still lets the menu show.
     */
    @Override
    public final boolean onPrepareMenu(Menu menu) {
        final MenuItem findItem = menu.findItem(R.id.menu_expand);
        if (findItem != null) {
            findItem.setVisible(false);
        }
        final MenuItem findItem2 = menu.findItem(R.id.menu_hide);
        if (findItem2 != null) {
            findItem2.setVisible(false);
        }
        return true;
    }

    @Override
    public final void onTabAdded(final BrowserTab tab) {
        final TabBar bar = this.tabBar;
        final TabBar.TabView tabView = bar.buildTabView(tab);
        // The new tab view grows horizontally from zero over 150 ms, and TabShowListener completes
        // the insertion.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(tabView, "scaleX", new float[]{0.0f, 1.0f});
        ofFloat.setDuration(150L);
        ofFloat.addListener(new TabShowListener(bar, tab, tabView));
        ofFloat.start();
    }

    @Override
    public final void onTabSwitched(final BrowserTab tab) {
        final AnimatedTabContainer container = tabContainer;
        // Cancelling the animator and zeroing the translation puts the container at rest before
        // the switch.
        if (container.animator != null) {
            container.animator.cancel();
            container.animator = null;
        }
        container.setTranslationY(0.0f);
        // skipAnimation is true only during the superclass switch and is reset on both return
        // paths.
        tabContainer.skipAnimation = true;
        super.onTabSwitched(tab);
        if ((WebTab) tab.webView == null) {
            tabContainer.skipAnimation = false;
            return;
        }
        // The selected index comes from the TabBar's own tab list, so it matches the order of the
        // views in the scroller.
        this.tabBar.tabScroller.setSelectedTab(tab == null ? -1 : this.tabBar.tabList.tabs.indexOf(tab));
        this.onTabShown(tab);
        tabContainer.skipAnimation = false;
    }

    @Override
    public final void onTabsLoaded(final List<BrowserTab> list) {
        this.tabBar.setTabs(list);
        if (useQuickControls) {
            this.handler.post(new HideBarRunnable(this));
        }
    }

    @Override
    public final void onTabRemoved(final BrowserTab tab) {
        final AnimatedTabContainer container = tabContainer;
        if (container.animator != null) {
            container.animator.cancel();
            container.animator = null;
        }
        container.setTranslationY(0.0f);
        tabContainer.skipAnimation = true;
        super.onTabRemoved(tab);
        final TabBar bar = this.tabBar;
        // If the tab has a view, it shrinks and fades over 150 ms and TabHideListener removes it;
        // with no view, the mapping is dropped at once.
        final TabBar.TabView tabViewGroup = bar.tabMap.get(tab);
        if (tabViewGroup != null) {
            final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(tabViewGroup, "scaleX", new float[]{1.0f, 0.0f});
            final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(tabViewGroup, "scaleY", new float[]{1.0f, 0.0f});
            final ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(tabViewGroup, "alpha", new float[]{1.0f, 0.0f});
            final AnimatorSet set = new AnimatorSet();
            set.playTogether(ofFloat, ofFloat2, ofFloat3);
            set.setDuration(150L);
            set.addListener(new TabHideListener(bar, tabViewGroup, tab));
            set.start();
        } else {
            bar.tabMap.remove(tab);
        }
        tabContainer.skipAnimation = false;
    }

    /**
     * Returns 0 until mainView exists.
     */
    final int getBarWidth() {
        if (mainView != null) {
            return mainView.getWidth();
        } else {
            return 0;
        }
    }

    @Override
    public final void onVisibilityChanged(final boolean b, final boolean b2) {
        // Animation is turned off before the superclass changes visibility, so the change takes
        // effect without animating.
        if (useQuickControls) {
            tabContainer.setAnimated(false);
        }
        super.onVisibilityChanged(b, b2);
    }

    @Override
    protected final void onTabPrepared(BrowserTab tab) {
        tabManager.setCurrentTab(tab);
    }

    @Override
    public final void onActionModeStarted(final ActionMode actionMode) {
        if (!tabContainer.navigationBar.isEditing()) {
            hideTitleBar();
        }
    }

    @Override
    public final boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        if (activeTab != null) {
            final View controlsButton = activeTab.webView;
            if (keyEvent.getAction() == 0) {
                // On key down with these codes, while the web view has focus and the container
                // does not, the controls are hidden and the key is consumed.
                if ((n == 19 || n == 21 || n == 61) && controlsButton != null && controlsButton.hasFocus() && !tabContainer.hasFocus()) {
                    if (useQuickControls) {
                        tabContainer.setAnimated(false);
                    }
                    // Calling the superclass directly skips this class's override, so animation is
                    // not toggled a second time.
                    super.onVisibilityChanged(false, false);
                    return true;
                }
                // Typing a character outside of editing brings up the bar and forwards the key
                if (!keyEvent.hasModifiers(4096) && (keyEvent.getUnicodeChar() > 0) && !tabContainer.navigationBar.isEditing()) {
                    if (useQuickControls) {
                        tabContainer.setAnimated(false);
                    }
                    super.onVisibilityChanged(true, false);
                    return mainView.dispatchKeyEvent(keyEvent);
                }
            }
        }
        return false;
    }

    @Override
    public final void onTabTitleUpdated(final BrowserTab tab) {
        super.onTabTitleUpdated(tab);

        final TabBar bar = this.tabBar;
        final String url = tab.getUrl();
        final String title = tab.getTitle();

        final TabBar.TabView tabViewGroup = bar.tabMap.get(tab);
        if (tabViewGroup != null) {
            // The title wins; the formatted URL is used only without a title, and with neither the
            // text is left as it was but the view is still refreshed.
            if (title != null) {
                tabViewGroup.titleView.setText(title);
            } else if (url != null) {
                final String formatted = TitleFormatter.formatUrl(url);
                tabViewGroup.titleView.setText(formatted);
            }
            tabViewGroup.refresh();
        }
    }

    @Override
    public final boolean isControlsVisible() {
        // Visibility is reported as the quick-controls flag itself, not the current state of the
        // action bar.
        return useQuickControls;
    }

    @Override
    public final void onControlsVisible(final boolean b) {
        // The hide is posted on every call, so when b is true the title bar shows now with
        // animation and the action bar hides afterwards.
        if (useQuickControls) {
            this.handler.post(new HideBarRunnable(this));
        }
        if (b) {
            if (useQuickControls) {
                tabContainer.setAnimated(true);
            }
            this.showTitleBar();
        }
    }

    @Override
    public final void onTabIconChanged(final BrowserTab tab) {
        super.onTabIconChanged(tab);

        final TabBar bar = this.tabBar;
        final Bitmap favicon = tab.getFavicon();

        final TabBar.TabView tabViewGroup = bar.tabMap.get(tab);
        if (tabViewGroup != null) {
            final Drawable read = bar.ui.createIconDrawable(favicon);
            tabViewGroup.iconView.setImageDrawable(read);
        }
    }

    @Override
    public final void onInvalidateLayout() {
        super.onInvalidateLayout();
        if (useQuickControls) {
            this.handler.post(new HideBarRunnable(this));
        }
    }

    @Override
    public final Drawable createIconDrawable(final Bitmap bitmap) {
        final Drawable[] array = new Drawable[2];
        // The rounded background is built once and shared by every icon drawable this presenter
        // returns.
        if (backgroundDrawable == null) {
            this.backgroundDrawable = new PaintDrawable();
            final Resources resources = this.activity.getResources();
            this.backgroundDrawable.getPaint().setColor(-11184811);
            this.backgroundDrawable.setCornerRadius(resources.getDimension(R.dimen.rounded_corner));
        }
        array[0] = this.backgroundDrawable;
        if (bitmap == null) {
            // A missing favicon uses defaultIcon, so the tab always shows some image.
            array[1] = defaultIcon;
        } else {
            array[1] = new BitmapDrawable(this.activity.getResources(), bitmap);
        }
        final LayerDrawable layerDrawable = new LayerDrawable(array);
        // The icon layer is inset 2 px on each side, so the background shows as a frame around it.
        layerDrawable.setLayerInset(1, 2, 2, 2, 2);
        return layerDrawable;
    }
}
