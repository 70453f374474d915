/*
 * Runs a browser tab switcher. Opening it shrinks a snapshot of the current page into a centred
 * tab card, and picking a tab grows that tab's preview back to full screen, both played as
 * animations on an overlay. TabPreview holds the snapshot views and reuses two bitmaps between
 * renders. The tab bar and the preview are created lazily, either when message 100 arrives or on
 * the first showSwitcher call. The switching flag is set by showSwitcher and cleared by selectTab;
 * while it is set, onSizeChanged skips the superclass layout and onTabChanged saves the current
 * tab. Most overrides test whether tabBar is VISIBLE to decide whether the switcher is open.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Message;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;
import android.widget.ImageView;

public final class TabSwitcherView extends BrowserPresenter {

    /**
     * Cast once from tabContainer.toolbar so onTabChanged can call hideToolbar(0) on it.
     */
    private final ToolbarView toolbar;
    /**
     * Pixel height of the theme's action bar; tabContainer slides down by this much while a
     * non-floating action mode is shown.
     */
    private final int actionBarSize;
    /**
     * Set when a non-floating action mode starts, so onActionModeFinished knows to slide the
     * container back to zero.
     */
    private boolean toolbarHidden;

    /**
     * Created lazily and kept, so later openings reuse its views and bitmaps.
     */
    private TabPreview tabPreview;
    /**
     * Package-visible. Its visibility being VISIBLE is the test used everywhere for whether the
     * switcher is showing.
     */
    TabBarLayout tabBar;
    /**
     * True from showSwitcher until the next selectTab call.
     */
    private boolean switching = false;

    /**
     * Overlay view with two images: title shows a snapshot of the container strip, and content
     * shows a snapshot of the web view scaled by an image matrix.
     */
    static final class TabPreview {

        final View root;
        final ImageView title;
        final ImageView content;

        /**
         * Animated through setScaleFactor by an ObjectAnimator using the "scaleFactor" property
         * name.
         */
        float scaleFactor;

        /**
         * Kept between renders and reallocated only when the needed width or height changes.
         */
        private Bitmap containerBitmap;
        private Bitmap viewBitmap;

        public TabPreview(Context context) {
            root = LayoutInflater.from(context).inflate(R.layout.browser_tab_switcher_preview, null);
            title = root.findViewById(com.google.android.material.R.id.title);
            content = root.findViewById(com.google.android.material.R.id.content);
            content.setScaleType(ImageView.ScaleType.MATRIX);
            content.setImageMatrix(new Matrix());
            scaleFactor = 1.0f;

            scaleFactor = 1.0f;
            final Matrix scale = new Matrix();
            scale.postScale(scaleFactor, scaleFactor);
            content.setImageMatrix(scale);
        }

        /**
         * Builds a fresh matrix on each call. postScale has no pivot, so the image scales from its
         * top-left corner.
         */
        public void setScaleFactor(float scaleFactor) {
            this.scaleFactor = scaleFactor;
            final Matrix scale = new Matrix();
            scale.postScale(scaleFactor, scaleFactor);
            content.setImageMatrix(scale);
        }

        /**
         * Draws the container part and the web view below it into separate bitmaps. Returns
         * without drawing if either view is null.
         */
        public final void render(AnimatedTabContainer container, WebView webView) {
            if (container == null || webView == null || webView == null) {
                return;
            }

            // Height of the container part drawn above the web view
            final int offsetHeight = !container.collapsed && !container.hidden ? container.getHeightOffset() : 0;

            if (container.getWidth() > 0 && offsetHeight > 0) {
                // A new RGB_565 bitmap is allocated only when none exists or the container size
                // has changed.
                if (containerBitmap == null ||
                        containerBitmap.getWidth() != container.getWidth() ||
                        containerBitmap.getHeight() != offsetHeight) {
                    containerBitmap = (container.getWidth() > 0 && offsetHeight > 0 ?
                            Bitmap.createBitmap(container.getWidth(), offsetHeight, Bitmap.Config.RGB_565) : null);
                }

                if (containerBitmap != null) {
                    final Canvas buffer = new Canvas(containerBitmap);
                    container.draw(buffer);
                    // Detaches the bitmap from the canvas once drawing is done.
                    buffer.setBitmap(null);
                }
            } else {
                containerBitmap = null;
            }

            // Also runs with a null bitmap, which clears any earlier title image.
            title.setImageBitmap(containerBitmap);
            title.setVisibility(View.VISIBLE);


            // The part hidden under the container is left out. Example: a 1920-pixel web view
            // under a 150-pixel offset gives a 1770-pixel-high bitmap.
            final int webViewHeight = webView.getHeight() - offsetHeight;

            if (viewBitmap == null ||
                    viewBitmap.getWidth() != webView.getWidth() ||
                    viewBitmap.getHeight() != webViewHeight) {
                viewBitmap = (webView.getWidth() > 0 && webViewHeight > 0 ?
                        Bitmap.createBitmap(webView.getWidth(), webViewHeight, Bitmap.Config.RGB_565) : null);
            }

            if (viewBitmap != null) {
                final Canvas buffer = new Canvas(viewBitmap);
                // Shifts the canvas by the scroll position plus offsetHeight, so the row just
                // below the container lands at the bitmap's top edge.
                buffer.translate(-webView.getScrollX(), -webView.getScrollY() - offsetHeight);
                webView.draw(buffer);
                buffer.setBitmap(null);
            }
            content.setImageBitmap(viewBitmap);
        }
    }

    /**
     * Quick controls follow the "enable_quick_controls" preference, which defaults to false.
     */
    public TabSwitcherView(Activity activity, BrowserController2 controller) {
        super(activity, controller);

        setQuickControlsEnabled(AppSettings.getInstance().preferences.getBoolean("enable_quick_controls", false));
        toolbar = (ToolbarView) tabContainer.toolbar;

        final TypedValue tv = new TypedValue();
        // Resolves the theme dimension, then converts it to pixels with the current display
        // metrics.
        activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data,
                activity.getResources().getDisplayMetrics());
    }

    @Override
    protected final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // delayed layout message
        if (msg.what == 100) {
            // The tab bar is added hidden so it already exists when showSwitcher later only makes
            // it visible.
            if (tabBar == null) {
                tabBar = new TabBarLayout(activity, controller, this);
                overlay.addView(tabBar, layoutParams);
                tabBar.setVisibility(View.GONE);
            }

            if (tabPreview == null) {
                tabPreview = new TabPreview(activity);
                // Takes a first snapshot so the preview has content before the switcher opens.
                tabPreview.render(getTabStrip(), getWebView());
            }

        }
    }

    @Override
    public final boolean isBarHidden() {
        return false;
    }

    @Override
    public final boolean allowsTabSwitch() {
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // No key is consumed here.
        return false;
    }

    @Override
    public final void onTabAdded(BrowserTab tab) {
        super.onTabAdded(tab);
        // Asks for the delayed layout only once the tab strip has a height and no tab bar exists
        // yet.
        if (tabBar == null && getTabStrip().getHeight() > 0) {
            // delayed layout message
            handler.sendEmptyMessage(100);
        }
    }

    @Override
    public final void onSizeChanged(boolean fullscreen, boolean requestLayout) {
        // In switcher mode the toolbar is forced visible even when the superclass resize is
        // skipped.
        if (tabSwitcherMode) {
            tabContainer.toolbar.setVisibility(View.VISIBLE);
        }

        // While the switcher is animating, the superclass size handling is skipped.
        if (switching) {
            return;
        }
        super.onSizeChanged(fullscreen, requestLayout);
    }

    @Override
    public final void onTabsClosed() {
        exitTabSwitcher();
    }

    @Override
    public final void onTabsDismissed() {
        exitTabSwitcher();
    }

    @Override
    public final boolean handleBackPress() {
        // With the switcher open, back reselects the current tab with animation, which closes the
        // switcher instead of navigating.
        if (tabBar != null && tabBar.getVisibility() == View.VISIBLE) {
            int index = controller.getTabList().selectedIndex;
            tabBar.switcher.selectTab(index, true);
            return true;
        }
        return super.handleBackPress();
    }

    @Override
    public final void onTabChanged(BrowserTab tab) {
        // Stops any running container animation and resets its offset, so the new tab starts with
        // the container in place; animating stays true until the update ends.
        final Animator animator = tabContainer.animator;
        if (animator != null) {
            animator.cancel();
            tabContainer.animator = null;
        }
        tabContainer.setTranslationY(0.0f);
        tabContainer.animating = true;
        super.onTabChanged(tab);

        if (switching) {
            // While the switcher flow is active, currentTab is saved before the views change.
            saveTab(currentTab);
        }

        final WebTab webTab = (WebTab) tab.webTab;

        if (webTab == null) {
            return;
        }

        if (tabSwitcherMode) {
            // Removing and re-adding the overlay view makes it the last child of contentView,
            // drawn above the others. This only happens when it already has a parent.
            if (tabOverlay.view.getParent() != null) {
                contentView.removeView(tabOverlay.view);
                contentView.addView(tabOverlay.view);
            }
            // In switcher mode the web tab gets no title bar, and the toolbar is shown only while
            // tabView is visible.
            webTab.setTitleBar(null);
            if (tabContainer.tabView != null && tabContainer.tabView.getVisibility() == View.VISIBLE) {
                tabContainer.toolbar.setVisibility(View.VISIBLE);
            } else {
                tabContainer.toolbar.setVisibility(View.GONE);
            }
        } else {
            webTab.setTitleBar(tabContainer);
        }

        toolbar.hideToolbar(0);
        updateTabState(tab);
        tabContainer.animating = false;
    }

    @Override
    public final void onPrepareMenu(BrowserTab tab, Menu menu) {
        // Page info and desktop mode are hidden while the tab bar is visible; desktop mode also
        // needs a tab.
        final MenuItem siteSettings = menu.findItem(R.id.page_info);
        if (siteSettings != null) {
            siteSettings.setVisible(tabBar == null || tabBar.getVisibility() != View.VISIBLE);
        }

        final MenuItem desktop_mode = menu.findItem(R.id.desktop_mode);
        if (desktop_mode != null) {
            desktop_mode.setVisible(tab != null && (tabBar == null || tabBar.getVisibility() != View.VISIBLE));
        }

        final MenuItem menuLastTab = menu.findItem(R.id.menu_last_tabs);
        if (menuLastTab != null) {
            menuLastTab.setVisible(false);
        }

        final MenuItem tabslayer = menu.findItem(R.id.tabs_menu);
        if (tabslayer != null && !tabSwitcherMode) {
            tabslayer.setVisible(false);
        }

        final MenuItem findInPage = menu.findItem(R.id.find_in_page);
        if (findInPage != null) {
            findInPage.setVisible(false);
        }

        final MenuItem settings = menu.findItem(R.id.settings);
        if (settings != null) {
            // Enabled only with a tab and more than one switcher tab.
            settings.setEnabled(tab != null && switcherTabs.tabs.size() > 1);
        }

        // With the switcher open, only the searchable group stays visible.
        if (tabBar != null && tabBar.getVisibility() == View.VISIBLE) {
            menu.setGroupVisible(R.id.main_menu_group, false);
            menu.setGroupVisible(R.id.other_menu_group, false);
            menu.setGroupVisible(R.id.bookmarks_menu_group, false);
            menu.setGroupVisible(R.id.searchable_menu_group, true);
        }
    }

    @Override
    public final boolean onCreateMenu(Menu menu) {
        // Builds the menu with the same rules as onPrepareMenu for the current tab.
        onPrepareMenu(currentTab, menu);
        return true;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        // Any item except exit_tabs closes the switcher at once on the selected tab. Returning
        // false leaves the item unconsumed.
        if (tabBar != null && tabBar.getVisibility() == View.VISIBLE &&
                item.getItemId() != R.id.exit_tabs) {
            int index = controller.getTabList().selectedIndex;
            selectTab(index, false);
        }
        return false;
    }


    @Override
    public final void onActionModeStarted(ActionMode mode) {
        // Outside tab mode, an action mode just closes the switcher.
        if (!isInTabMode()) {
            exitTabSwitcher();
            return;
        }

        // Floating action modes exist only from API 23; in that case the container stays where it
        // is.
        final boolean floating = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                mode.getType() == ActionMode.TYPE_FLOATING;

        if (!floating) {
            toolbarHidden = true;
            tabContainer.animate().translationY(actionBarSize);
        }
    }

    @Override
    public final void onActionModeFinished(boolean closed) {
        // Slides the container back if a non-floating mode had moved it down.
        if (toolbarHidden) {
            tabContainer.animate().translationY(0);
        }

        if (closed) {
            // After the mode closes, toolbar visibility again follows tabView, as in onTabChanged.
            if (tabSwitcherMode) {
                if (tabContainer.tabView != null && tabContainer.tabView.getVisibility() == View.VISIBLE) {
                    tabContainer.toolbar.setVisibility(View.VISIBLE);
                } else {
                    tabContainer.toolbar.setVisibility(View.GONE);
                }
            }
            hideToolbar();
        }
    }

    @Override
    public final boolean canGoBack() {
        // Back navigation is refused while the switcher is showing.
        return super.canGoBack() && (tabBar == null || tabBar.getVisibility() != View.VISIBLE);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        int index = controller.getTabList().selectedIndex;
        // Animates only when becoming visible. When hidden, selectTab(index, false) restores the
        // content view at once.
        selectTab(index, visible);
    }

    @Override
    public final void onPanelChanged(boolean expanded) {
        if (expanded) {
            hideToolbar();
        }
    }

    /**
     * Sets switching, shows the tab bar, snapshots the page, then animates the snapshot into a
     * centred card and removes the preview.
     */
    final void showSwitcher() {
        switching = true;
        controller.setSwitcherOpen(true);

        // First call creates the bar. Later calls reshow it at full alpha and select the active
        // tab's position, or -1 when there is none.
        if (tabBar == null) {
            tabBar = new TabBarLayout(activity, controller, this);
            overlay.addView(tabBar, layoutParams);
        } else {
            tabBar.setVisibility(View.VISIBLE);
            tabBar.setAlpha(1.0f);
            final TabStrip list = tabBar.list;
            final TabList tabs = tabBar.controller.getTabList();
            final BrowserTab active = tabBar.switcher.getActiveTab();
            list.selectPosition(active == null ? -1 : tabs.tabs.indexOf(active));
        }

        currentTab.release();

        // A reused preview is reset to full alpha and scale 1 because the last animation faded and
        // scaled it.
        if (tabPreview == null) {
            tabPreview = new TabPreview(activity);
        } else {
            tabPreview.root.setAlpha(1.0f);
            tabPreview.title.setAlpha(1.0f);
            tabPreview.setScaleFactor(1.0f);
        }

        // Must run before contentView is hidden, because render draws the live views.
        tabPreview.render(getTabStrip(), getWebView());

        // Added only when unattached, since a view that already has a parent cannot be added
        // again.
        if (tabPreview.root.getParent() == null) {
            overlay.addView(tabPreview.root, layoutParams);
        }

        overlay.setVisibility(View.VISIBLE);
        overlay.bringToFront();

        // Laid out by hand to the content size so the animators start from correct bounds.
        tabPreview.root.layout(0, 0, contentView.getWidth(), contentView.getHeight());

        // Start rectangle: the full content area below the tab strip.
        final int strtY = getTabStrip().getHeight();
        final int strtX = 0;
        final int endY = contentView.getHeight();
        final int endX = contentView.getWidth();

        final int margin = activity.getResources().getDimensionPixelSize(R.dimen.preference_fixed_small);
        final int tabWidth = activity.getResources().getDimensionPixelSize(R.dimen.tab_width);
        final int tabHeight = activity.getResources().getDimensionPixelSize(R.dimen.tab_height);

        // Example: content 1080x1920, card 360x600, margin 16 gives left (1080-360)/2 = 360 and
        // top (1920-616)/2+16 = 668.
        final int left = (contentView.getWidth() - tabWidth) / 2;
        final int top = (endY - (margin + tabHeight)) / 2 + margin;

        // Card width over content width, for example 360/1080 ≈ 0.333.
        final float scaling = (float) tabWidth / (float) contentView.getWidth();

        saveTab(currentTab);
        contentView.setVisibility(View.GONE);

        // Plays a 200 ms shrink of bounds, scale and title alpha, then a 100 ms fade of the
        // preview. At the end the preview is removed and the tab bar gets focus.
        final AnimatorSet set = new AnimatorSet();
        final AnimatorSet toolbarSet = new AnimatorSet();

        final ObjectAnimator left_animator = ObjectAnimator.ofInt(tabPreview.content, "left",
                strtX, left);
        final ObjectAnimator top_animator = ObjectAnimator.ofInt(tabPreview.content, "top",
                strtY, top);
        final ObjectAnimator right_animator = ObjectAnimator.ofInt(tabPreview.content, "right",
                endX, left + tabWidth);
        final ObjectAnimator bottom_animator = ObjectAnimator.ofInt(tabPreview.content, "bottom",
                endY, tabHeight + top);
        final ObjectAnimator title_animator = ObjectAnimator.ofFloat(tabPreview.title, "alpha",
                1.0f, 0.0f);
        final ObjectAnimator scaling_animator = ObjectAnimator.ofFloat(tabPreview, "scaleFactor",
                1.0f, scaling);
        final ObjectAnimator fade = ObjectAnimator.ofFloat(tabPreview.root, "alpha",
                1.0f, 0.0f);
        fade.setDuration(100);

        toolbarSet.playTogether(left_animator, top_animator, right_animator, bottom_animator,
                scaling_animator, title_animator);
        toolbarSet.setDuration(200);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlay.removeView(tabPreview.root);
                focusTabBar();
                controller.setSwitcherOpen(false);
            }
        });
        set.playSequentially(toolbarSet, fade);
        set.start();
        androidx.drawerlayout.R.IF.read(activity, "browser_tabs_switcher_view");
    }

    /**
     * Clears switching on every call, then does nothing unless the tab bar is visible.
     */
    final void selectTab(int index, boolean animate) {
        switching = false;
        if (tabBar == null || tabBar.getVisibility() != View.VISIBLE) {
            return;
        }

        final TabList selected = controller.getTabList();
        // An index outside the tab list gives a null tab.
        BrowserTab tab = (index >= 0 && index < selected.tabs.size() ?
                selected.tabs.get(index) : null);
        // Without animation, or with no tab, the switch happens immediately, falling back to the
        // switcher's selected tab when the index is invalid.
        if (tab == null || !animate) {
            if (tab != null) {
                onTabChanged(tab);
            } else if (switcherTabs.tabs.size() > 0) {
                int i = switcherTabs.selectedIndex;
                tab = (i >= 0 && i < switcherTabs.tabs.size() ? switcherTabs.tabs.get(i) : null);
                onTabChanged(tab);
            }
            contentView.setVisibility(View.VISIBLE);
            resetViews();
            return;
        }

        final TabStrip tabStrip = this.tabBar.list;
        // The cell is found by child index in the recycler. If that child is not attached, the
        // switch happens immediately instead.
        final TabCell tabCell = (TabCell) tabStrip.recycler.getChildAt(index);

        if (tabCell == null) {
            if (switcherTabs.tabs.size() > 0) {
                int i = switcherTabs.selectedIndex;
                tab = (i >= 0 && i < switcherTabs.tabs.size() ? switcherTabs.tabs.get(i) : null);
                onTabChanged(tab);
            }
            contentView.setVisibility(View.VISIBLE);
            resetViews();
            return;
        }

        controller.setSwitcherOpen(true);
        controller.selectTab(tab);

        contentView.setVisibility(View.VISIBLE);


        if (tabPreview == null) {
            tabPreview = new TabPreview(activity);
        }

        final Bitmap preview = tab.getPreview();
        // The tab's stored preview already shows the whole page, so the title image is hidden.
        tabPreview.title.setVisibility(View.GONE);
        tabPreview.content.setImageBitmap(preview);

        if (tabPreview.root.getParent() == null) {
            overlay.addView(tabPreview.root, layoutParams);
        }

        tabPreview.root.layout(0, 0, contentView.getWidth(), contentView.getHeight());

        tabBar.list.refresh();
        final ImageView image = tabCell.image;
        final int endY = contentView.getWidth();

        // The start rectangle is the cell image's intrinsic size at its on-screen place. strtY
        // holds the horizontal start and strtX the vertical one, each in list coordinates minus
        // the list scroll.
        final int tabWidth = image.getDrawable().getIntrinsicWidth();
        final int tabHeight = image.getDrawable().getIntrinsicHeight();
        final int strtY = (tabCell.getLeft() + image.getLeft() - tabBar.list.getScrollX());
        final int strtX = (tabCell.getTop() + image.getTop() - tabBar.list.getScrollY());
        final int endX = strtY + tabWidth;
        final int bottom = strtX + tabHeight;

        // Example: content width 1080 and image width 360 give scale 3.0, and a 600-pixel image
        // height gives end 1800.
        final float scale = (float) contentView.getWidth() / (float) (tabWidth);
        final int end = (int) (scale * tabHeight);


        // The content view is placed on the cell first, so the first frame matches the cell.
        tabPreview.content.setLeft(strtY);
        tabPreview.content.setTop(strtX);
        tabPreview.content.setRight(endX);
        tabPreview.content.setBottom(bottom);

        tabPreview.setScaleFactor(1.0f);

        // Three phases: a 100 ms cross-fade from tab bar to preview, a 200 ms grow to full width,
        // then a 100 ms fade of the whole overlay.
        final AnimatorSet fadeFirst = new AnimatorSet();
        final ObjectAnimator fadeOut = ObjectAnimator.ofFloat(tabBar, "alpha", 1.0f, 0.0f);
        final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(tabPreview.root, "alpha", 0.0f, 1.0f);

        fadeFirst.playTogether(fadeOut, fadeIn);
        fadeFirst.setDuration(100);

        final AnimatorSet scaleNext = new AnimatorSet();
        final ObjectAnimator left_animator = ObjectAnimator.ofInt(tabPreview.content, "left",
                strtY, 0);
        final ObjectAnimator top_animator = ObjectAnimator.ofInt(tabPreview.content, "top",
                strtX, 0);
        final ObjectAnimator right_animator = ObjectAnimator.ofInt(tabPreview.content, "right",
                endX, endY);
        final ObjectAnimator bottom_animator = ObjectAnimator.ofInt(tabPreview.content, "bottom",
                bottom, end);
        final ObjectAnimator scaling_animator = ObjectAnimator.ofFloat(tabPreview, "scaleFactor",
                1.0f, scale);
        final ObjectAnimator fade = ObjectAnimator.ofFloat(overlay, "alpha",
                1.0f, 0.0f);
        fade.setDuration(100);

        scaleNext.playTogether(left_animator, top_animator, right_animator, bottom_animator,
                scaling_animator);
        scaleNext.setDuration(200);


        final AnimatorSet set = new AnimatorSet();
        set.playSequentially(fadeFirst, scaleNext, fade);
        // At the end the preview is removed and the bar and overlay are hidden by resetViews.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                overlay.removeView(tabPreview.root);
                resetViews();
                controller.setSwitcherOpen(false);

            }
        });
        set.start();
    }


    /**
     * Restores overlay alpha to 1 because the selection animation faded it to zero. tabBar must
     * not be null here, as callers check it first.
     */
    private void resetViews() {
        switcherTabs.lastFocused = null;
        tabBar.setVisibility(View.GONE);
        overlay.setAlpha(1.0f);
        overlay.setVisibility(View.GONE);
    }

    /**
     * Announces the tab bar as a window change for accessibility and records it as the last
     * focused view; resetViews clears that record.
     */
    private void focusTabBar() {
        if (tabBar != null && tabBar.getVisibility() == View.VISIBLE) {
            tabBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
            switcherTabs.lastFocused = tabBar;
        }
    }
}
