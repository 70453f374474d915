package app.core;

/**
 * Base of the synchronous use cases: one step that takes its parameters and returns its result on
 * the calling thread. A subclass supplies the step under one of the names execute, handle or
 * invoke; each name hands on to the next, so a call under any of them reaches the subclass's one.
 */
public abstract class BaseHandler<P, R> {

    public R execute(P parameters) {
        return handle(parameters);
    }

    public R handle(P parameters) {
        return invoke(parameters);
    }

    public R invoke(P parameters) {
        throw new UnsupportedOperationException(getClass().getName() + " supplies no step");
    }
}
