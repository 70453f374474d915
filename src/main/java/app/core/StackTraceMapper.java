package app.core;

/**
 * Shortens a stack trace that is too long to report.
 */
public interface StackTraceMapper {
    StackTraceElement[] map(StackTraceElement[] elements);
}
