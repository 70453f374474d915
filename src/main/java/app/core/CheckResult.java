/*
 * Lists three check outcomes; their ordinals follow this order: OK 0, WARNING 1, UNKNOWN 2.
 */
package app.core;

public enum  CheckResult {
    OK,
    WARNING,
    UNKNOWN
}
