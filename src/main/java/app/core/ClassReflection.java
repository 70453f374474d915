package app.core;

import kotlin.reflect.KClass;

/**
 * Kotlin's kotlin.jvm.internal.Reflection under another name; each member hands on to the real one.
 */
public final class ClassReflection {

    private ClassReflection() {
    }

    public static <T> KClass<T> kotlinClassOf(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
