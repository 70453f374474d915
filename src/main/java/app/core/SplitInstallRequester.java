/*
 * Asks for an install of the given intents, reporting the outcome through the callback.
 */
package app.core;

import android.content.Intent;

import java.util.List;

public interface SplitInstallRequester {
    void requestInstall(List<Intent> list, InstallStateCallback callback);
}
