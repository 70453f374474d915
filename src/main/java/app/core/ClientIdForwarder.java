package app.core;

final class ClientIdForwarder extends LambdaBase implements Function1 {
    private ResultObserver resultObserver;

    ClientIdForwarder(ResultObserver resultObserver) {
        super(1);
        this.resultObserver = resultObserver;
    }

    @Override
    public final Object invoke(Object value) {
        String clientId = (String) value;
        Intrinsics.IconCompatParcelizer((Object) clientId, "clientId");
        AppStartupController.clientIdStoreOf(this.resultObserver.appStartupController).update((String) clientId);
        return Unit.read;
    }
}
