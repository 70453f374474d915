/*
 * No-argument handler for the accessibility mapping; it returns false, the same outcome the
 * exception handler gives.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AccessibilityEnabledState3 extends Lambda<Boolean> implements Function0<Boolean> {
    public static final AccessibilityEnabledState3 INSTANCE = new AccessibilityEnabledState3();

    AccessibilityEnabledState3() {
        super(0);
    }

    public final Boolean invoke() {
        return false;
    }
}
