/*
 * Scheduled task that, when executed, clears the upload manager's pending upload, logs through its
 * services' event logger, and then starts an upload through the task context.
 */
package app.core;

final class DelayedUploadAction extends ScheduledTask {

    private final UploadManager uploadManager;
    private final TaskContext taskContext;

    DelayedUploadAction(UploadManager uploadManager, Environment2 environment, TaskContext taskContext) {
        super(environment);
        this.uploadManager = uploadManager;
        this.taskContext = taskContext;
    }

    @Override
    public final void onExecute() {
        uploadManager.clearPendingUpload();
        uploadManager.getServices().getEventLogger().log("Starting upload from DelayedRunnable");
        taskContext.startUpload();
    }
}
