/*
 * Enumerates seven named outcomes of an activation request, as plain constants.
 */
package app.core;

public enum ActivationResult {
    SUCCESS,
    BADPARAMETER,
    INVALIDTOKEN,
    REQUESTFAILED,
    REQUESTIGNORED,
    TOKENAGAIN,
    UNKNOWNREASON
}
