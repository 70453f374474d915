package app.core;

/**
 * User kinds: a sub-user, a user, or unknown.
 */
public enum UserType {
    SUB_USER,
    USER,
    UNKNOWN
}
