package app.core;

import androidx.appcompat.R;

/**
 * Tracks the VPN connection state and notifies a listener of state changes.
 */
final class VpnStateTracker {
    private boolean stopRequested;
    private int attemptCount;
    StateListener listener;

    /**
     * Holds the current connection state.
     */
    volatile ConnectionEvent currentState = new ConnectionEvent();

    VpnStateTracker(StateListener listener) {
        this.listener = listener;
    }

    /**
     * Retrieves the current state.
     * @return current state code.
     */
    final int getStateCode() {
        return currentState.getStateCode();
    }

    /**
     * Retrieves the number of connect attempts.
     * @return connect attempts.
     */
    final int getAttemptCount() {
        return attemptCount;
    }

    /**
     * Lowers the attempt count to the given value if it is currently higher.
     * @param maxAttempts the max attempts.
     */
    final void setAttemptCount(int maxAttempts) {
        if (attemptCount > maxAttempts) {
            attemptCount = maxAttempts;
        }
    }

    /**
     * Checks whether no stop was requested and the state code is at least 7.
     *
     * @return true, if should retry.
     */
    final boolean shouldRetry() {
        return !stopRequested && getStateCode() >= 7;
    }

    /**
     * Processes a VPN connection state update.
     *
     * @param state raw state string.
     */
    final void onStateChanged(String state) {
        if (state == null) {
            return;
        }

        int lastState = getStateCode();
        ConnectionEvent evt = new ConnectionEvent(state);

        if (evt.equals(currentState)) {
            return;
        }

        int currentStateCode = evt.getStateCode();

        final int NONETWORK = 10;
        final int SIGNALED = 99;
        if (lastState == NONETWORK && (currentStateCode == 5 || currentStateCode == 6)) {
            return;
        }
        if (lastState == SIGNALED && currentStateCode != 2 && currentStateCode != 11) {
            Logger3.log(decode("").intern(), "signaled, ignoring state: " + evt.getStateName());
            return;
        }

        currentState = evt;
        Logger3.log(decode("").intern(), "got state: " + currentState.getStateName());

        switch (currentStateCode) {
            case 4:
                stopRequested = true;
                return;
            case 1:
                attemptCount = -1;
                // fall through
            case 2:
                if (attemptCount >= 0 && "SIGUSR1".equals(currentState.getSignal())) {
                    // SIGUSR1 restarts are not counted while the attempt count is non-negative.
                } else {
                    attemptCount++;
                }
                stopRequested = false;
                listener.onDisconnected(currentStateCode == 2
                        ? currentState.getSignal() : null);
                return;
            case 8:
                listener.onConnecting();
                return;
            case NONETWORK:
                attemptCount = -1;
                listener.onConnected();
                return;
        }
    }

    /**
     * Decodes an obfuscated string; the first decoded char holds the length.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            R.if_.read(pair, '\u9945', '\uaf37', '\u6eaf', '\ud71c');
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        return new String(decoded, 1, decoded[0]);
    }

    interface StateListener {
        void onDisconnected(String signalName);

        void onConnected();

        void onConnecting();

        void onLinkStateChanged(boolean onOk);
    }
}
