package app.core;

public final class FailureCallback implements ExceptionHandler {
    private PendingReport report;
    private UploadTask task;

    private FailureCallback() {}

    public FailureCallback(PendingReport pendingReport, UploadTask uploadTask) {
        this.report = pendingReport;
        this.task = uploadTask;
    }

    @Override
    public final void onError(Exception exception) {
        UploadClient.reportFailure(report, task, exception);
    }

}
