/*
 * Sets isCorporateBuild to true only when the profile type is USER and isCorporate is false, so
 * any other profile type turns the toggle off. It then returns the Unit value held in ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class UserProfileHandler extends eez implements edu {
    private AntivirusProfileObserver observer;

    @Override
    public final Object invoke(Object p1) {
        UserProfile profileInfo = (UserProfile) p1;
        this.observer.viewModel.isCorporateBuild.setValue(profileInfo.type == UserType.USER && !this.observer.viewModel.isCorporate);
        return ebh.read;
    }

    UserProfileHandler(AntivirusProfileObserver observer) {
        super(1);
        this.observer = observer;
    }
}
