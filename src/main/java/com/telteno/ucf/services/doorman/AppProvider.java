package com.telteno.ucf.services.doorman;

import app.core.Builder;
import kotlin.jvm.functions.Function0;
import app.core.KoinApplication;
import app.core.LambdaBase;
import app.core.ProtoReader;
import app.core.Reflection;

public final class AppProvider extends LambdaBase implements Function0 {
    private ProtoReader scope;
    private Builder.CreationExtras extras;
    private Function0 initializer;

    @Override
    public final Object invoke() {
        return this.scope.get(Reflection.getOrCreateKotlinClass(KoinApplication.class), this.extras, this.initializer);
    }

    public AppProvider(ProtoReader scope, Builder.CreationExtras extras, Function0 initializer) {
        super(0);
        this.scope = scope;
        this.extras = extras;
        this.initializer = initializer;
    }
}
