/*
 * Singleton zero-argument callback that does nothing and returns Unit; FinderMessageObserver
 * passes it along with its result handlers.
 */
package com.telteno.ucf.finder;

import kotlin.jvm.functions.Function0;
import app.core.LambdaBase;
import kotlin.Unit;

final class CompleteNoOp extends LambdaBase implements Function0 {

    public static final CompleteNoOp INSTANCE = new CompleteNoOp();

    CompleteNoOp() {
        // The 0 passed up is the arity, matching Function0.
        super(0);
    }

    public final void invokeVoid() {
    }

    @Override
    public final Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }
}
