package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;

public interface SublicenseProvider {
    LiveData<AsyncResult<ProvisionSublicense>> observeProvision();

    LiveData<ProvisionSublicense> observeSublicense();

    void refresh();

    /** Starts provisioning a sublicense (refresh's implementation). */
    void provision();
}
