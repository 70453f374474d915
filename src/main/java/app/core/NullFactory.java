/*
 * A Kotlin Function0 singleton whose invoke always returns null; TenantIdCheck passes it as the
 * last function to ResultFolder.transform.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class NullFactory extends LambdaBase implements Function0 {
    public static final NullFactory INSTANCE = new NullFactory();

    @Override
    public final Object invoke() {
        return null;
    }

    NullFactory() {
        super(0);
    }
}
