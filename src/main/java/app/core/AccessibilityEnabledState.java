/*
 * Converts an AsyncResult<Boolean> into a plain Boolean by passing it to a shared helper with
 * three handlers. The value handler negates the value, and the exception and no-argument handlers
 * both give false.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AccessibilityEnabledState extends Lambda<Boolean> implements Function1<AsyncResult<Boolean>, Boolean> {
    public static final AccessibilityEnabledState INSTANCE;

    static {
        INSTANCE = new AccessibilityEnabledState();
    }

    AccessibilityEnabledState() {
        super(1);
    }

    @Override
    public final Boolean invoke(final AsyncResult<Boolean> accessibilityEnabled) {
        return ((Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(accessibilityEnabled, AccessibilityEnabledState5.INSTANCE, AccessibilityEnabledState1.INSTANCE, AccessibilityEnabledState3.INSTANCE)).booleanValue();
    }
}
