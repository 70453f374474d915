package app.core;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

/**
 * Turns a local-testing install session's state into its next one (Play Core's own counterpart is
 * obfuscated, so the copied code keeps this name).
 */
public interface dlj {
    SplitInstallSessionState read(SplitInstallSessionState state);
}
