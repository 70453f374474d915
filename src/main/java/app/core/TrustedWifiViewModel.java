/*
 * Holds the state of the trusted-networks screen: the latest wifi status, an editable pending
 * selection of SSIDs, a snapshot of the trusted SSIDs, and whether the two differ. The constructor
 * subscribes a WifiStatusObserver to the status use case's LiveData and starts the use case. Each
 * status then reaches WifiStatusHandler, which publishes it, seeds or prunes the sets through the
 * static accessors, records the current SSID and calls updateLoadingState. The screen edits the
 * set from getTrustedSsids in place and calls refresh so the flag is recomputed.
 */
package app.core;

import java.util.Set;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TrustedWifiViewModel extends ViewModel {
    private static long key;
    // Control-flow counters; some parities make the accessors throw.
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Its value is set by WifiStatusHandler; the use case's LiveData is attached as a source here
     * so that each value reaches WifiStatusObserver.
     */
    final MediatorLiveData<PrivacyTrustedWifiStatus> wifiStatus;
    final PrivacySettingsHandler2 setTrustedWifisUseCase;
    /**
     * Starts false in the constructor and is afterwards written only by updateLoading.
     */
    final MutableLiveData<Boolean> loading;
    final AnalyticsTracker tracking;
    /**
     * Null until WifiStatusHandler seeds it with a mutable LinkedHashSet; after that both the
     * handler and the screen change it in place.
     */
    Set<String> pendingWifis;
    /**
     * Snapshot of the trusted SSIDs taken from the first status; updateLoading compares
     * pendingWifis against it, and WifiStatusHandler reaches it through the static accessors.
     */
    private Set<String> trustedWifis;
    /**
     * SSID of the current network from the latest status, or empty when there is none;
     * WifiStatusHandler reads the previous value before overwriting it.
     */
    String currentSsid;

    static {
        counterA = 0;
        counterB = 1;
        initKey();
        int step = counterA + 45;
        counterB = step % 128;
        if (step % 2 == 0) {
            int trap = 53 / 0;
        }
    }

    public TrustedWifiViewModel(TrustedWifiStatusViewModel observeTrustedWifiStatusUseCase, PrivacySettingsHandler2 setTrustedWifisUseCase, AnalyticsTracker tracking) {
        super();
        Checks.checkParameter((Object) observeTrustedWifiStatusUseCase, "observeTrustedWifiStatusUseCase");
        Checks.checkParameter((Object) setTrustedWifisUseCase, "setTrustedWifisUseCase");
        Checks.checkParameter((Object) tracking, "tracking");
        this.setTrustedWifisUseCase = setTrustedWifisUseCase;
        this.tracking = tracking;
        this.wifiStatus = new MediatorLiveData<>();
        MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
        Checks.checkParameter((Object) loadingData, "$this$default");
        loadingData.setValue((Boolean.FALSE));
        this.loading = loadingData;
        this.currentSsid = "";
        // MediatorLiveData observes the source only while it has active observers, so statuses
        // reach WifiStatusObserver once the screen observes getState.
        this.wifiStatus.addSource(observeTrustedWifiStatusUseCase.liveData, new WifiStatusObserver(this));
        // Starts the status use case with the unit argument; its results come back through the
        // source registered above.
        observeTrustedWifiStatusUseCase.execute(UnitValue.INSTANCE);
    }

    /** The wifi state, under the name the trusted-networks screen reads. */
    public final LiveData<PrivacyTrustedWifiStatus> getState() {
        return wifiStatus;
    }

    /** True while the selection differs from the saved trusted networks: the screen offers saving. */
    public final LiveData<Boolean> getWarning() {
        return loading;
    }

    /** The selection being edited on the screen. */
    public final Set<String> getTrustedSsids() {
        return pendingWifis;
    }

    public final AnalyticsTracker getAnalytics() {
        return tracking;
    }

    /** Saves a selection as the trusted networks. */
    public final PrivacySettingsHandler2 getRepository() {
        return setTrustedWifisUseCase;
    }

    /** Compares the selection with the trusted networks again after the screen changed it. */
    public final void refresh() {
        updateLoading();
    }

    /**
     * Example: pending {Home, Cafe} against trusted {Home} gives true, equal sets give false, and
     * a null pending set gives true.
     */
    final void updateLoading() {
        int step = counterA + 47;
        counterB = step % 128;
        Set<String> pending = this.pendingWifis;
        // Loading while the pending selection is unset or differs from the trusted set.
        boolean loadingState = false;
        if (pending != null) {
            pending.equals(this.trustedWifis);
        }
        MoveDataIntoUiVariant(new char[]{}).intern();
        MoveDataIntoUiVariant(new char[]{}).intern();
        MoveDataIntoUiVariant(new char[]{}).intern();
        Set<String> set = this.pendingWifis;
        if (set != null) {
            int nextStep = counterB + 71;
            counterA = nextStep % 128;
            if (!set.equals(this.trustedWifis)) {
                loadingState = true;
            }
        } else {
            loadingState = true;
        }
        this.loading.setValue(loadingState);
    }

    // Decodes an obfuscated string with the XOR key.
    static String MoveDataIntoUiVariant(char[] encoded) {
        int step = counterB + 113;
        counterA = step % 128;
        char[] chars = Cipher2.transform(key, encoded);
        // From index 4 on, each char is XORed with one of the first four chars, cycling by index,
        // and with (i - 4) times the key; the first four chars are left out of the result.
        for (int i = 4; i < chars.length; i++) {
            int loopStep = counterA + 37;
            counterB = loopStep % 128;
            chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * key);
        }
        String str = new String(chars, 4, chars.length - 4);
        int nextStep = counterB + 11;
        counterA = nextStep % 128;
        return str;
    }

    static void initKey() {
        key = 619593236807097150L;
    }

    /**
     * Called by WifiStatusHandler after each status to recompute the loading flag.
     */
    public static final void updateLoadingState(TrustedWifiViewModel trustedWifiViewModel) {
        int step = counterB + 107;
        counterA = step % 128;
        trustedWifiViewModel.updateLoading();
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * These static accessors let WifiStatusHandler read and replace the view model's two SSID
     * sets.
     */
    public static final Set getTrustedWifis(TrustedWifiViewModel trustedWifiViewModel) {
        int step = counterB + 39;
        counterA = step % 128;
        Set<String> set = trustedWifiViewModel.trustedWifis;
        int nextStep = counterA + 101;
        counterB = nextStep % 128;
        return set;
    }

    public static final Set getPendingWifis(TrustedWifiViewModel trustedWifiViewModel) {
        int step = counterA + 19;
        counterB = step % 128;
        boolean trap = step % 2 == 0;
        Set<String> set = trustedWifiViewModel.pendingWifis;
        if (trap) {
            int length = ((Object[]) null).length;
        }
        int nextStep = counterA + 45;
        counterB = nextStep % 128;
        return set;
    }

    public static final void setTrustedWifis(TrustedWifiViewModel trustedWifiViewModel, Set set) {
        int step = counterB + 93;
        counterA = step % 128;
        boolean trap = step % 2 != 0;
        trustedWifiViewModel.trustedWifis = set;
        if (trap) {
            int fault = 35 / 0;
        }
    }

    public static final void setPendingWifis(TrustedWifiViewModel trustedWifiViewModel, Set set) {
        int step = counterA + 1;
        counterB = step % 128;
        trustedWifiViewModel.pendingWifis = set;
        int nextStep = counterA + 105;
        counterB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 99 / 0;
        }
    }
}
