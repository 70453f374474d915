package app.core;

public abstract class BackgroundTask {

    public enum TaskState {
        NOT_STARTED,
        IN_PROGRESS,
        CANCELLED,
        COMPLETED
    }

    public TaskState state;

    RetryBackoff backoff;
    boolean resumable;

    public int progress;

    public final long timeout;

    /**
     * The task id the worker hands out; the status code and end time are stamped when the task
     * ends.
     */
    public final long id;
    public int statusCode;
    public long endTime;

    public BackgroundTask(long timeout) {
        this.timeout = timeout;
        this.id = timeout;
        // Every task starts NOT_STARTED with zero progress and a fresh backoff; it is resumable
        // only through the two-argument constructor.
        this.state = TaskState.NOT_STARTED;
        this.progress = 0;
        this.backoff = new RetryBackoff();
        this.resumable = false;
    }

    public BackgroundTask(long timeout, boolean b) {
        this(timeout);
        this.resumable = b;
    }

    /**
     * Zero unless a task assigns them.
     */
    public long startedAt = 0;
    public long finishedAt = 0;

    public abstract int getType();

    public abstract void cancel();

}
