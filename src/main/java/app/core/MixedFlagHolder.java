/*
 * Uses the same pattern as BooleanFlagHolder for a MixedFlagProvider. Static isEnabled and getLong
 * cast the result of INSTANCE's supplier, which is wrapped by ValueSuppliers.memoize and by
 * default holds a MixedFlagProviderImpl.
 */
package app.core;

public final class MixedFlagHolder implements ValueSupplier {

    private static MixedFlagHolder INSTANCE = new MixedFlagHolder();

    public static boolean isEnabled() {
        return ((MixedFlagProvider) INSTANCE.get()).isEnabled();
    }

    public static long getLong() {
        return ((MixedFlagProvider) INSTANCE.get()).getLong();
    }

    // ----- Instance -----

    private final ValueSupplier<MixedFlagProvider> provider;

    /**
     * Private, so the no-argument constructor is the only outside way to build one.
     */
    private MixedFlagHolder(ValueSupplier<MixedFlagProvider> supplier) {
        this.provider = ValueSuppliers.memoize(supplier);
    }

    public MixedFlagHolder() {
        this(ValueSuppliers.of(new MixedFlagProviderImpl()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }

}
