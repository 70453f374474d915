/*
 * Alias for the split install library's state-update listener that adds no methods of its own.
 */
package app.core;

import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

public interface SessionStateUpdateListener
        extends SplitInstallStateUpdatedListener {
}
