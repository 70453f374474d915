package app.core;

final class ResultUnitAction
        extends Lambda
        implements Function0 {
    public static final ResultUnitAction INSTANCE = new ResultUnitAction();


    ResultUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
