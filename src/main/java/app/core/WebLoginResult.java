/*
 * Enumerates four ways a web login can end, as plain constants.
 */
package app.core;

public enum WebLoginResult {
    SUCCESS,
    BACK_PRESSED,
    ERROR_RECEIVED,
    ABORTED_BY_USER
}
