/*
 * Maps a UserProfile to a Boolean that is true only when its userType equals UserType.SUB_USER;
 * one shared, stateless instance serves all callers.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class SubUserPredicate extends LambdaBase implements Function1 {
    public static final SubUserPredicate INSTANCE = new SubUserPredicate();

    SubUserPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(userProfile, "");
        return Boolean.valueOf(userProfile.userType == UserType.SUB_USER);
    }
}
