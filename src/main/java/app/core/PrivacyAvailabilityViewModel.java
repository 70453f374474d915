/*
 * Derives an AvState for the privacy feature and republishes it whenever either of two
 * provisioning LiveData sources emits. update attaches startActivity() and startService() as
 * sources of the inherited mediator. Both observers ignore the emitted value and recompute through
 * availabilityOf, which reads the build flag, support, the current startActivity value and the
 * provisioning state.
 */
package app.core;

import kotlin.Unit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class PrivacyAvailabilityViewModel extends FeatureModel {
    /** The feature state, under the name the privacy view model reads. */
    public final MediatorLiveData featureState = liveData;

    private final ProvisioningViewModel privacy;
    private final PreferenceReader buildConfiguration;

    @Override
    public final void onUpdate(Object parameters) {
        update((Unit) parameters);
    }

    public PrivacyAvailabilityViewModel(ProvisioningViewModel privacy, PreferenceReader buildConfiguration) {
        super();
        Checks.parameterNotNull(privacy, "privacy");
        Checks.parameterNotNull(buildConfiguration, "buildConfiguration");
        this.privacy = privacy;
        this.buildConfiguration = buildConfiguration;
    }

    public final void update(Unit parameters) {
        Checks.parameterNotNull(parameters, "parameters");
        PrivacyAvailabilityViewModel viewModel = this;
        // Each call registers new observers, and MediatorLiveData rejects a source already added
        // with a different observer, so update must run only once unless the sources are new
        // instances.
        liveData.addSource(privacy.startActivity(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                PrivacyAvailabilityViewModel.liveDataOf(viewModel)
                        .setValue(new AsyncResult.SuccessResult<>(PrivacyAvailabilityViewModel.availabilityOf(viewModel)));
            }
        });
        liveData.addSource(privacy.startService(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                PrivacyAvailabilityViewModel.liveDataOf(viewModel)
                        .setValue(new AsyncResult.SuccessResult<>(PrivacyAvailabilityViewModel.availabilityOf(viewModel)));
            }
        });
    }

    public static final MediatorLiveData liveDataOf(PrivacyAvailabilityViewModel viewModel) {
        return viewModel.liveData;
    }

    public static final AvState availabilityOf(PrivacyAvailabilityViewModel viewModel) {
        AvState avState;
        // Checked in order: without the PRIVACY flag or support, the state is NOT_AVAILABLE.
        // Otherwise it is ACTIVE when startActivity currently holds TRUE, PROVISIONED when
        // isProvisioned, else AVAILABLE. Example: flag on, supported, value null and provisioned
        // gives PROVISIONED, because null never equals TRUE.
        if (viewModel.buildConfiguration.isEnabled(FeatureFlag.PRIVACY)
                && viewModel.privacy.isSupported()) {
            Object value = viewModel.privacy.startActivity().getValue();
            avState = Checks.areEqual((Boolean) (value == null ? null : value),
                    Boolean.TRUE) ? AvState.ACTIVE
                    : viewModel.privacy.isProvisioned() ? AvState.PROVISIONED
                    : AvState.AVAILABLE;
        } else {
            avState = AvState.NOT_AVAILABLE;
        }
        return avState;
    }
}
