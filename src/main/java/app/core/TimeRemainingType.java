/*
 * Two constants naming the limit the remaining time runs against: bedtime or daily limit.
 */
package app.core;

public enum TimeRemainingType {
    BED_TIME,
    DAILY_LIMIT
}
