package app.core;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Kotlin's kotlin.jvm.JvmClassMappingKt as the doorman worker calls it: hands on to the real member.
 */
public final class JvmClassMapping {

    private JvmClassMapping() {
    }

    public static <T> Class<T> getJavaClass(Class<T> javaClass) {
        return JvmClassMappingKt.getJavaClass(Reflection.getOrCreateKotlinClass(javaClass));
    }
}
