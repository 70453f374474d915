/*
 * Runnable that calls VpnContext.getSettingsStore when run, and holds a delay given at
 * construction.
 */
package app.core;

final class P2pStateRunnable implements Runnable {

    private long delayMs;

    P2pStateRunnable(long delay) {
        this.delayMs = delay;
    }

    @Override
    public final void run() {
        VpnContext.getSettingsStore();
    }
}
