/*
 * Executor that runs each runnable at once on the calling thread.
 */
package app.core;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
