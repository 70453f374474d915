package app.core;

import android.app.Activity;

/**
 * The browser's hold on its activity and tabs, as the helpers that open files or other apps for a
 * tab need it.
 */
public class TabController {
    public final Activity activity;
    public final TabList tabList;

    public TabController(Activity activity, TabList tabList) {
        this.activity = activity;
        this.tabList = tabList;
    }

    /**
     * Another app took over the link: a selected tab that never showed a page is not kept open.
     */
    public void onExternalAppOpened() {
        BrowserTab tab = tabList.getSelected();
        if (tab != null && tab.getUrl() == null && tab.isClosable()) {
            tabList.tabs.remove(tab);
            tab.destroy();
            tabList.selectedIndex = tabList.tabs.isEmpty() ? -1 : Math.min(tabList.selectedIndex, tabList.tabs.size() - 1);
        }
    }
}
