package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The error branch of ResultObserver: like ResultSuccessHandler, it only takes the result in.
 */
final class InitResultErrorHandler extends Lambda implements Function1 {
    private ResultObserver owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "errorResult");
        return Unit.INSTANCE;
    }

    InitResultErrorHandler(ResultObserver resultObserver) {
        super(1);
        this.owner = resultObserver;
    }
}
