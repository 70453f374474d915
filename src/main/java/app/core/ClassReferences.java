package app.core;

import kotlin.reflect.KClass;

/**
 * Kotlin's kotlin.jvm.internal.Reflection under another name; each member hands on to the real one.
 */
public final class ClassReferences {

    private ClassReferences() {
    }

    public static <T> KClass<T> of(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
