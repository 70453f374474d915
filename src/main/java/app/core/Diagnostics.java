package app.core;

/** Diagnostics of the VPN SDK: reports a misuse with the calling stack to the log. */
public final class Diagnostics {
    private static final Diagnostics instance = new Diagnostics();

    private Diagnostics() {
    }

    public static Diagnostics getInstance() {
        return instance;
    }

    /** Logs where the call came from. */
    public static void report() {
        Logger3.warn("Diagnostics", new Throwable("VPN SDK initialized again"));
    }
}
