/*
 * A no-argument callback that does nothing and returns Unit; the permission observer reuses its
 * single INSTANCE on every result instead of allocating a new callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InfectedFilesDeleteViewModel$5$3 extends Lambda implements Function0 {
    public static final InfectedFilesDeleteViewModel$5$3 INSTANCE = new InfectedFilesDeleteViewModel$5$3();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    InfectedFilesDeleteViewModel$5$3() {
        super(0);
    }
}
