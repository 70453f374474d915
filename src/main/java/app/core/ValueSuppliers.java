package app.core;

import com.google.common.base.Suppliers;

/**
 * Guava's com.google.common.base.Suppliers under another name; each member hands on to the real one.
 */
public final class ValueSuppliers {

    private ValueSuppliers() {
    }

    public static <T> ValueSupplier<T> memoize(ValueSupplier<T> delegate) {
        return Suppliers.memoize(delegate)::get;
    }

    public static <T> ValueSupplier<T> of(T instance) {
        return Suppliers.ofInstance(instance)::get;
    }
}
