/*
 * A Function1 that reads the userType field of a UserProfile; an argument of any other type fails
 * the cast.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProfileValueExtractor extends Lambda implements Function1 {
    public static final ProfileValueExtractor INSTANCE = new ProfileValueExtractor();

    @Override
    public final Object invoke(Object it) {
        UserProfile profile = (UserProfile) it;
        Intrinsics.checkNotNullParameter(profile, "");
        return profile.userType;
    }

    ProfileValueExtractor() {
        super(1);
    }
}
