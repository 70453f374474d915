/*
 * Shared no-argument function that returns Kotlin's empty list on every call; INSTANCE is the
 * object callers reuse.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

final class EmptyListSupplier extends LambdaBase implements Function0 {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    EmptyListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (List) EmptyList.INSTANCE;
    }
}
