package app.core;

/**
 * Carries a reputation verdict that starts as UNKNOWN with status 0. cancel only changes the
 * state.
 */
public final class StatefulTask extends BackgroundTask {

    public ReputationTypes.Verdict verdict;

    @Override
    public final int getType() {
        return 443313;
    }

    @Override
    public final void cancel() {
        this.state = BackgroundTask.TaskState.CANCELLED;
    }

    public StatefulTask(long taskId) {
        super(taskId);
        this.statusCode = 0;
        this.verdict = ReputationTypes.Verdict.UNKNOWN;
    }

    /** The task's status code under the name the verdict check uses: 0 while all is well. */
    public final int getResultCode() {
        return this.statusCode;
    }

    public final void setResultCode(int resultCode) {
        this.statusCode = resultCode;
    }


}
