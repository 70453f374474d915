/*
 * A no-argument callback that does nothing and returns Unit; the removal observer reuses its
 * single INSTANCE on every result instead of allocating a new callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InfectedFilesDeleteViewModel$1$5 extends Lambda implements Function0 {
    public static final InfectedFilesDeleteViewModel$1$5 INSTANCE = new InfectedFilesDeleteViewModel$1$5();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    InfectedFilesDeleteViewModel$1$5() {
        super(0);
    }
}
