package app.core;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the antivirus protection is active, as the scanner keeps and publishes it: true while
 * the antivirus is switched on and provisioned.
 */
public final class ScanState extends MutableLiveData<Boolean> {
    public ScanState(Boolean active) {
        super(active);
    }
}
