/*
 * Handles the VPN switch result for the tutorial. When given false, it turns privacy on, sets
 * privacyStatus to true, records the tutorial as shown and sends a vpn_switch_action analytics
 * event flagged with vpn_activated and is_child_profile. When given true, it does nothing.
 */
package app.core;

import androidx.lifecycle.LiveData;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class VpnActivatedTracker extends Lambda implements Function1 {
    private VpnTutorialViewModel viewModel;

    VpnActivatedTracker(VpnTutorialViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object desired) {
        // The cast unboxes the argument, so a null argument throws NullPointerException before
        // either branch runs.
        boolean bool = (boolean) desired;
        LiveData liveData;
        if (!bool) {
            VpnTutorialViewModel.getSetPrivacyTurnOnUseCase(viewModel).execute(true);
            viewModel.privacyStatus.setValue(true);
            viewModel.setVPNTutorialBeenShownUseCase.execute(true);
            AnalyticsTracker analyticsTracker = VpnTutorialViewModel.getTracking(viewModel);
            liveData = VpnTutorialViewModel.getUserType(viewModel);
            Object value = liveData.getValue();
            // An unset user type counts as not a child profile, so only a loaded SUB_USER value
            // sets the flag to true.
            boolean isChildProfile =
                    ((UserType) (value == null ? null : value)) == UserType.SUB_USER;

            JSONObject properties = analyticsTracker.createProperties(
                    "vpn_activated",
                    true,
                    "is_child_profile",
                    isChildProfile);

            VpnTutorialViewModel.getTracking(viewModel).trackEvent(
                    "vpn_introduction_view",
                    "vpn_switch_action",
                    properties,
                    null,
                    false
            );
        }
        return Unit.INSTANCE;
    }
}
