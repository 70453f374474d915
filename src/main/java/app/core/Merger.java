/*
 * Combines an input with a result, returning an input-typed value.
 */
package app.core;

public interface Merger<TInput, TResult> {
    TInput merge(TInput tInput, TResult tResult);
}
