package app.core;

final class AppControlSuccessHandler extends LambdaBase implements OneArgFunction {
    private AccessibilityResultHandler parent;

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        AppControlViewModel3.getAppControlLiveData(this.parent.owner)
                .setValue(new AsyncResult.SuccessResult<>(booleanValue));
        return UnitValue.INSTANCE;
    }

    AppControlSuccessHandler(AccessibilityResultHandler parent) {
        super(1);
        this.parent = parent;
    }
}
