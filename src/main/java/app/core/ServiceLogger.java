/*
 * A logger bound to one fixed level and two fixed flags that forwards each message to an
 * AppIdFormatter. The four log overloads differ only in how many parameters they pass; unused
 * parameter slots are filled with null. All values are set at construction, and none can change
 * afterwards.
 */
package app.core;

/**
 * Generic logger that can be tuned to different needs.
 */
public final class ServiceLogger {
    /**
     * Receives every call, together with the level and flags below.
     */
    private final AppIdFormatter formatter;
    private final int level;
    private final boolean includeTrace;
    private final boolean debug;

    /**
     * Package-private, so only code in app.core can create one.
     */
    ServiceLogger(AppIdFormatter formatter, int level, boolean includeTrace, boolean debug) {
        this.formatter = formatter;
        this.level = level;
        this.includeTrace = includeTrace;
        this.debug = debug;
    }

    public final void log(String message) {
        // With no parameters, all three parameter slots are null.
        formatter.log(level, includeTrace, debug, message, null, null, null);
    }

    public final void log(String message, Object param1) {
        formatter.log(level, includeTrace, debug, message, param1, null, null);
    }

    public final void log(String message, Object param1, Object param2) {
        formatter.log(level, includeTrace, debug, message, param1, param2, null);
    }

    public final void log(String message, Object param1, Object param2, Object param3) {
        formatter.log(level, includeTrace, debug, message, param1, param2, param3);
    }
}
