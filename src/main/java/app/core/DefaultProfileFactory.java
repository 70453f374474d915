/*
 * Supplies the fallback profile: each invoke builds a new UserProfile with UserType.UNKNOWN and an
 * empty string, shared through INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function0;

final class DefaultProfileFactory extends LambdaBase implements Function0 {
    public static final DefaultProfileFactory INSTANCE = new DefaultProfileFactory();

    @Override
    public final Object invoke() {
        return new UserProfile(UserType.UNKNOWN, "");
    }

    DefaultProfileFactory() {
        super(0);
    }

}
