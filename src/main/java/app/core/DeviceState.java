package app.core;

import java.util.HashSet;
import java.util.Set;

/**
 * The split-screen state that app control keeps across tasks: whether a split screen is active and
 * which packages take part in it. The app usage blocker reads it and resets it when it blocks a
 * split-screen exploit.
 */
public final class DeviceState {
    private static final Set<String> trackedPackages = new HashSet<>();
    private static boolean active;

    private DeviceState() {
    }

    public static synchronized boolean isActive() {
        return active;
    }

    public static synchronized boolean isTracked(String packageName) {
        return trackedPackages.contains(packageName);
    }

    public static synchronized void reset() {
        active = false;
        trackedPackages.clear();
    }
}
