package app.core;

import kotlin.reflect.KClass;

/**
 * Kotlin's kotlin.jvm.internal.Reflection under another name; each member hands on to the real one.
 */
public final class TypeTokens {

    private TypeTokens() {
    }

    public static <T> KClass<T> kotlinClass(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
