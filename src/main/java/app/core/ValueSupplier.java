package app.core;

import com.google.common.base.Supplier;

/**
 * Guava's com.google.common.base.Supplier under another name: the same type, nothing added.
 */
public interface ValueSupplier<T> extends Supplier<T> {
}
