/*
 * Function object that stores a UserProfile's userType in a caller-owned ObjectRef.
 * OnboardingFlowResolver later reads that ref for the finder-permission and final user-type
 * decisions.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ProfileUpdateHandler extends Lambda implements Function1 {
    private Ref.ObjectRef resultCallback;

    @Override
    public final Object invoke(Object p0) {
        UserProfile userProfile = (UserProfile) p0;
        Intrinsics.checkNotNullParameter(userProfile, "userProfile");
        // Overwrites the UNKNOWN placeholder the caller put in the ref.
        this.resultCallback.element = userProfile.userType;
        return Unit.INSTANCE;
    }

    ProfileUpdateHandler(Ref.ObjectRef resultCallback2) {
        super(1);
        this.resultCallback = resultCallback2;
    }
}
