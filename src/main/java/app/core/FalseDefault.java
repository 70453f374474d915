/*
 * A no-argument function that always returns Boolean.FALSE. It is the third function
 * ActiveStateMapper supplies, so that branch maps to false too.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseDefault
        extends Lambda
        implements Function0 {
    public static final FalseDefault INSTANCE = new FalseDefault();


    FalseDefault() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
