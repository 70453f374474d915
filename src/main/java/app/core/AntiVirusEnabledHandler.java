/*
 * Takes the anti-virus enabled flag, stores it on the observer's view model and then rebuilds the
 * published items; the store has to come first because updateState reads antiVirusEnabled.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class AntiVirusEnabledHandler extends eez implements edu {
    private AntiVirusEnabledObserver observer;

    @Override
    public final Object invoke(Object object) {
        boolean enabled = (Boolean) object;
        AntiVirusPermissionViewModel.setAntiVirusEnabled(observer.viewModel, enabled);
        AntiVirusPermissionViewModel.updateState(observer.viewModel);
        return ebh.read;
    }

    AntiVirusEnabledHandler(AntiVirusEnabledObserver antiVirusEnabledHandler) {
        super(1);
        observer = antiVirusEnabledHandler;
    }
}
