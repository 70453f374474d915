package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's kotlin.jvm.internal.Lambda under its obfuscated name: the same type, nothing added.
 */
public abstract class eez<R> extends Lambda<R> {

    public eez(int arity) {
        super(arity);
    }
}
