/*
 * Turns a profile AsyncResult into a UserType for the view model's userType mapping. It hands the
 * result to R.if_.IconCompatParcelizer with three callbacks: UserProfileMapper reads the user type
 * from a profile, while UnknownUserTypeOnError and UnknownUserTypeProvider both yield UNKNOWN.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProfileStatusMapper extends Lambda implements Function1 {
    public static final ProfileStatusMapper INSTANCE = new ProfileStatusMapper();

    ProfileStatusMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object profile) {
        AsyncResult result = (AsyncResult) profile;
        Intrinsics.checkNotNullExpressionValue(result, "profile");

        return (UserType) R.if_.IconCompatParcelizer(result,
                (Function1) UserProfileMapper.INSTANCE,
                (Function1) UnknownUserTypeOnError.INSTANCE,
                (Function0) UnknownUserTypeProvider.INSTANCE);
    }
}
