/*
 * Holds one shared executor, created at class load through ExecutorRegistry with argument 2 and
 * threads named from GAC_Executor.
 */
package app.core;

import java.util.concurrent.ExecutorService;

public final class ExecutorProvider {
    private static final ExecutorService EXECUTOR =
            ExecutorRegistry.getInstance().newExecutor(2, new ToggleController.CountingThreadFactory("GAC_Executor"), ThreadPolicies.DEFAULT);

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
