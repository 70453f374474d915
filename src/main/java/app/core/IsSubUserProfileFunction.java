/*
 * Maps a UserProfile to TRUE exactly when its userType is UserType.SUB_USER. A null profile is
 * rejected. HuaweiUltraPowerPolicy uses the shared instance to map the current-profile read.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class IsSubUserProfileFunction extends LambdaBase implements Function1 {
    public static final IsSubUserProfileFunction INSTANCE = new IsSubUserProfileFunction();

    IsSubUserProfileFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.checkNotNullParameter(userProfile, "it");
        return Boolean.valueOf(userProfile.userType == UserType.SUB_USER);
    }
}
