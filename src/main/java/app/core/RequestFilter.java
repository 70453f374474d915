package app.core;

/**
 * Tells which installation states still need a fresh auth token.
 */
public interface RequestFilter {
    boolean matches(RegistrationEvent event);
}
