package app.core;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

/**
 * Kotlin's kotlin.jvm.internal.Reflection under another name; each member hands on to the real one.
 */
public final class KotlinReflection {

    private KotlinReflection() {
    }

    public static <T> KClass<T> kotlinClassOf(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KProperty1 property1(PropertyReference1 reference) {
        return Reflection.property1(reference);
    }
}
