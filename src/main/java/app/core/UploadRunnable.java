/*
 * Runs one upload item through TaskContext.performUpload, then calls finishUpload on the same
 * context; finishUpload is reached only if performUpload returns normally.
 */
package app.core;

final class UploadRunnable implements Runnable {

    private final TaskContext taskContext;
    private final UploadItem uploadItem;

    UploadRunnable(TaskContext taskContext, UploadItem uploadItem) {
        this.taskContext = taskContext;
        this.uploadItem = uploadItem;
    }

    @Override
    public final void run() {
        TaskContext.performUpload(taskContext, uploadItem);
        taskContext.finishUpload();
    }
}
