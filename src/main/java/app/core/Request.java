package app.core;

import com.google.android.play.core.splitinstall.SplitInstallRequest;

import java.util.Set;

/**
 * The split install service as the install code reaches it: listeners for session state updates,
 * the start of an install, and what is installed already.
 */
public interface Request {
    void registerListener(SessionStateUpdateListener listener);

    void unregisterListener(SessionStateUpdateListener listener);

    Task2<Integer> startInstall(SplitInstallRequest request);

    Set<String> getInstalledModules();

    Set<String> getInstalledLanguages();
}
