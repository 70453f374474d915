/*
 * Deferred task that hides a QuickControlsBar's action bar; the bar posts it to its Handler.
 */
package app.core;

final class HideBarRunnable implements Runnable {
    private QuickControlsBar quickControlsBar;
    HideBarRunnable(final QuickControlsBar quickControlsBar) {
        this.quickControlsBar = quickControlsBar;
    }
    @Override
    public final void run() {
        quickControlsBar.actionBar.hide();
    }
}
