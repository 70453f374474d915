package app.core;

public final class StartListener implements Listener {
    private Controller.Session session;

    private StartListener() {
    }

    public StartListener(Controller.Session session) {
        this.session = session;
    }

    @Override
    public final void onEvent(Callback2 event) {
        Controller.Session session = this.session;
        if (session.isActive()) {
            Controller.getExecutor(session.controller).execute(new SessionRunnable(session));
        }
    }

}
