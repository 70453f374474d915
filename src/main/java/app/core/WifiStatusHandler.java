/*
 * Handles one successful wifi status for the view model that it reaches through its observer. It
 * publishes the status. While both SSID sets are still null, it seeds the pending selection and
 * the trusted snapshot from the status's trusted list. Otherwise it may drop the previous current
 * SSID from the pending selection. It then stores the new current SSID and recomputes the loading
 * flag, in that order, so the pruning check sees the old SSID.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class WifiStatusHandler extends BaseLambda implements UnaryFunction {
    private WifiStatusObserver observer;

    WifiStatusHandler(WifiStatusObserver wifiStatusObserver) {
        super(1);
        this.observer = wifiStatusObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        List<String> list;
        PrivacyTrustedWifiStatus wifiStatus = (PrivacyTrustedWifiStatus) obj;
        Checks.checkParameter((Object) wifiStatus, "wifiStatus");
        this.observer.viewModel.wifiStatus.setValue(wifiStatus);
        if (TrustedWifiViewModel.getPendingWifis(this.observer.viewModel) == null && TrustedWifiViewModel.getTrustedWifis(this.observer.viewModel) == null) {
            Iterable iterable = wifiStatus.trustedWifiList;
            Checks.checkValue(iterable, "$this$collectionSizeOrDefault");
            // Collects the display SSIDs in list order; an iterable that is not a Collection
            // starts with a capacity of 10.
            Collection arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(((PrivacyTrustedWifiStatus.WifiStatus) it.next()).displaySSID);
            }
            list = (List) arrayList;
            TrustedWifiViewModel viewModel = this.observer.viewModel;
            Iterable iterable2 = (Iterable) list;
            Checks.checkValue(iterable2, "$this$toMutableSet");
            // Pending gets its own mutable LinkedHashSet for the screen to edit, built apart from
            // the trusted set so that edits don't change the comparison base.
            TrustedWifiViewModel.setPendingWifis(viewModel, new LinkedHashSet((Collection) iterable2));
            TrustedWifiViewModel.setTrustedWifis(this.observer.viewModel, CollectionUtils.toSet((Iterable) list));
        } else {
            // Checks whether the previous current SSID, not yet overwritten, is in the trusted
            // snapshot; a null snapshot counts as not containing it.
            Set trusted = TrustedWifiViewModel.getTrustedWifis(this.observer.viewModel);
            boolean containsCurrent = false;
            if (trusted != null) {
                for (Object trustedSsid : trusted) {
                    if (Checks.areEqual((String) trustedSsid, this.observer.viewModel.currentSsid)) {
                        containsCurrent = true;
                        break;
                    }
                }
            }
            // A network that is not trusted is dropped from the pending selection once it is no
            // longer the current network.
            if (!containsCurrent && (wifiStatus.currentWifi == null || !Checks.areEqual(this.observer.viewModel.currentSsid, wifiStatus.currentWifi.displaySSID))) {
                // Example: trusted {Home}, previous current Cafe and pending {Home, Cafe}; a
                // status on Office or with no network leaves pending {Home}, while one still on
                // Cafe keeps both.
                Set pending = TrustedWifiViewModel.getPendingWifis(this.observer.viewModel);
                if (pending != null) {
                    pending.remove(this.observer.viewModel.currentSsid);
                }
            }
        }
        TrustedWifiViewModel currentViewModel = this.observer.viewModel;
        PrivacyTrustedWifiStatus.WifiStatus currentWifi = wifiStatus.currentWifi;
        String ssid;
        // A missing current network or SSID is stored as the empty string, and the next status
        // compares against that.
        if (currentWifi == null || (ssid = currentWifi.displaySSID) == null) {
            ssid = "";
        }
        Checks.checkParameter((Object) ssid, "<set-?>");
        currentViewModel.currentSsid = ssid;
        TrustedWifiViewModel.updateLoadingState(this.observer.viewModel);
        return UnitValue.INSTANCE;
    }
}
