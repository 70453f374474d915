package app.core;

import kotlin.text.StringsKt;

/**
 * Text checks the workers and the provisioning code share.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * True when the text is empty or holds only whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * Returns the text; a blank text is refused.
     */
    public static String requireText(String text) {
        if (StringsKt.isBlank(text)) {
            throw new IllegalArgumentException("Required text is blank.");
        }
        return text;
    }
}
