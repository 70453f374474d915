package app.core;

/** Callbacks of the locale holder (LocaleTagProvider.LocaleHolder). */
public final class LocaleCallbacks {
    private LocaleCallbacks() {
    }

    /** Told when a configuration change gives the holder a different locale tag. */
    public interface ReadyListener {
        void onLocaleChanged();
    }
}
