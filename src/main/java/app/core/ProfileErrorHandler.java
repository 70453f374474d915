/*
 * Error callback for the profile result. It wraps the Exception in an ErrorResult and writes it to
 * the observed UserProfileViewModel's live data through getProfileLiveData.
 */
package app.core;

final class ProfileErrorHandler extends LambdaBase implements OneArgFunction {
    private UserProfileObserver observer;

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        NullChecks.checkNotNullParameter(exc, "");
        UserProfileViewModel.getProfileLiveData(this.observer.viewModel)
                .setValue(new AsyncResult.ErrorResult(exc));
        return UnitValue.INSTANCE;
    }

    ProfileErrorHandler(UserProfileObserver observer) {
        super(1);
        this.observer = observer;
    }
}
