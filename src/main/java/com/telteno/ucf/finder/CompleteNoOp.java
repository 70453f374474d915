package com.telteno.ucf.finder;

import app.core.Function0;
import core.LambdaBase;
import core.Unit;

final class CompleteNoOp extends LambdaBase implements Function0 {

    public static final CompleteNoOp INSTANCE = new CompleteNoOp();

    CompleteNoOp() {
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
