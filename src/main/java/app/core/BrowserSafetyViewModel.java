/*
 * Exposes four LiveData values for browser protection: block count, privacy status, the
 * default-browser warning flag and browsing-protection availability. The constructor stores three
 * use cases in fields and builds each output by mapping a source LiveData of AsyncResult through a
 * checker object. Only then does it start the use cases that fill those sources. Two sources are
 * MutableLiveData created here and handed to their use cases; the other two are the result fields
 * of the block-count and privacy-status use cases.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;

public final class BrowserSafetyViewModel extends ViewModel {
    final CacheCleanupTask setDefaultBrowserUseCase;
    final BrowserPrivacyTask isDefaultBrowserWarningRequiredUseCase;
    final MutableLiveData<AsyncResult<Boolean>> defaultBrowserResultLiveData;
    private final MutableLiveData<AsyncResult<Boolean>> browserAvailableResultLiveData;
    final OpenSafeBrowserUseCase openSafeBrowserUseCase;
    final LiveData<Boolean> isBrowsingProtectionAvailable;
    final LiveData<Boolean> isDefaultBrowserWarningRequired;
    final LiveData<Long> blockCount;
    final LiveData<Boolean> isPrivacyActive;
    /** isBrowsingProtectionAvailable under the name the status cards read. */
    public final LiveData<Boolean> state;
    /** isPrivacyActive (browsing protection in any browser) under the name the secure browsing status screen reads. */
    public final LiveData<Boolean> secureBrowsingEnabled;

    /**
     * context goes through the same eex call as the use cases but is never stored.
     */
    public BrowserSafetyViewModel(Context context, CountController observeCombinedBlockCountUseCase, PrivacyConnectionController observePrivacyStatusUseCase, IsBrowsingProtectionAvailableUseCase isBrowsingProtectionAvailableUseCase, BrowserPrivacyTask isDefaultBrowserWarningRequiredUseCase, OpenSafeBrowserUseCase openSafeBrowserUseCase, CacheCleanupTask setDefaultBrowserUseCase) {
        super();
        eex.IconCompatParcelizer(context, "context");
        eex.IconCompatParcelizer(observeCombinedBlockCountUseCase, "observeCombinedBlockCountUseCase");
        eex.IconCompatParcelizer(observePrivacyStatusUseCase, "observePrivacyStatusUseCase");
        eex.IconCompatParcelizer(isBrowsingProtectionAvailableUseCase, "isBrowsingProtectionAvailableUseCase");
        eex.IconCompatParcelizer(isDefaultBrowserWarningRequiredUseCase, "isDefaultBrowserWarningRequiredUseCase");
        eex.IconCompatParcelizer(openSafeBrowserUseCase, "openSafeBrowserUseCase");
        eex.IconCompatParcelizer(setDefaultBrowserUseCase, "setDefaultBrowserUseCase");
        this.isDefaultBrowserWarningRequiredUseCase = isDefaultBrowserWarningRequiredUseCase;
        this.openSafeBrowserUseCase = openSafeBrowserUseCase;
        this.setDefaultBrowserUseCase = setDefaultBrowserUseCase;
        // ConnectedStateFilter, inside that checker, counts both CONNECTED and NO_NETWORK as true.
        this.isPrivacyActive = LiveDataTransformationsKt.map((LiveData) observePrivacyStatusUseCase.result, (edu) AnyBrowserAvailabilityChecker.INSTANCE);
        // Both MutableLiveData are created before the map calls that wrap them and before they are
        // passed to their use cases.
        this.defaultBrowserResultLiveData = new MutableLiveData<>();
        this.browserAvailableResultLiveData = new MutableLiveData<>();
        this.isDefaultBrowserWarningRequired = LiveDataTransformationsKt.map((LiveData) this.defaultBrowserResultLiveData, (edu) DefaultBrowserAvailabilityChecker.INSTANCE);
        this.blockCount = LiveDataTransformationsKt.map((LiveData) observeCombinedBlockCountUseCase.result, (edu) BlockCountMapper.INSTANCE);
        this.isBrowsingProtectionAvailable = LiveDataTransformationsKt.map((LiveData) this.browserAvailableResultLiveData, (edu) BrowsingProtectionChecker.INSTANCE);
        // Alias and original are one instance, so observers of either see the same values.
        this.state = this.isBrowsingProtectionAvailable;
        this.secureBrowsingEnabled = this.isPrivacyActive;
        // Start the use cases that feed the LiveData above.
        observeCombinedBlockCountUseCase.execute(ebh.read);
        // ebh.read is also the parameters value given to the execute calls on the block-count,
        // warning and availability use cases.
        eex.IconCompatParcelizer(ebh.read, "parameters");
        PrivacyConnectionController.decodeText(new char[]{}).intern();
        // Starts the privacy-status use case by subscribing its subscriber field to the
        // connection-status stream of its privacy field.
        observePrivacyStatusUseCase.privacy.observeConnectionStatus((io.reactivex.Observer) observePrivacyStatusUseCase.subscriber);
        // defaultBrowserResultLiveData goes to the use case, and isDefaultBrowserWarningRequired
        // reads it through DefaultBrowserAvailabilityChecker.
        isDefaultBrowserWarningRequiredUseCase.execute(ebh.read, this.defaultBrowserResultLiveData);
        // Likewise, isBrowsingProtectionAvailable reads browserAvailableResultLiveData through
        // BrowsingProtectionChecker.
        isBrowsingProtectionAvailableUseCase.execute(ebh.read, this.browserAvailableResultLiveData);
    }
}
