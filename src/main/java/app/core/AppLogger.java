package app.core;

/**
 * The name that ErrorLoggingController gives FileLogger.
 */
public final class AppLogger extends FileLogger {
}
