/*
 * Four protection levels; ProtectionStateMap gives them switch cases 1 to 4 in its own order.
 */
package app.core;

public enum ProtectionLevel {
    WARNING_RED,
    WARNING_YELLOW,
    EMPTY,
    PROTECTED
}
