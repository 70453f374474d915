package app.core;

public interface ServiceCallback {
    boolean isActionRequired();

    void performAction();

    /** isActionRequired and performAction under the names the browser use cases call. */
    default boolean isDefaultBrowser() {
        return isActionRequired();
    }

    default void refresh() {
        performAction();
    }
}
