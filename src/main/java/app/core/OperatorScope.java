/*
 * Two scopes: every operator, or the own operator only.
 */
package app.core;

public enum OperatorScope {
    ALL_OPERATORS,
    OWN_OPERATOR_ONLY
}
