/*
 * Runs a Callable and hands its return value, or any Exception it throws, to a ResultHolder2;
 * Errors are not caught.
 */
package app.core;

import java.util.concurrent.Callable;

final class CallableTaskRunnable implements Runnable {
  private final ResultHolder2 resultHolder;
  private final Callable callable;

  CallableTaskRunnable(ResultHolder2 resultHolder, Callable callable) {
    this.resultHolder = resultHolder;
    this.callable = callable;
  }

  @Override
  public final void run() {
    try {

      Object resultHolder = this.callable.call();
      this.resultHolder.setResult(resultHolder);
    } catch (Exception e) {
      this.resultHolder.setException(e);
    }
  }
}
