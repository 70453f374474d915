package app.core;

import java.util.concurrent.Executor;

/**
 * Runs the given commands directly on the calling thread.
 */
final class DirectExecutor implements Executor {
  /**
   * No thread hop: the command runs before execute returns, and its exceptions reach the caller.
   */
  @Override
  public final void execute(Runnable command) {
    command.run();
  }
}
