package app.core;

/**
 * Log levels, lowest first.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    ERROR
}
