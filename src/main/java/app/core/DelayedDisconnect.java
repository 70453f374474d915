/*
 * Writes false for both the enabled flag and the expired-shutdown flag into preferences when run.
 */
package app.core;

final class DelayedDisconnect implements Runnable {
    @Override
    public void run() {
        VpnContext.editPreferences().putBoolean("", false)
            .putBoolean("VpnOffForExpired", false)
            .apply();
    }
}
