package app.core;

/**
 * A use case whose body is doWork. execute runs it on the caller's thread and hands back the
 * outcome as an AsyncResult (success with the value, or the exception it threw).
 */
public abstract class UseCase<P, R> {

    public abstract R doWork(P param);

    public AsyncResult<R> execute(P param) {
        try {
            return new AsyncResult.SuccessResult<>(doWork(param));
        } catch (Exception e) {
            return new AsyncResult.ErrorResult(e);
        }
    }
}
