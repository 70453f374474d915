/*
 * Exception callback that checks its argument is non-null, discards it and returns Unit;
 * ProtectionLogViewModel passes it when handling protection log countdown results.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExceptionIgnorer3 extends Lambda implements Function1 {
    public static final ExceptionIgnorer3 INSTANCE = new ExceptionIgnorer3();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((Exception) p1, "");
        return Unit.INSTANCE;
    }

    ExceptionIgnorer3() {
        super(1);
    }
}
