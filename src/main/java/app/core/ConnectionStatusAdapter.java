/*
 * Reports availability from whether the session is active, and supplies no extras because
 * getExtras always returns null.
 */
package app.core;

import android.os.Bundle;

final class ConnectionStatusAdapter implements ConnectionInfo.Callbacks {
    private final ClientSession session;

    ConnectionStatusAdapter(ClientSession session) {
        this.session = session;
    }

    @Override
    public final boolean isAvailable() {
        return this.session.isSessionActive();
    }

    @Override
    public final Bundle getExtras() {
        return null;
    }
}
