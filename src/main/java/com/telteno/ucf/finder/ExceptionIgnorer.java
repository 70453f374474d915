/*
 * Singleton one-argument callback that takes an Exception, checks only that it is not null, and
 * returns Unit; FinderMessageObserver passes it along with its bundle handler.
 */
package com.telteno.ucf.finder;

import kotlin.jvm.functions.Function1;
import app.core.Intrinsics;
import app.core.LambdaBase;
import kotlin.Unit;

final class ExceptionIgnorer extends LambdaBase implements Function1 {

    public static final ExceptionIgnorer INSTANCE = new ExceptionIgnorer();

    ExceptionIgnorer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Exception argument fails this cast with ClassCastException.
        invoke((Exception) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Exception e) {
        Intrinsics.checkNotNullParameter(e, "");
    }
}
