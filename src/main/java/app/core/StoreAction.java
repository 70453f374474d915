package app.core;

/**
 * read hands the stored listener to the request. The private constructor leaves that listener
 * null.
 */
public final class StoreAction implements TaskFactory2 {
    private SessionStateUpdateListener sessionListener;

    private StoreAction() {
    }

    StoreAction(SessionStateUpdateListener sessionStateUpdateListener) {
        this.sessionListener = sessionStateUpdateListener;
    }

    @Override
    public final Task2 create(Request request) {
        request.unregisterListener(this.sessionListener);
        return TaskImpl.completed((Void) null);
    }
}
