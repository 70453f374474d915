package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * What the foreground-app interception leaves alone: the packages that are never blocked, and
 * whether the launch target was already seen.
 */
public final class InterceptionConfig {
    public boolean pendingFlag;
    public List<String> packageNames = new ArrayList<>();

    public InterceptionConfig(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }
}
