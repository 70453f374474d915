package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's kotlin.jvm.functions.Function2 under another name: the same type, nothing added.
 */
public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
