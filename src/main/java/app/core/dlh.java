package app.core;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.tasks.Task;

/**
 * One call made on a split install manager once it is at hand (Play Core's own counterpart is
 * obfuscated, so the copied code keeps this name).
 */
public interface dlh {
    Task<Integer> read(SplitInstallManager manager);
}
