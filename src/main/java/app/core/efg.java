package app.core;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

/**
 * Kotlin's kotlin.jvm.internal.Reflection under its obfuscated name; each member hands on to the real one.
 */
public final class efg {

    private efg() {
    }

    public static <T> KClass<T> MediaBrowserCompat$CustomActionResultReceiver(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KProperty1 write(PropertyReference1 reference) {
        return Reflection.property1(reference);
    }
}
