/*
 * Success mapper: casts the argument to UserProfile and returns the same object, so a non-profile
 * argument fails with ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class ProfileUnwrapper extends LambdaBase implements Function1 {
    public static final ProfileUnwrapper INSTANCE = new ProfileUnwrapper();

    @Override
    public final Object invoke(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Intrinsics.IconCompatParcelizer((Object) userProfile, "");
        return userProfile;
    }

    ProfileUnwrapper() {
        super(1);
    }

}
