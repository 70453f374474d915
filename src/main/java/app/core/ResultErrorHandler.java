/*
 * Error callback that AccessibilityResultHandler uses for the profile source. It reaches the
 * AppControlViewModel3 through the parent handler's owner and writes an ErrorResult there.
 */
package app.core;

final class ResultErrorHandler extends LambdaBase implements OneArgFunction {
    private AccessibilityResultHandler parent;

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        NullChecks.checkNotNullParameter(exc, "");
        AppControlViewModel3.getAppControlLiveData(parent.owner)
                .setValue(new AsyncResult.ErrorResult(exc));
        return UnitValue.INSTANCE;
    }

    ResultErrorHandler(AccessibilityResultHandler parent) {
        super(1);
        this.parent = parent;
    }
}
