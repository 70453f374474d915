package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's kotlin.jvm.internal.Lambda under another name: the same type, nothing added.
 */
public abstract class LambdaBase<R> extends Lambda<R> {

    public LambdaBase(int arity) {
        super(arity);
    }
}
