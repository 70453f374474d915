package app.core;

/**
 * Configuration that the file-cleanup helpers are handed along with the files they manage.
 */
public final class ConfigHolder {

    private ConfigHolder() {
    }

    /** The options a cleanup helper keeps; none of them is read yet. */
    public static final class ConfigOptions {
    }
}
