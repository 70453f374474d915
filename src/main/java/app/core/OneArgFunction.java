package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's kotlin.jvm.functions.Function1 under another name: the same type, nothing added.
 */
public interface OneArgFunction<P1, R> extends Function1<P1, R> {
}
