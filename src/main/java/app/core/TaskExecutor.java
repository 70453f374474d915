package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs tasks on a background thread or on the main thread.
 */
public interface TaskExecutor {
    void executeOnBackground(Function0<Unit> task);

    void executeOnMainThread(Function0<Unit> task);
}
