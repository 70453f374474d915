package app.core;

import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

/**
 * The secure browser's tab controller as its tab bar, tab switcher and menus use it: the open tabs,
 * which one is current, opening, selecting and closing tabs, and the switcher's state.
 */
public interface BrowserController2 {

    TabList getTabList();

    List<BrowserTab> getTabs();

    BrowserTab getCurrentTab();

    void selectTab(BrowserTab tab);

    BrowserTab openTab(String url, boolean inBackground, boolean closable, boolean fromExternalApp);

    void newTab();

    void closeTab(BrowserTab tab);

    void closeCurrentTab();

    void setSwitcherOpen(boolean open);

    void setSwitchingTabs(boolean switching);

    boolean handleMenuItem(MenuItem item);

    void handleEvent(BrowserState.Event event);

    void prepareTabMenu(BrowserTab tab, Menu menu);

    /** Applies the choice made in the tab list's multiple-choice action mode. */
    void setMultiChoiceItems();
}
