/*
 * Observer that UserProfileViewModel attaches to its user profile source. Each emitted AsyncResult
 * is passed on with ProfileSuccessHandler, ProfileErrorHandler and ProfileEmptyAction, and the
 * first two write back to the same view model.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class UserProfileObserver<T> implements Observer {
    final UserProfileViewModel viewModel;

    @Override
    public final void onChanged(Object obj) {
        AsyncResult result = (AsyncResult) obj;
        NullChecks.checkNotNullExpressionValue(result, "profile");
        R.if_.IconCompatParcelizer(result, new ProfileSuccessHandler(this), new ProfileErrorHandler(this),
                ProfileEmptyAction.INSTANCE);
    }

    UserProfileObserver(UserProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
