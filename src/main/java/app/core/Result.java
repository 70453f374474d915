/*
 * Contract for any outcome that reports a Status through getStatus.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
