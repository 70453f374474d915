package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The open tabs of the secure browser, in display order, and which of them is selected (-1 for
 * none). Listeners hear when a tab's title, icon or page changes.
 */
public class TabList {

    /** Told when a tab of the list has changed. */
    public interface Listener {
        void onTabUpdated(BrowserTab tab);
    }

    public final List<BrowserTab> tabs = new ArrayList<>();
    public int selectedIndex = -1;
    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** The selected tab, or null when none is. */
    public BrowserTab getSelected() {
        return selectedIndex >= 0 && selectedIndex < tabs.size() ? tabs.get(selectedIndex) : null;
    }

    public void notifyUpdated(BrowserTab tab) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onTabUpdated(tab);
        }
    }
}
