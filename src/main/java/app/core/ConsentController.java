/*
 * Runs the app's version-upgrade steps as a LiveDataTask: upgrade hands the Unit input to
 * asLiveData, and execute chooses one of three paths. On a fresh install it only records the
 * version, for very old previous versions it resets all data, and otherwise it migrates. The
 * migration path loads legacy settings when required and lets each registered SettingsCallback
 * react. It also fills a missing build type and flavor, requests a push refresh, and hands the
 * privacy-enforcement check result to handlers that include ConsentToggleListener. It then stores
 * the current version. ConsentCompletionHandler and ConsentToggleListener reach back into the
 * controller through the static getAppSettings and getPrivacy accessors.
 */
package app.core;

import androidx.lifecycle.LiveData;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentController extends LiveDataTask {
    // Source characters for the obfuscated string decoder
    private static char[] encodedChars;
    // Control-flow obfuscation counters
    private static int flowCounter = 1;
    private static long charKey;
    private static int flowState;
    /**
     * Source of install and version facts and holder of legacy settings; execute both reads it and
     * updates it.
     */
    private final VpnStateListener upgradeInformation;
    private final SettingsLoader legacySettingsHelper;
    /**
     * Called in list order on the migration path only, never on a fresh install or after a reset.
     */
    private final List<SettingsCallback> updatables;
    private final SettingsStore appSettings;
    private final SettingsProvider push;
    private final ServiceStateHolder provisioning;
    private final AppDataResetter resetUseCase;
    private final SettingsCacheAction isPrivacyEnforcedForUserUseCase;
    private final ProvisioningViewModel privacy;
    private final PreferenceReader buildConfiguration;

    static {
        initEncodedData();
        int i = flowCounter + 21;
        flowState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Mutable holder with public fields; the no-arg constructor leaves both ints at zero and
     * options null.
     */
    public static final class Window2 {

        public int firstValue;
        public int secondValue;
        public WrapperStateTwentyThree.NodeOptions options;

        private Window2() {
        }

        public Window2(int firstValue, int secondValue, WrapperStateTwentyThree.NodeOptions options) {
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.options = options;
        }
    }

    /** The upgrade run in the background; its result arrives in the LiveData. */
    public final LiveData<AsyncResult<Unit>> upgrade(Unit parameters) {
        return asLiveData(parameters);
    }

    /**
     * Static accessor that ConsentToggleListener uses to reach the private privacy view model; the
     * controller must not be null.
     */
    public static final ProvisioningViewModel getPrivacy(ConsentController consentController) {
        int i = flowCounter + 45;
        flowState = i % 128;
        ProvisioningViewModel privacy = consentController.privacy;
        if (i % 2 != 0) {
            int i1 = 15 / 0;
        }
        return privacy;
    }

    /**
     * Static accessor that ConsentCompletionHandler uses to reach the private settings store.
     */
    public static final SettingsStore getAppSettings(ConsentController consentController) {
        int i = flowCounter + 39;
        flowState = i % 128;
        boolean odd = i % 2 != 0;
        SettingsStore appSettings = consentController.appSettings;
        if (odd) {
            int length = ((Object[]) null).length;
        }
        int i2 = flowState + 113;
        flowCounter = i2 % 128;
        return appSettings;
    }

    // Decodes an obfuscated string from encodedChars
    private static String decode(char key, int offset, int length) {
        if (encodedChars != null && encodedChars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i2 = flowCounter + 3;
        flowState = i2 % 128;
        int index = 0;
        char[] chars;
        // When the counter sum is odd, the loop starts at 1, so position 0 stays the zero char.
        if (i2 % 2 == 0) {
            chars = new char[length];
        } else {
            chars = new char[length];
            index = 1;
        }
        for (; index < length; index++) {
            int i5 = flowState + 1;
            flowCounter = i5 % 128;
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ key);
        }
        String str = new String(chars);
        int i6 = flowState + 91;
        flowCounter = i6 % 128;
        return str;
    }

    /**
     * Sets the two values that decode reads; the static initializer runs this first.
     */
    static void initEncodedData() {
        encodedChars = new char[]{};
        charKey = 1543780164272481234L;
    }

    @Override
    public final Object execute(Object input) {
        Unit parameters = (Unit) input;
        char key = (char) (MotionEvent.axisFromString("") + 61876);
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        decode(key, packedPositionType, 13 - TextUtils.lastIndexOf("", '0', 0)).intern();
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // A fresh install has no previous install and is not marked upgraded; it only records the
        // current version and skips every migration step.
        if (!this.upgradeInformation.hasPreviousInstall()) {
            int i3 = flowState + 35;
            flowCounter = i3 % 128;
            if (!this.upgradeInformation.isUpgraded()) {
                this.appSettings.setVersionName(this.upgradeInformation.currentVersionName());
                this.appSettings.setVersionCode(this.upgradeInformation.currentVersionCode());
                return Unit.INSTANCE;
            }
        }
        // Previous version codes below 1700000000 get a full reset instead of migration; for
        // example, 1699999999 resets while 1700000000 migrates. This branch stores no version name
        // or code.
        if (this.upgradeInformation.previousVersionCode() < 1700000000) {
            this.resetUseCase.execute(Unit.INSTANCE);
        } else {
            // Loads legacy settings keyed by the provisioning sender id, stores them on
            // upgradeInformation, then marks the migration done.
            if (this.upgradeInformation.needsLegacyMigration()) {
                this.upgradeInformation.setLegacySettings(this.legacySettingsHelper.load(this.provisioning.getGoogleCloudSenderId()));
                this.upgradeInformation.markLegacyMigrated();
            }
            // Each updatable sees the upgrade information after any legacy settings were set
            // above.
            for (SettingsCallback updatable : this.updatables) {
                updatable.onUpgrade(this.upgradeInformation);
                int i5 = flowState + 123;
                flowCounter = i5 % 128;
            }
            // When legacy settings are delivered, the handler sets the legacy-import flag in
            // appSettings.
            this.upgradeInformation.observeLegacySettings((Function1) new ConsentCompletionHandler(this));
            if (this.upgradeInformation.isUpgraded()) {
                int i6 = flowState + 59;
                flowCounter = i6 % 128;
                // Build type and flavor are filled from the build configuration only when the
                // stored value is null or empty, so values already stored survive upgrades.
                CharSequence buildType = (CharSequence) this.appSettings.getBuildType();
                boolean buildTypeMissing;
                if (buildType != null && buildType.length() != 0) {
                    int i7 = flowState + 29;
                    flowCounter = i7 % 128;
                    buildTypeMissing = false;
                } else {
                    buildTypeMissing = true;
                }
                if (buildTypeMissing) {
                    this.appSettings.setBuildType(this.buildConfiguration.buildType());
                }
                CharSequence flavor = (CharSequence) this.appSettings.getFlavor();
                if (flavor == null || flavor.length() == 0) {
                    int i8 = flowState + 33;
                    flowCounter = i8 % 128;
                    this.appSettings.setFlavor(this.buildConfiguration.flavor());
                    if (i8 % 2 == 0) {
                        ((ConsentController) null).superHashCode();
                    }
                }
            }
            // A push refresh is requested only on upgrade and only when push is enabled.
            if (this.upgradeInformation.isUpgraded() && this.push.isEnabled()) {
                this.push.setRefreshRequired(true);
            }
            if (this.upgradeInformation.isUpgraded()) {
                // Passes the privacy-enforcement check result to a helper along with
                // ConsentToggleListener, which stores the Boolean through the privacy view model,
                // ErrorHandler, which drops an Exception, and NoOpAction.
                androidx.appcompat.R.if_.IconCompatParcelizer(this.isPrivacyEnforcedForUserUseCase.invoke(Unit.INSTANCE),
                        (Function1) new ConsentToggleListener(this), (Function1) ErrorHandler.INSTANCE,
                        (Function0) NoOpAction.INSTANCE);
            }
            // The current version is recorded only after every migration-path step above has run.
            this.appSettings.setVersionName(this.upgradeInformation.currentVersionName());
            this.appSettings.setVersionCode(this.upgradeInformation.currentVersionCode());
        }
        return Unit.INSTANCE;
    }

    public ConsentController(VpnStateListener upgradeInformation, SettingsLoader legacySettingsHelper, List<? extends SettingsCallback> updatables, SettingsStore appSettings, SettingsProvider push, ServiceStateHolder provisioning, AppDataResetter resetUseCase, SettingsCacheAction isPrivacyEnforcedForUserUseCase, ProvisioningViewModel privacy, PreferenceReader buildConfiguration) {
        Intrinsics.checkNotNullParameter(upgradeInformation, "upgradeInformation");
        Intrinsics.checkNotNullParameter(legacySettingsHelper, "legacySettingsHelper");
        Intrinsics.checkNotNullParameter(updatables, "updatables");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(push, "push");
        Intrinsics.checkNotNullParameter(provisioning, "provisioning");
        Intrinsics.checkNotNullParameter(resetUseCase, "resetUseCase");
        Intrinsics.checkNotNullParameter(isPrivacyEnforcedForUserUseCase, "isPrivacyEnforcedForUserUseCase");
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.upgradeInformation = upgradeInformation;
        this.legacySettingsHelper = legacySettingsHelper;
        // Keeps the caller's list itself rather than a copy; execute only reads the list, so
        // nothing is ever written through the element-type cast.
        this.updatables = (List<SettingsCallback>) updatables;
        this.appSettings = appSettings;
        this.push = push;
        this.provisioning = provisioning;
        this.resetUseCase = resetUseCase;
        this.isPrivacyEnforcedForUserUseCase = isPrivacyEnforcedForUserUseCase;
        this.privacy = privacy;
        this.buildConfiguration = buildConfiguration;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
