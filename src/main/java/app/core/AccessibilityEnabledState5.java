/*
 * Value handler for the accessibility mapping: it returns the negation of the carried Boolean, and
 * unboxing a null value throws NullPointerException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AccessibilityEnabledState5 extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public static final AccessibilityEnabledState5 INSTANCE = new AccessibilityEnabledState5();

    AccessibilityEnabledState5() {
        super(1);
    }

    public final Boolean invoke(final Boolean b) {
        return Boolean.valueOf(!b);
    }
}
