/*
 * Scheduled task whose execution only calls the session controller's onDelayedAction; it holds no
 * other state.
 */
package app.core;

final class DelayedActionTask extends ScheduledTask {

    private final SessionController sessionController;

    DelayedActionTask(SessionController sessionController, Environment2 environment) {
        super(environment);
        this.sessionController = sessionController;
    }

    @Override
    public final void onExecute() {
        sessionController.onDelayedAction();
    }
}
