package app.core;

abstract class StateTask {
    private final ClientState state;

    protected StateTask(ClientState clientState) {
        state = clientState;
    }

    /**
     * Holds the manager lock while the task runs, so no state switch can happen in the middle of
     * it.
     */
    public final void run(ConnectionStateManager manager) {
        manager.lock.lock();
        try {
            // Skip the task if the manager has moved on to another state.
            if (manager.state != state) {
                return;
            }
            execute();
        } finally {
            manager.lock.unlock();
        }
    }

    protected abstract void execute();
}
