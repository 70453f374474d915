/*
 * Holds one shared ThreadPoolExecutor built with core size 0, maximum 4, a 60-second keep-alive,
 * an unbounded LinkedBlockingQueue and threads named from GAC_Transform.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TransformExecutors {
    private static final ExecutorService EXECUTOR =
            new ThreadPoolExecutor(0, 4, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ToggleController.CountingThreadFactory(
                    "GAC_Transform"));

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
