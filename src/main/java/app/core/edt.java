package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's kotlin.jvm.functions.Function0 under its obfuscated name: the same type, nothing added.
 */
public interface edt<R> extends Function0<R> {
}
