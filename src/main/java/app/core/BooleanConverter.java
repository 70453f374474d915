/*
 * Maps a boxed Boolean to an equal boxed Boolean through one shared, stateless instance; a
 * non-Boolean argument fails the cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class BooleanConverter extends LambdaBase implements Function1 {
    public static final BooleanConverter INSTANCE = new BooleanConverter();

    BooleanConverter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((Boolean) obj).booleanValue());
    }
}
