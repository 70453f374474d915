package app.core;

public final class StartupRunnable implements Runnable {
    private Callback2.RequestParams requestParams;

    private StartupRunnable() {
    }

    public StartupRunnable(Callback2.RequestParams requestParams2) {
        this.requestParams = requestParams2;
    }

    @Override
    public final void run() {
        Callback2.RequestParams requestParams2 = this.requestParams;
        requestParams2.scanInitTasks.submit(new PowerStateChecker.BackgroundEventDispatcher(requestParams2));
    }
}
