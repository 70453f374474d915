package app.core;

/**
 * The logger that file entries report their deletions to; one instance for the process.
 */
public final class Logger4 {
    private static final Logger4 INSTANCE = new Logger4();

    private Logger4() {
    }

    public static Logger4 getLogger() {
        return INSTANCE;
    }
}
