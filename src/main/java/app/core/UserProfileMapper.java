/*
 * Success callback for the profile lookup in ProfileStatusMapper: it takes a non-null UserProfile
 * and returns its userType field unchanged.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserProfileMapper extends Lambda implements Function1 {
    public static final UserProfileMapper INSTANCE = new UserProfileMapper();

    UserProfileMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object desired) {
        UserProfile userProfile = (UserProfile) desired;
        Intrinsics.checkNotNullParameter(userProfile, "");
        return userProfile.userType;
    }
}
