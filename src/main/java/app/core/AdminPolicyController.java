/*
 * Wraps device-policy calls for one admin component behind lifecycle and admin-callback
 * interfaces. The constructor builds a DeviceLockController and PolicyPreferences from the same
 * context and seeds a LiveData with the current admin state. The enable and disable callbacks
 * update that LiveData, and enabling also records a previously-enabled flag in the preferences.
 * Password, lock-timeout and wipe methods pass straight to the lock controller's policy manager,
 * using its admin component where the call takes one. The same flag is also written by
 * syncPreviouslyEnabled and by a migration action registered through onUpgradeInfo.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.core.eex;
import androidx.lifecycle.MutableLiveData;

/**
 * Controller to wrap details of Android policy object, {@link DeviceAdminReceiver} and {@link DevicePolicyManager}
 */
public final class AdminPolicyController implements LifecycleController, DeviceAdminCallback {
    // Keys for the string decoder
    private static char key1;
    private static char key2;
    private static char key3;
    private static char key4;

    /**
     * Holds the policy manager and admin component that every policy call here uses;
     * StoreAdminStateAction reads it directly.
     */
    final DeviceLockController deviceLock;
    /**
     * Store for the previously-enabled flag, written by onAdminEnabled, syncPreviouslyEnabled and
     * the migration action.
     */
    final PolicyPreferences policyPrefs;
    /**
     * Seeded in the constructor and afterwards changed only by onAdminEnabled and onAdminDisabled;
     * callers read it through activeState.
     */
    private final MutableLiveData<Boolean> adminEnabled;
    @StringRes private final int explanationRes;

    static {
        // Runs at class load, so the keys are set before any decode call.
        initCipherKeys();
    }

    /**
     * Constructor
     * @param context  A context
     * @param explanationRes  Description string for the device admin claims
     */
    public AdminPolicyController(@NonNull Context context, @StringRes int explanationRes) {
        eex.IconCompatParcelizer(context, "context");
        this.explanationRes = explanationRes;
        deviceLock = new DeviceLockController(context);
        policyPrefs = new PolicyPreferences(context);
        MutableLiveData<Boolean> it = new MutableLiveData<Boolean>();
        eex.IconCompatParcelizer(it, "$this$default");
        // LiveData.setValue must run on the main thread, so the controller has to be constructed
        // there.
        it.setValue(deviceLock.isAdminActive());
        adminEnabled = it;
    }

    @Override
    public final void requestAdmin(@NonNull FragmentActivity activity, int requestCode) {
        eex.IconCompatParcelizer(activity, "activity");
        DeviceLockController lock = deviceLock;
        int explanation = explanationRes;
        // Does nothing when the admin is already active, so no result arrives for requestCode in
        // that case.
        if (!lock.isAdminActive()) {
            Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
            // The system add-admin screen reads these extras: the component to activate and the
            // explanation string resource id as an int.
            intent.putExtra("android.app.extra.DEVICE_ADMIN", lock.adminComponent);
            intent.putExtra("android.app.extra.ADD_EXPLANATION", explanation);
            intent.addFlags(1082130432);
            // The user's choice comes back to the activity's onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public final void onUpgradeInfo(@NonNull VpnStateListener upgradeInfo) {
        eex.IconCompatParcelizer(upgradeInfo, "upgradeInfo");
        decode(new char[]{}).intern();
        // The migration, when run, stores the current admin state as the previously-enabled flag.
        upgradeInfo.addMigration(new StoreAdminStateAction(this));
    }

    @Override
    public final void syncPreviouslyEnabled() {
        boolean active = deviceLock.isAdminActive();
        // The converter turns the Boolean into the store's value form before put; onAdminEnabled
        // and the migration action write the flag the same way.
        policyPrefs.put(PolicyPreferences.PolicyKey.DEVICE_ADMIN_PREVIOUSLY_ENABLED, policyPrefs.converter.convert(Boolean.valueOf(active), boolean.class));
    }

    @Override
    public final void onPasswordFailed() {
        decode(new char[]{}).intern();
    }

    @Override
    public final void setMaximumTimeToLock(long timeout) {
        DeviceLockController lock = deviceLock;
        lock.policyManager.setMaximumTimeToLock(lock.adminComponent, timeout);
    }

    @Override
    public final void onAdminDisabled() {
        decode(new char[]{}).intern();
        // Only the LiveData changes here; the previously-enabled flag keeps its last value, so it
        // can stay true after the admin is turned off.
        adminEnabled.setValue(Boolean.FALSE);
    }

    @Override
    public final void removeAdmin() {
        deviceLock.removeAdmin();
    }

    @Override
    public final void onAdminEnabled() {
        decode(new char[]{}).intern();
        // Stores true without querying the lock controller, unlike syncPreviouslyEnabled, which
        // reads the live state.
        policyPrefs.put(PolicyPreferences.PolicyKey.DEVICE_ADMIN_PREVIOUSLY_ENABLED, policyPrefs.converter.convert(Boolean.valueOf(true), boolean.class));
        adminEnabled.setValue(Boolean.TRUE);
    }

    @NonNull
    @Override
    public final LiveData<Boolean> activeState() {
        return adminEnabled;
    }

    @Override
    public final boolean isPasswordSufficient() {
        return deviceLock.isPasswordSufficient();
    }

    @Override
    public final boolean isDeviceSecure() {
        return deviceLock.isDeviceSecure();
    }

    @Override
    public final boolean resetPassword(@NonNull String password) {
        eex.IconCompatParcelizer(password, "password");
        return deviceLock.policyManager.resetPassword(password, 1);
    }

    @Override
    public final void onPasswordChanged() {
        decode(new char[]{}).intern();
    }

    @Override
    public final long getMaximumTimeToLock() {
        DeviceLockController lock = deviceLock;
        // Passing the admin component returns the limit set by this admin alone, not the
        // device-wide aggregate.
        return lock.policyManager.getMaximumTimeToLock(lock.adminComponent);
    }

    @Override
    public final void clearPasswordQuality() {
        DeviceLockController lock = this.deviceLock;
        lock.policyManager.setPasswordQuality(lock.adminComponent, 0);
    }

    @Override
    public final void clearPasswordMinimumLength() {
        DeviceLockController lock = this.deviceLock;
        lock.policyManager.setPasswordMinimumLength(lock.adminComponent, 0);
    }

    @Override
    public final void wipeDevice() {
        DeviceLockController lock = this.deviceLock;
        // Unlike the other policy calls, this one takes no admin component.
        lock.policyManager.wipeData(0);
    }

    // Stores whether the device admin is currently active as the "previously enabled" flag
    final class StoreAdminStateAction extends Lambda implements Function1 {
        /**
         * Owner whose lock controller and preferences are read each time the action is invoked.
         */
        private AdminPolicyController controller;

        @Override
        public final Object invoke(Object o1) {
            // The argument is only cast and checked; its contents are not read, and a different
            // type throws ClassCastException.
            eex.IconCompatParcelizer((LegacySettingsData) o1, "");
            AdminPolicyController owner = controller;
            boolean active = owner.deviceLock.isAdminActive();
            SettingsStore2 prefs = owner.policyPrefs;
            prefs.put(PolicyPreferences.PolicyKey.DEVICE_ADMIN_PREVIOUSLY_ENABLED, prefs.converter.convert(Boolean.valueOf(active), boolean.class));
            // Function1 requires a return value, so Unit is returned.
            return Unit.INSTANCE;
        }

        StoreAdminStateAction(AdminPolicyController owner) {
            // Arity 1 matches the single-argument invoke.
            super(1);
            this.controller = owner;
        }
    }

    // Decodes a string stored as enciphered char pairs; the first decoded char holds the length
    private static String decode(char[] cs) {
        if (cs.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] cs1 = new char[cs.length];
        char[] cs2 = new char[2];
        // Works on pairs, so the input is expected to have an even length.
        for (int i = 0; i < cs.length; i += 2) {
            cs2[0] = cs[i];
            cs2[1] = cs[i + 1];
            StringCipher.decryptPair(cs2, key1, key2, key3, key4);
            cs1[i] = cs2[0];
            cs1[i + 1] = cs2[1];
        }
        // The first decoded char gives the length; for example, if cs1[0] is 3, chars 1 through 3
        // form the result.
        return new String(cs1, 1, cs1[0]);
    }

    static void initCipherKeys() {
        // The same fixed keys serve every decode call.
        key1 = '\ub72c';
        key2 = '\ub56b';
        key3 = '\u6ad9';
        key4 = '\u04a1';
    }
}
