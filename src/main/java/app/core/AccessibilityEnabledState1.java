/*
 * Exception handler for the accessibility mapping: it ignores the exception it receives and
 * returns false, so a failed result never maps to true.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AccessibilityEnabledState1 extends Lambda<Boolean> implements Function1<Exception, Boolean> {
    public static final AccessibilityEnabledState1 INSTANCE;

    static {
        INSTANCE = new AccessibilityEnabledState1();
    }

    AccessibilityEnabledState1() {
        super(1);
    }

    public final Boolean invoke(final Exception ex) {
        return Boolean.valueOf(false);
    }
}
