package app.core;

final class StatisticsEmptyAction extends LambdaBase implements Function0 {
    public static final StatisticsEmptyAction INSTANCE = new StatisticsEmptyAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    StatisticsEmptyAction() {
        super(0);
    }
}
