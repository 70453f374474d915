/*
 * Runnable that, when run, passes the enabled value captured at construction to setEnabled on the
 * object SettingsController.getTrackedSettings returns for the stored controller.
 */
package app.core;

final class DeferredFlagSetter implements Runnable {

    private final SettingsController settings;
    private final boolean enabled;

    DeferredFlagSetter(SettingsController settings, boolean enabled) {
        this.settings = settings;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        SettingsController.getTrackedSettings(settings)
                .setEnabled(enabled);
    }
}
