package app.core;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;

import kotlin.Unit;

/**
 * Use case: the tracking protection statistics collected from the protection log (blocked
 * trackers and harmful sites per host).
 */
public final class PrivacyStatisticsReader extends BaseHandler<Unit, TrackingStatisticsStatus> {
    private final ProvisioningViewModel privacy;

    public PrivacyStatisticsReader(ProvisioningViewModel privacy) {
        super();
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final TrackingStatisticsStatus invoke(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        return this.privacy.getStatisticsStatus();
    }
}
