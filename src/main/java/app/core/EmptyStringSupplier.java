/*
 * A shared zero-argument function whose every call returns the empty string; super(0) declares its
 * arity as zero.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyStringSupplier extends Lambda implements Function0 {
    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    EmptyStringSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
