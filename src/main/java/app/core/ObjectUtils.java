package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's kotlin.jvm.internal.Intrinsics under another name; each member hands on to the real one.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equalStrings(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalObjects(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
