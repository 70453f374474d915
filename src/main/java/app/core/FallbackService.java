package app.core;

/**
 * The optional service that ServiceModule2 binds with no implementation: resolving it always
 * gives null.
 */
public interface FallbackService {
}
