package app.core;

/**
 * What a DependencyFactory builds its instance from.
 */
public interface DependencySource {
}
