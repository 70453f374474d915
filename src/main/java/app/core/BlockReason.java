/*
 * Six constants naming the cause when blocking applies: bedtime, time limit, exploits and others.
 */
package app.core;

public enum BlockReason {
    BEDTIME,
    TIME_LIMIT_EXCEEDED,
    ALWAYS_BLOCKED,
    EXPLOIT,
    SPLIT_SCREEN_EXPLOIT,
    BROWSER_ENFORCEMENT
}
