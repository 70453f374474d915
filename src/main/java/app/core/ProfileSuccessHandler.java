/*
 * Success callback for the profile result. It turns a UserProfile into a boolean and publishes it
 * as a SuccessResult on the UserProfileViewModel's live data.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;

import androidx.lifecycle.LiveData;

final class ProfileSuccessHandler extends LambdaBase implements OneArgFunction {
    private UserProfileObserver observer;

    @Override
    public final Object invoke(Object obj) {
        UserProfile profile = (UserProfile) obj;
        NullChecks.checkNotNullParameter(profile, "");
        LiveData data = UserProfileViewModel.getProfileLiveData(this.observer.viewModel);
        // True only for UserType.SUB_USER; every other user type publishes false.
        boolean isSubUser = profile.userType == UserType.SUB_USER;
        ((MediatorLiveData) data).setValue(new AsyncResult.SuccessResult<>(isSubUser));
        return UnitValue.INSTANCE;
    }

    ProfileSuccessHandler(UserProfileObserver observer) {
        super(1);
        this.observer = observer;
    }
}
