/*
 * A Kotlin Function0 singleton whose invoke always returns null; TenantIdCheck passes it to
 * ResultFolder.transform for the build-configuration lookup.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class NullSupplier extends LambdaBase implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }

    NullSupplier() {
        super(0);
    }
}
