/*
 * Handles each merged configuration value delivered through AppControlObserver.onNext. It builds
 * the weekly time-limit map, reads the stored consent flag and both Chrome lite-mode switch ids,
 * then saves the time limits. With consent, it derives per-package policies from the applications
 * section and applies them. Without consent, it applies an empty map with app control off and
 * everything defaulting to AllowWithTimeLimits.
 */
package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import java.util.HashMap;
import java.util.Map;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class DataUpdateHandler extends eez implements edu {
    /**
     * Set once by the constructor; settings and stores are reached through AppControlObserver's
     * static helpers.
     */
    private AppControlObserver observer;

    @Override
    public final Object invoke(Object data) {
        CosmosMergedValues cosmosMergedValues = (CosmosMergedValues) data;
        eex.IconCompatParcelizer(cosmosMergedValues, "data");
        CosmosMergedValues.Common.Time time = cosmosMergedValues.common.time;
        eex.MediaBrowserCompat$CustomActionResultReceiver(time, "data.common.time");
        Map timeLimits = AppControlObserver.buildTimeLimits(time);
        // Consent is read from stored settings, not from the incoming data, so it reflects
        // whatever applyAccessModes marked on earlier updates.
        boolean hasAppControlConsent = AppControlObserver.settingsOf(observer).getFlag(AppControlKey.HAS_APP_CONTROL_CONSENT);
        CosmosMergedValues.Android androidModule = cosmosMergedValues.android;
        String chromeLiteSwitchIdOld = null;
        CosmosMergedValues.Android.ActivityMonitor activityMonitor;
        CosmosMergedValues.Android.ActivityMonitor.Chrome chrome;
        String chromeLiteSwitchId;
        // Either id ends up null when android, activityMonitor or chrome is missing, and
        // applyAccessModes then keeps the stored id.
        if (androidModule != null && (activityMonitor = androidModule.activityMonitor) != null
                && (chrome = activityMonitor.chrome) != null) {
            chromeLiteSwitchId = chrome.resource_id_chrome_lite_mode_switch;
        } else {
            chromeLiteSwitchId = null;
        }
        CosmosMergedValues.Android androidModule2 = cosmosMergedValues.android;
        if (androidModule2 != null) {
            CosmosMergedValues.Android.ActivityMonitor activityMonitor2 = androidModule2.activityMonitor;
            if (activityMonitor2 != null) {
                CosmosMergedValues.Android.ActivityMonitor.Chrome chrome2 = activityMonitor2.chrome;
                if (chrome2 != null) {
                    chromeLiteSwitchIdOld = chrome2.resource_id_chrome_lite_mode_switch_old;
                }
            }
        }
        // A null map means the time section failed to parse, so neither time limits nor access
        // modes are written for this update.
        if (timeLimits != null) {
            AppControlObserver.saveTimeLimits(observer, cosmosMergedValues.common.time.enabled, timeLimits);
            if (hasAppControlConsent) {
                CosmosMergedValues.Common.Applications applications = cosmosMergedValues.common.applications;
                eex.MediaBrowserCompat$CustomActionResultReceiver(applications, "data.common.applications");
                Map policies = AppControlObserver.buildAppPolicies(applications);
                // A null policy map skips applyAccessModes, leaving previously stored modes in
                // place.
                if (policies != null) {
                    boolean allowUnknown = cosmosMergedValues.common.applications.control.allow_unknown;
                    // allow_unknown picks the default. True gives AllowWithTimeLimits and stores
                    // BLOCK_NEW_APPS as false, while false gives BlockAlways and stores it as
                    // true.
                    AppPolicy defaultAccess = allowUnknown ? AppPolicy.AllowWithTimeLimits : AppPolicy.BlockAlways;
                    AppControlObserver.applyAccessModes(observer, cosmosMergedValues.common.applications.control.enabled, policies, defaultAccess, allowUnknown, chromeLiteSwitchId, chromeLiteSwitchIdOld);
                }
            } else {
                // Since the map is empty, every installed package gets AllowWithTimeLimits and
                // blocking is stored as off.
                AppControlObserver.applyAccessModes(observer, false, new HashMap<>(), AppPolicy.AllowWithTimeLimits, true, chromeLiteSwitchId, chromeLiteSwitchIdOld);
            }
        }
        return ebh.read;
    }

    DataUpdateHandler(AppControlObserver observer) {
        super(1);
        this.observer = observer;
    }
}
