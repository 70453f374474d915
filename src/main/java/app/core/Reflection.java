package app.core;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

/**
 * Kotlin's kotlin.jvm.internal.Reflection as the code calls it: the real members under their own
 * names and under the obfuscated or invented ones; each hands on to the real member.
 */
public final class Reflection {

    private Reflection() {
    }

    public static <T> KClass<T> getOrCreateKotlinClass(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static <T> KClass<T> MediaBrowserCompat$CustomActionResultReceiver(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static <T> KClass<T> toKClass(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KProperty1 property1(PropertyReference1 reference) {
        return kotlin.jvm.internal.Reflection.property1(reference);
    }

    public static KProperty1 property0(PropertyReference1 reference) {
        return kotlin.jvm.internal.Reflection.property1(reference);
    }

    public static KProperty1 property(PropertyReference1 reference) {
        return kotlin.jvm.internal.Reflection.property1(reference);
    }
}
