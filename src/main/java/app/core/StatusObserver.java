package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.edt;
import app.core.ir;
import app.core.iv;

final class StatusObserver implements iv {
    private ObserveProvisioningStateUseCaseParams params;
    final ProtectionManager owner;

    @Override
    public final void onChanged(Object value) {
        InitStateSource.InitState it = (InitStateSource.InitState) value;
        if (it == null) {
            return;
        }

        switch (it) {
            case Ready:
                AppScheduler.MAIN.execute(new edt() {
                    @Override
                    public Object invoke() {
                        // Detach the init state source from the result live data.
                        ir liveData = ProtectionManager.getLiveData(owner);
                        LiveData source = ProtectionManager.getAppInitState(owner).stateChanges();
                        ir.if_ removed = (ir.if_) liveData.MediaBrowserCompat$ItemReceiver.MediaBrowserCompat$CustomActionResultReceiver(source);
                        if (removed != null) {
                            removed.MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer(removed);
                        }
                        return ebh.read;
                    }
                });
                ProtectionManager.observeState(owner, params);
                break;

            case None:
                AppScheduler.MAIN.execute(new edt() {
                    @Override
                    public Object invoke() {
                        // Detach the init state source from the result live data.
                        ir liveData = ProtectionManager.getLiveData(owner);
                        LiveData source = ProtectionManager.getAppInitState(owner).stateChanges();
                        ir.if_ removed = (ir.if_) liveData.MediaBrowserCompat$ItemReceiver.MediaBrowserCompat$CustomActionResultReceiver(source);
                        if (removed != null) {
                            removed.MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer(removed);
                        }
                        return ebh.read;
                    }
                });
                break;

            default:
                break;
        }


    }

    StatusObserver(ProtectionManager receiver, ObserveProvisioningStateUseCaseParams parameters) {
        this.owner = receiver;
        this.params = parameters;
    }
}
