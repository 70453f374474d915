/*
 * Predicate singleton that returns true only when the given UserProfile's type is UserType.USER,
 * boxed as a Boolean for Function1 callers.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserProfileMatcher extends Lambda implements Function1 {
    public static final UserProfileMatcher INSTANCE = new UserProfileMatcher();
    UserProfileMatcher() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        UserProfile p1 = (UserProfile)value;
        Intrinsics.checkNotNullParameter((Object)p1, "");
        return p1.type == UserType.USER;
    }
}
