/*
 * Exception callback that checks its argument is non-null, discards it and returns Unit;
 * ProtectionLogViewModel passes it when handling protection log finish results.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExceptionIgnorer4 extends Lambda implements Function1 {
    public static final ExceptionIgnorer4 INSTANCE = new ExceptionIgnorer4();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((Exception) p1, "");
        return Unit.INSTANCE;
    }

    ExceptionIgnorer4() {
        super(1);
    }
}
