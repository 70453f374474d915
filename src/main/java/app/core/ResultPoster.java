package app.core;

public final class ResultPoster implements Runnable {
    private int type;
    private int value;
    private PlayCoreRegistry registry;
    private SessionState sessionState;

    private ResultPoster() {}

    public ResultPoster(PlayCoreRegistry playCoreRegistry, SessionState sessionState, int type, int value) {
        this.registry = playCoreRegistry;
        this.sessionState = sessionState;
        this.type = type;
        this.value = value;
    }

    @Override
    public final void run() {
        SplitInstallStateHolder stateHolder = this.registry;
        SessionStateValue value = new SessionStateValue(this.sessionState.getSessionId(), this.type, this.value, this.sessionState.getStatus(), this.sessionState.getBytesDownloaded(), this.sessionState.getTotalBytesToDownload(), this.sessionState.getModuleNames(), this.sessionState.getSplitIds(), this.sessionState.getErrorCode());
        stateHolder.update(value);
    }
}
