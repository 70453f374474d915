package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's kotlin.jvm.functions.Function0 under another name: the same type, nothing added.
 */
public interface NoArgFunction<R> extends Function0<R> {
}
