package app.core;

/** The process-wide logging core: holds the current log session. */
public final class Core {
    private static Core instance;

    /** The session that FileLogger also hands its lines to; started with the core. */
    public final LogSession session = new LogSession(System.currentTimeMillis(), new LogSink());

    private Core() {
    }

    public static synchronized Core getInstance() {
        if (instance == null) {
            instance = new Core();
        }
        return instance;
    }
}
