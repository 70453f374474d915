package app.core;

public final class SessionRunnable implements Runnable {
    private Controller.Session session;

    private SessionRunnable() {
    }

    @Override
    public final void run() {
        Controller.getHandler(this.session.controller).start();
    }

    public SessionRunnable(Controller.Session session) {
        this.session = session;
    }
}
