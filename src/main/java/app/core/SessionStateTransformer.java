/*
 * Function that takes a split install session state and returns a replacement state.
 */
package app.core;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

public interface SessionStateTransformer {
    SplitInstallSessionState transform(SplitInstallSessionState state);
}
