package app.core;

/**
 * javax.inject.Provider under the name the split-install factories use: the same type, nothing added.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
