/*
 * Builds and runs a tab bar: bookmarks, home and menu buttons plus a drag view that lists the
 * controller's tabs through the inner adapter. Button and tab-item clicks are forwarded to the
 * controller and the tab switcher. Home opens the stored homepage in a new tab, adds it to the
 * drag view and, once laid out, syncs the switcher to it. A map from each tab to its preview view
 * lets a tab update redraw only that view. An orientation change rebuilds all views, carrying over
 * the drag view's scroll position.
 */
package app.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import java.util.HashMap;

public final class TabBarLayout extends RelativeLayout
        implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, TabList.Listener {

    BrowserController2 controller;
    TabSwitcherView switcher;
    /**
     * Maps each tab to the preview view its adapter built last, so onTabUpdated can invalidate
     * just that view; entries are dropped when a tab closes and the map is recreated by each
     * initViews call.
     */
    HashMap<BrowserTab, View> tabViews;
    TabDragView tabDragView;
    TabAdapter tabAdapter;
    Activity activity;
    private ImageButton bookmarksButton;
    private ImageButton homeButton;
    private ImageButton menuButton;
    /**
     * Orientation the current views were built for; a configuration change that keeps it leaves
     * the views untouched.
     */
    private int orientation;

    public TabBarLayout(Activity activity, BrowserController2 controller,
                        TabSwitcherView switcher) {
        super(activity);
        this.activity = activity;
        this.controller = controller;
        this.switcher = switcher;
        orientation = activity.getResources().getConfiguration().orientation;
        initViews();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return controller.handleMenuItem(item);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfiguration) {
        if (newConfiguration.orientation != orientation) {
            // Read before removeAllViews because initViews inflates a new drag view into the
            // field; restoring the value afterwards keeps the same tabs in view.
            int scrollPosition = tabDragView.getScrollPosition();
            removeAllViews();
            orientation = newConfiguration.orientation;
            initViews();
            tabDragView.setScrollPosition(scrollPosition);
            tabAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        // Inflating into this layout means each findViewById below searches only the tab bar;
        // after removeAllViews it yields new view instances.
        LayoutInflater.from(getContext()).inflate(R.layout.tab_bar, this);
        setContentDescription(getContext().getResources().getString(R.string.tab_bar));
        bookmarksButton = (ImageButton) findViewById(R.id.tab_bar_button_bookmarks);
        homeButton = (ImageButton) findViewById(R.id.tab_bar_button_home);
        menuButton = (ImageButton) findViewById(R.id.tab_bar_button_menu);
        bookmarksButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        tabDragView = (TabDragView) findViewById(R.id.tab_bar_drag_view);
        TabList tabList = controller.getTabList();
        tabViews = new HashMap<>(tabList.tabs.size());
        getContext();
        tabAdapter = new TabAdapter(tabList);
        // Landscape lays tabs out in a row; any other orientation value stacks them vertically.
        tabDragView.setOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE ?
                LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        TabList currentTabList = controller.getTabList();
        BrowserTab currentTab = switcher.getCurrentTab();
        // The initial selection is -1 when the switcher has no current tab or that tab is not in
        // the controller's list, since indexOf returns -1.
        tabDragView.setAdapter(tabAdapter,
                currentTab == null ? -1 : currentTabList.tabs.indexOf(currentTab));
        tabDragView.setOnRemoveListener(index -> {
            TabBarLayout.this.removeTab(index);
        });
    }

    @Override
    public void onClick(View view) {
        if (bookmarksButton == view) {
            controller.handleEvent(BrowserState.Event.Bookmarks);
        } else if (homeButton == view) {
            String homeUrl = AppSettings.getPreferences().preferences
                    .getString("homepage", AppSettings.getHomepageDefault());
            BrowserTab tab = controller.openTab(homeUrl, false, false, false);
            if (tab != null) {
                controller.setSwitchingTabs(true);
                TabList tabList = switcher.tabList;
                // Looked up in the switcher's list; -1 if the new tab is not there.
                int index = tab == null ? -1 : tabList.tabs.indexOf(tab);
                // the switcher follows once the new tab has been laid out
                tabDragView.setOnLayoutListener(() -> {
                    syncSwitcher(tab);
                });
                tabDragView.addTab(index);
                // The switching-tabs flag stays set only while addTab runs.
                controller.setSwitchingTabs(false);
            }
        } else if (menuButton == view) {
            PopupMenu popupMenu = new PopupMenu(getContext(), menuButton);
            Menu menu = popupMenu.getMenu();
            popupMenu.getMenuInflater().inflate(R.menu.tab_menu, menu);
            controller.prepareTabMenu(controller.getCurrentTab(), menu);
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.show();
        }
    }

    /**
     * Gets an adapter position from the drag view's remove listener; out-of-range positions are
     * ignored. The current tab closes through closeCurrentTab, any other through closeTab, and its
     * preview mapping is dropped either way.
     */
    void removeTab(int index) {
        TabList tabList = tabAdapter.tabList;
        BrowserTab tab = null;
        if (index >= 0 && index < tabList.tabs.size()) {
            tab = tabList.tabs.get(index);
        }
        if (tab != null) {
            if (tab == controller.getCurrentTab()) {
                controller.closeCurrentTab();
            } else {
                controller.closeTab(tab);
            }
            tabViews.remove(tab);
        }
    }

    @Override
    public void onTabUpdated(BrowserTab tab) {
        // Only tabs whose item view has been built have an entry; updates for other tabs do
        // nothing.
        final View view = tabViews.get(tab);
        if (view != null) {
            view.invalidate();
        }
    }

    private void syncSwitcher(BrowserTab tab) {
        TabList tabList = switcher.tabList;
        // A null tab or one missing from the switcher's list gives -1; the controller is asked to
        // select the tab only if it is not already the switcher's current one.
        int tabIndex = tab == null ? -1 : tabList.tabs.indexOf(tab);
        switcher.update(tabIndex, true);
        if (tab != switcher.getCurrentTab()) {
            controller.selectTab(tab);
        }
    }

    final class TabAdapter extends BaseAdapter {

        TabList tabList;

        public TabAdapter(TabList tabList) {
            this.tabList = tabList;
        }

        @Override
        public int getCount() {
            return tabList.tabs.size();
        }

        @Override
        public Object getItem(int position) {
            return getTab(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so a tab's id drops by one when an earlier tab is removed.
            return position;
        }

        /**
         * Returns null for an out-of-range position instead of throwing; getItem and getView both
         * depend on this.
         */
        private BrowserTab getTab(int position) {
            BrowserTab tab = null;
            TabList tabList = this.tabList;
            if (position >= 0 && position < tabList.tabs.size()) {
                tab = tabList.tabs.get(position);
            }
            return tab;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is made on every call and convertView is never reused, so the tab's
            // map entry always points at the most recently built preview.
            TabItemView itemView = new TabItemView(activity);
            BrowserTab tab = getTab(position);
            itemView.tab = tab;
            if (itemView.tab != null) {
                String title = itemView.tab.getTitle();
                // A tab with no title yet shows its URL instead.
                itemView.titleView.setText(title == null ? itemView.tab.getUrl() : title);
                if (itemView.tab.isMarked()) {
                    itemView.setBadge(R.drawable.tab_badge);
                } else {
                    itemView.setBadge(0);
                }
            }
            Bitmap bitmap = tab == null ? null : tab.getFavicon();
            if (bitmap != null) {
                itemView.previewView.setImageBitmap(bitmap);
                if (tab != null) {
                    itemView.previewView.setContentDescription(tab.getTitle());
                }
            }
            // For an out-of-range position the tab is null and this stores a null key, which
            // HashMap accepts.
            tabViews.put(tab, itemView.previewView);
            itemView.setOnClickListener(v -> {
                if (v == itemView.closeButton) {
                    TabDragView dragView = TabBarLayout.this.tabDragView;
                    if (itemView != null) {
                        // The item view is removed at the negated current drag offset.
                        dragView.removeItemView(itemView, -dragView.dragOffset);
                    }
                    tabViews.remove(tab);
                } else if (v == itemView.tabButton) {
                    if (tab != switcher.getCurrentTab()) {
                        controller.selectTab(tab);
                    }
                    // The animating flag is held only while update and refresh run, then cleared.
                    switcher.getSwitcherState().animating = true;
                    switcher.update(position, false);
                    switcher.refresh(false, true);
                    switcher.getSwitcherState().animating = false;
                } else if (v == itemView.previewView) {
                    // A preview click only updates the switcher to this position and does not
                    // select the tab in the controller.
                    switcher.update(position, true);
                }
            });
            return itemView;
        }
    }
}
