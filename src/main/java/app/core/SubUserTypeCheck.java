/*
 * One shared callback that casts its argument to UserProfile, passes it to
 * eex.IconCompatParcelizer, and returns TRUE only when userType is exactly UserType.SUB_USER,
 * otherwise FALSE.
 */
package app.core;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class SubUserTypeCheck extends eez implements edu {

    public static final SubUserTypeCheck instance = new SubUserTypeCheck();

    @Override
    public final Object invoke(Object value) {
        UserProfile profile = (UserProfile) value;
        eex.IconCompatParcelizer(profile, "");
        return Boolean.valueOf(profile.userType == UserType.SUB_USER);
    }

    SubUserTypeCheck() {
        super(1);
    }
}
