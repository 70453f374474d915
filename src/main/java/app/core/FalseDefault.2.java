/*
 * No-argument fallback passed with the child-user mapping; it always gives false, so that case
 * counts as not a child user.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseDefault extends Lambda<Boolean> implements Function0<Boolean> {
    public static final FalseDefault INSTANCE = new FalseDefault();

    FalseDefault() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
