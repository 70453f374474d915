package app.core;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * compareFreaAndMSPDateUseCase: compares the subscription expiry date of the family group (FREA)
 * with the one of the provisioned subscription (MSP) and reports a mismatch to analytics.
 */
public final class HeaderTriple extends LiveDataTask<Unit, Unit> {
    private final Frea frea;
    private final ServiceStateHolder serviceStateHolder;
    private final AnalyticsTracker analyticsTracker;

    public HeaderTriple(Frea frea, ServiceStateHolder serviceStateHolder, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(frea, "frea");
        Intrinsics.checkNotNullParameter(serviceStateHolder, "serviceStateHolder");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsTracker");
        this.frea = frea;
        this.serviceStateHolder = serviceStateHolder;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final Unit execute(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        FreaGroupData group = frea.getFreaGroupLiveData().getValue();
        Object mspValue = serviceStateHolder.getExpiryDateLiveData().getValue();
        if (group == null || !(mspValue instanceof Date)) {
            return Unit.INSTANCE;
        }
        Date freaDate = group.getSubscription().getExpiryDate();
        Date mspDate = (Date) mspValue;
        if (freaDate != null && freaDate.getTime() != mspDate.getTime()) {
            JSONObject json = new JSONObject();
            try {
                json.put("frea_expiry_date", freaDate.getTime());
                json.put("msp_expiry_date", mspDate.getTime());
            } catch (JSONException e) {
                // Both values are plain longs; put does not fail for them.
            }
            analyticsTracker.sendEvent("frea_msp_expiry_date_mismatch_event", json, null, false);
        }
        return Unit.INSTANCE;
    }
}
