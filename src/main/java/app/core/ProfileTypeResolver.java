/*
 * Maps an AsyncResult holding a profile to a UserType by passing it to IconCompatParcelizer with
 * ProfileValueExtractor, UserTypeErrorHandler and UnknownUserTypeSupplier.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProfileTypeResolver extends Lambda implements Function1 {
    public static final ProfileTypeResolver INSTANCE = new ProfileTypeResolver();

    @Override
    public final Object invoke(Object it) {
        AsyncResult profile = (AsyncResult) it;
        Intrinsics.checkParameterIsNotNull(profile, "profile");
        // Each of the three handlers yields a UserType, either the profile's own or UNKNOWN, so
        // the cast holds for their results.
        return (UserType) androidx.appcompat.R.if_.IconCompatParcelizer(profile,
                (Function1) ProfileValueExtractor.INSTANCE,
                (Function1) UserTypeErrorHandler.INSTANCE, (Function0) UnknownUserTypeSupplier.INSTANCE);
    }

    ProfileTypeResolver() {
        super(1);
    }
}
