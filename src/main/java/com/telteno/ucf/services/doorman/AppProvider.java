/*
 * Lazily resolves the SessionProvider from a Koin scope with the stored qualifier and parameter
 * initializer. DoormanWorker builds one over the root scope, with both set to null, and wraps it
 * in a Kotlin lazy, so the lookup waits until the value is first read.
 */
package com.telteno.ucf.services.doorman;

import kotlin.jvm.functions.Function0;
import app.core.SessionProvider;
import app.core.LambdaBase;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import app.core.Reflection;

public final class AppProvider extends LambdaBase implements Function0 {
    private Scope scope;
    private Qualifier extras;
    private Function0 initializer;

    @Override
    public final Object invoke() {
        // The SessionProvider class is turned into a Kotlin class reference, because Scope.get
        // looks up definitions by Kotlin class, qualifier and parameters.
        return this.scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), this.extras, this.initializer);
    }

    public AppProvider(Scope scope, Qualifier extras, Function0 initializer) {
        super(0);
        this.scope = scope;
        this.extras = extras;
        this.initializer = initializer;
    }
}
