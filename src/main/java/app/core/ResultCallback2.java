/*
 * Receives a finished result of type R through onResult.
 */
package app.core;

public interface ResultCallback2<R extends Result> {
    void onResult(R result);
}
