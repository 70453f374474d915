package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's kotlin.jvm.internal.Intrinsics under its obfuscated name; each member hands on to the real one.
 */
public final class eex {

    private eex() {
    }

    public static void IconCompatParcelizer(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void write(Object value, String name) {
        Intrinsics.checkParameterIsNotNull(value, name);
    }

    public static boolean MediaBrowserCompat$CustomActionResultReceiver(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void MediaBrowserCompat$CustomActionResultReceiver(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void read(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void read(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void read() {
        Intrinsics.throwNpe();
    }
}
