package app.core;

/**
 * Maps one input to one result. apply itself declares no throws clause.
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput tInput);
}
