package app.core;

/**
 * javax.inject.Provider under the name the transport runtime factories use: the same type, nothing
 * added.
 */
public interface Provider2<T> extends javax.inject.Provider<T> {
}
