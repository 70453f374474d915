package app.core;

import android.util.Pair;

import com.google.android.gms.tasks.Task;

/**
 * Continues a finished task with the pair of values that was handed along with it.
 */
public interface PairProcessor {
    Object process(Pair pair, Task task);
}
