/*
 * Maps the user-profile AsyncResult to isUserType: true only for a SuccessResult whose UserProfile
 * type is UserType.USER, false for any other type or result.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class UserTypeMatcher extends eez implements edu {

    public static final  UserTypeMatcher INSTANCE = new UserTypeMatcher();

    @Override
    public final Object invoke(Object obj) {
        AsyncResult userType = (AsyncResult) obj;
        if ((userType instanceof AsyncResult.SuccessResult)) {
            // The stored value is cast to UserProfile, so a success holding any other type throws
            // ClassCastException.
            if (((UserProfile) ((AsyncResult.SuccessResult) userType).value).type == UserType.USER) {
                return true;
            }
        }
        return false;
    }

    UserTypeMatcher() {
        super(1);
    }
}
