/*
 * Singleton one-argument function that casts its argument to UserProfile, checks it with eex and
 * returns its userType field. VpnFeatureViewModel passes it, alongside the two null-returning
 * helpers, when it reads the current user type.
 */
package app.core;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ProfileFieldGetter extends eez implements edu {
    public static final ProfileFieldGetter INSTANCE;

    ProfileFieldGetter() {
        super(1);
    }

    @Override
    public final Object invoke(final Object p0) {
        final UserProfile userProfile = (UserProfile) p0;
        eex.IconCompatParcelizer(userProfile, "userProfile");
        return userProfile.userType;
    }

    static {
        INSTANCE = new ProfileFieldGetter();
    }
}
