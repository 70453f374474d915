package app.core;

/**
 * Maps one input to one result. apply itself declares no throws clause.
 */
public interface CheckedFunction<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput tInput);
}
