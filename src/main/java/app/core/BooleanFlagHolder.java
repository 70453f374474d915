/*
 * Static isEnabled and isActive reach one BooleanFlagProvider through the shared INSTANCE.
 * INSTANCE is created when the class initializes, with a MeasurementFlags passed through
 * ValueSuppliers.of and then ValueSuppliers.memoize. Each call casts the Object from get(), so any
 * other supplied type throws ClassCastException.
 */
package app.core;

public final class BooleanFlagHolder implements ValueSupplier {

    private static BooleanFlagHolder INSTANCE = new BooleanFlagHolder();

    public static boolean isEnabled() {
        return ((BooleanFlagProvider) INSTANCE.get()).isEnabled();
    }

    public static boolean isActive() {
        return ((BooleanFlagProvider) INSTANCE.get()).isActive();
    }

    // ----- Instance -----

    private final ValueSupplier<BooleanFlagProvider> provider;

    private BooleanFlagHolder(ValueSupplier<BooleanFlagProvider> supplier) {
        this.provider = ValueSuppliers.memoize(supplier);
    }

    public BooleanFlagHolder() {
        this(ValueSuppliers.of(new MeasurementFlags()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }

}
