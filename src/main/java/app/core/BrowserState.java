package app.core;

/**
 * The state of the secure browser's window as its controls hear of it.
 */
public final class BrowserState {
    private BrowserState() {
    }

    /** What happened in the browser, told to the controller and its bars. */
    public enum Event {
        Bookmarks
    }
}
