/*
 * Watches the app-init state stream that ProtectionManager.start registers. On either completion
 * state it posts a task to AppScheduler.MAIN that removes the stream returned by stateChanges()
 * from the manager's liveData sources. Only the main-process completion then calls observeState,
 * which applies the provisioning state and subscribes to it.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.edt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

final class StatusObserver implements Observer {
    private ObserveProvisioningStateUseCaseParams params;
    final ProtectionManager owner;

    @Override
    public final void onChanged(Object value) {
        InitStateSource.InitState it = (InitStateSource.InitState) value;
        // Null, and any state other than the two completion values, is ignored, and the source
        // stays attached.
        if (it == null) {
            return;
        }

        switch (it) {
            case APPLICATION_INIT_COMPLETED:
                AppScheduler.MAIN.execute(new edt() {
                    @Override
                    public Object invoke() {
                        // Detach the init state source from the result live data.
                        MediatorLiveData liveData = ProtectionManager.getLiveData(owner);
                        LiveData source = ProtectionManager.getAppInitState(owner).stateChanges();
                        LiveData removed = source;
                        if (removed != null) {
                            liveData.removeSource(removed);
                        }
                        return ebh.read;
                    }
                });
                // Called right after the task is posted, not from inside it, so the detach may not
                // have run yet when provisioning is first applied.
                ProtectionManager.observeState(owner, params);
                break;

            // The browser process only detaches; it never applies provisioning state or
            // subscribes.
            case APPLICATION_INIT_COMPLETED_IN_BROWSER_PROCESS:
                AppScheduler.MAIN.execute(new edt() {
                    @Override
                    public Object invoke() {
                        // Detach the init state source from the result live data.
                        MediatorLiveData liveData = ProtectionManager.getLiveData(owner);
                        LiveData source = ProtectionManager.getAppInitState(owner).stateChanges();
                        LiveData removed = source;
                        if (removed != null) {
                            liveData.removeSource(removed);
                        }
                        return ebh.read;
                    }
                });
                break;

            default:
                break;
        }


    }

    /**
     * Keeps the params whose feature map observeState later uses.
     */
    StatusObserver(ProtectionManager receiver, ObserveProvisioningStateUseCaseParams parameters) {
        this.owner = receiver;
        this.params = parameters;
    }
}
