/*
 * Handles a UserProfile from the profile result: unless the shown user already has a name and the
 * same user type, it posts a new CurrentUser with the profile's name and type and asks the group
 * use case for fresh group data. It returns ebh.read either way.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class ResultStateLambda extends eez implements edu {
    private GroupResultObserver observer;

    ResultStateLambda(GroupResultObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        UserProfile userProfile = (UserProfile) obj;
        Object value = this.observer.homeViewModel.currentUserState.getValue();
        CurrentUser currentUser = (CurrentUser) (value == null ? null : value);
        // A user counts as named if either the first or the last name is set; the UNKNOWN
        // placeholder has neither.
        boolean hasName = (currentUser != null ? currentUser.firstName : null) != null;
        if (!hasName) {
            Object value2 = this.observer.homeViewModel.currentUserState.getValue();
            CurrentUser currentUser2 = (CurrentUser) (value2 == null ? null : value2);
            hasName = (currentUser2 != null ? currentUser2.lastName : null) != null;
        }
        if (hasName) {
            Object value3 = this.observer.homeViewModel.currentUserState.getValue();
            CurrentUser currentUser3 = (CurrentUser) (value3 == null ? null : value3);
            // A named user of the same type is already shown.
            if ((currentUser3 != null ? currentUser3.userType : null) == userProfile.userType) {
                return ebh.read;
            }
        }
        // For example, a shown user named with type USER and a profile of type SUB_USER leads to a
        // new user with only a name and type, so last name, picture and email are dropped.
        this.observer.homeViewModel.currentUserState.postValue(new CurrentUser(userProfile.name, null, userProfile.userType, null, null));
        HomeViewModel.getFreaViewModel(this.observer.homeViewModel).execute(new GetGroupParams(false, false, null));
        return ebh.read;
    }
}
