package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's kotlin.jvm.internal.Lambda under another name: the same type, nothing added.
 */
public abstract class BaseLambda<R> extends Lambda<R> {

    public BaseLambda(int arity) {
        super(arity);
    }
}
