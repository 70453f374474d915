package app.core;

import kotlin.text.StringsKt;

/**
 * Kotlin's kotlin.text.StringsKt under its obfuscated name; each member hands on to the real one.
 */
public final class ehh {

    private ehh() {
    }

    public static String read(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static boolean read(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean read(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean IconCompatParcelizer(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static Integer write(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
