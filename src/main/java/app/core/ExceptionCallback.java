/*
 * Error callback for the accessibility result. It takes the Exception, stores it as an ErrorResult
 * in the owning AppControlViewModel3's live data, and returns Unit.
 */
package app.core;

final class ExceptionCallback extends LambdaBase implements OneArgFunction {
    private AppControlViewModel3 owner;

    @Override
    public final Object invoke(Object obj) {
        Exception e = (Exception) obj;
        NullChecks.checkNotNullParameter(e, "");
        AppControlViewModel3.getAppControlLiveData(this.owner)
                .setValue(new AsyncResult.ErrorResult(e));
        return UnitValue.INSTANCE;
    }

    ExceptionCallback(AppControlViewModel3 owner) {
        super(1);
        this.owner = owner;
    }
}
