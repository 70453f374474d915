/*
 * Switches the app's protection features on or off according to the provisioning service state.
 * start computes hasActiveSubscription and registers a StatusObserver on the init-state stream;
 * once init completes, observeState applies the current state at once and subscribes a
 * StatusSubscriber, whose StatusCallback calls applyAccessLevel on each later status. Each
 * ServiceState is reduced to an AccessLevel: NONE disables every feature, the boot receiver and
 * network status, FREE disables the features that appear in the feature map, and FULL sets them
 * from their FeatureState flags. FREE and FULL both end in updateComponents, whose steps depend on
 * hasActiveSubscription.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import java.util.Date;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import app.core.ebh;
import app.core.edt;
import app.core.edu;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProtectionManager extends BaseViewModel<ObserveProvisioningStateUseCaseParams, Unit> {
    /**
     * Used only by decode, where it is mixed into every char after the four-char key block.
     */
    private static final long STRING_KEY = 8907120340720477124L;

    /**
     * The constructor only stores its collaborators; none of them is called until start.
     */
    public ProtectionManager(Context appContext,
                             ComponentName onBootReceiverComponentName,
                             AntivirusScanner antiVirus,
                             ProvisioningViewModel privacy,
                             ServiceStateHolder provisioning,
                             AnalyticsTracker tracking,
                             Clock fClock,
                             ServiceControl networkStatus,
                             InitStateSource appInitState,
                             DoormanClient doorman,
                             StatusReader campaignCode,
                             PushProvisioner registerClientToFcmUseCase,
                             AppControl appControl,
                             TimerSource contentBlocking,
                             ServiceMarker bankingProtection,
                             EulaRefreshAction refreshEulaVersionUseCase,
                             DeviceFinder finder,
                             Syncable provisioningPushReceiver,
                             FalseResultValidator isCorporateBuildUseCase,
                             Frea frea
    ) {
        this.appContext = appContext;
        this.bootReceiver = onBootReceiverComponentName;
        this.antivirus = antiVirus;
        this.privacy = privacy;
        this.provisioning = provisioning;
        this.tracking = tracking;
        this.clock = fClock;
        this.networkStatus = networkStatus;
        this.appInitState = appInitState;
        this.doorman = doorman;
        this.campaignCode = campaignCode;
        this.registerClientToFcmUseCase = registerClientToFcmUseCase;
        this.appControl = appControl;
        this.contentBlocking = contentBlocking;
        this.bankingProtection = bankingProtection;
        this.refreshEulaVersionUseCase = refreshEulaVersionUseCase;
        this.finder = finder;
        this.provisioningPushReceiver = provisioningPushReceiver;
        this.isCorporateBuildUseCase = isCorporateBuildUseCase;
        this.frea = frea;
    }

    private final Context appContext;
    private final ComponentName bootReceiver;
    private final AntivirusScanner antivirus;
    private final ProvisioningViewModel privacy;
    private final ServiceStateHolder provisioning;
    private final AnalyticsTracker tracking;
    private final Clock clock;
    private final ServiceControl networkStatus;
    private final InitStateSource appInitState;
    private final DoormanClient doorman;
    private final StatusReader campaignCode;
    private final PushProvisioner registerClientToFcmUseCase;
    private final AppControl appControl;
    private final TimerSource contentBlocking;
    private final ServiceMarker bankingProtection;
    private final EulaRefreshAction refreshEulaVersionUseCase;
    private final DeviceFinder finder;
    private final Syncable provisioningPushReceiver;
    private final FalseResultValidator isCorporateBuildUseCase;
    private final Frea frea;

    /**
     * False until start sets it. applyLevel reads it to decide whether the offering's VPN flag
     * overrides the PRIVACY entry, and updateComponents reads it to decide whether the doorman
     * refresh and push-receiver sync run.
     */
    private boolean hasActiveSubscription;

    /**
     * The three tiers applyLevel acts on; a ServiceState becomes one only through mapAccessLevel.
     */
    enum AccessLevel {
        NONE,
        FREE,
        FULL,
    }

    @Override
    public final void start(ObserveProvisioningStateUseCaseParams parameters) {
        decode(new char[]{}).intern();
        // The validator's result goes to R.if_.IconCompatParcelizer with three handlers:
        // BooleanMapper passes a Boolean through, ThrowingHandler rethrows an exception, and
        // FalseSupplier yields false. The Boolean returned is unboxed into the field.
        hasActiveSubscription = (Boolean) R.if_.IconCompatParcelizer(isCorporateBuildUseCase.validate(ebh.read),
                (edu) BooleanMapper.INSTANCE, (edu) ThrowingHandler.INSTANCE, (Function0) FalseSupplier.INSTANCE);

        // Must come after the assignment above, because the observer leads to observeState and
        // updateComponents, which read hasActiveSubscription.
        liveData.write(appInitState.stateChanges(), new StatusObserver(this, parameters));
    }

    /**
     * Public entry used by StatusCallback; it gives the same mapping as mapAccessLevel.
     */
    public static final AccessLevel accessLevelOf(ServiceState $this$accessLevel) {
        return mapAccessLevel($this$accessLevel);
    }

    /**
     * Trial, Valid, Subscribed and Resigned give FULL, Free and Expired give FREE, and Undefined
     * gives NONE. A constant outside these cases throws NoWhenBranchMatchedException, and a null
     * argument throws NullPointerException from the switch, so callers replace or skip null first.
     */
    private static AccessLevel mapAccessLevel(ServiceState $this$mapAccessLevel) {
        AccessLevel accessLevel;
        switch ($this$mapAccessLevel) {
            case Undefined:
                accessLevel = AccessLevel.NONE;
                break;
            case Trial:
            case Valid:
            case Subscribed:
            case Resigned:
                accessLevel = AccessLevel.FULL;
                break;
            case Free:
            case Expired:
                accessLevel = AccessLevel.FREE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return accessLevel;
    }

    /**
     * Features are keyed by FeatureFlag. In FREE and FULL, a flag absent from features leaves its
     * controller untouched; NONE ignores the map. entsOffering may be null, as it is when
     * observeState calls this.
     */
    private final void applyLevel(ProtectionManager.AccessLevel accessLevel, final Map<FeatureFlag, FeatureState> features, SubscriptionStatusData.EntsOffering entsOffering) {
        decode(new char[]{}).intern();

        // Tracks the current state with the last-seen time in epoch milliseconds before anything
        // changes; with no last-seen date nothing is tracked.
        Date date = (Date) provisioning.lastSeenDate().getValue();
        if (date != null) {
            AnalyticsTracker analytics = tracking;
            // String.valueOf turns a null state into the text "null" rather than failing.
            String valueOf = String.valueOf(provisioning.currentState().getValue());
            analytics.track(valueOf, String.valueOf(date.getTime()));
        }

        switch (accessLevel) {
            // NONE turns everything off, including the boot receiver component, and stops network
            // status; updateComponents is not called, so nothing is restarted.
            case NONE:
                antivirus.setEnabled(false);
                privacy.setEnabled(false);
                appControl.setEnabled(false);
                contentBlocking.setEnabled(false);
                bankingProtection.setEnabled(false);
                finder.setEnabled(false);
                PackageUtils.setComponentEnabled(appContext, bootReceiver, false);
                networkStatus.stop();
                break;

            // FREE disables a feature only when the map has an entry for it, and never reads the
            // entry's enabled value. Example: a map holding only ANTIVIRUS, whatever its flag,
            // turns antivirus off and leaves the other five as they were.
            case FREE:
                FeatureState featureState = features.get(FeatureFlag.ANTIVIRUS);
                if (featureState != null) {
                    antivirus.setEnabled(false);
                }

                FeatureState featureState2 = features.get(FeatureFlag.PRIVACY);
                if (featureState2 != null) {
                    privacy.setEnabled(false);
                }

                FeatureState featureState3 = features.get(FeatureFlag.APP_CONTROL);
                if (featureState3 != null) {
                    appControl.setEnabled(false);
                }

                FeatureState featureState4 = features.get(FeatureFlag.CONTENT_BLOCKING);
                if (featureState4 != null) {
                    contentBlocking.setEnabled(false);
                }

                FeatureState featureState5 = features.get(FeatureFlag.BANKING_PROTECTION);
                if (featureState5 != null) {
                    bankingProtection.setEnabled(false);
                }

                FeatureState featureState6 = features.get(FeatureFlag.FINDER);
                if (featureState6 != null) {
                    finder.setEnabled(false);
                }

                // Unlike NONE, FREE re-enables the boot receiver and restarts the background
                // services.
                updateComponents();
                break;

            // FULL copies the enabled flag of each entry in the map to its controller.
            case FULL:
                FeatureState featureState7 = features.get(FeatureFlag.ANTIVIRUS);
                if (featureState7 != null) {
                    antivirus.setEnabled(featureState7.enabled);
                }

                // With an active subscription and a known offering, the offering's VPN flag
                // decides privacy and the PRIVACY entry is ignored. On the first call from
                // observeState the offering is null, so the map decides.
                if (hasActiveSubscription && entsOffering != null) {
                    privacy.setEnabled(entsOffering.vpn.enabled);
                } else {
                    FeatureState featureState8 = features.get(FeatureFlag.PRIVACY);
                    if (featureState8 != null) {
                        privacy.setEnabled(featureState8.enabled);
                    }
                }

                FeatureState featureState9 = features.get(FeatureFlag.APP_CONTROL);
                if (featureState9 != null) {
                    appControl.setEnabled(featureState9.enabled);
                }

                FeatureState featureState10 = features.get(FeatureFlag.CONTENT_BLOCKING);
                if (featureState10 != null) {
                    contentBlocking.setEnabled(featureState10.enabled);
                }

                FeatureState featureState11 = features.get(FeatureFlag.BANKING_PROTECTION);
                if (featureState11 != null) {
                    bankingProtection.setEnabled(featureState11.enabled);
                }

                FeatureState featureState12 = features.get(FeatureFlag.FINDER);
                if (featureState12 != null) {
                    finder.setEnabled(featureState12.enabled);
                }

                updateComponents();
        }

    }

    /**
     * Runs once init has completed. It applies the level for the current state without waiting for
     * a new status, then subscribes for later ones.
     */
    public static final void observeState(ProtectionManager manager, final ObserveProvisioningStateUseCaseParams parameters) {
        decode(new char[]{}).intern();
        // When provisioning is not active, the campaign code and the EULA version are refreshed
        // first, and the EULA result is written to liveData with an observer that ignores its
        // values.
        if (!manager.provisioning.isActive()) {
            manager.campaignCode.refresh();
            manager.refreshEulaVersionUseCase.refresh(ebh.read);
            manager.liveData.write((LiveData) manager.refreshEulaVersionUseCase.result, EmptyObserver.INSTANCE);
        }

        ServiceState value = (ServiceState) manager.provisioning.serviceState().getValue();
        // A missing state counts as Undefined, which maps to NONE, so with no known state
        // everything starts disabled.
        if (value == null) {
            value = ServiceState.Undefined;
        }
        // No offering is known yet, so privacy follows the PRIVACY entry here.
        manager.applyLevel(mapAccessLevel(value), parameters.features, null);

        // Subscribed after the immediate apply, so the first status delivered to the subscriber
        // can overwrite the level just set.
        manager.provisioning.subscribe(new StatusSubscriber(manager, parameters));
    }

    /**
     * Both branches enable the boot receiver, sync the clock, start network status and register
     * for push. Without an active subscription, the doorman refresh also runs before the clock
     * sync, and the push receiver syncs last.
     */
    private final void updateComponents() {
        PackageUtils.setComponentEnabled(appContext, bootReceiver, true);

        if (!hasActiveSubscription) {
            doorman.refresh();
            clock.sync();
            networkStatus.start();
            registerClientToFcmUseCase.register(true);
            provisioningPushReceiver.sync();
        } else {
            clock.sync();
            networkStatus.start();
            registerClientToFcmUseCase.register(true);
        }
    }

    /**
     * These static accessors let StatusObserver and StatusCallback reach private state; they add
     * no logic.
     */
    public static final MediatorLiveData<AsyncResult<Unit>> getLiveData(ProtectionManager receiver$0) {
        return receiver$0.liveData;
    }

    public static final InitStateSource getAppInitState(ProtectionManager receiver$0) {
        return receiver$0.appInitState;
    }

    /**
     * Lets StatusCallback apply a level with the offering carried by a status update.
     */
    public static final void applyAccessLevel(ProtectionManager $this$applyAccessLevel, ProtectionManager.AccessLevel accessLevel, Map<FeatureFlag, FeatureState> map, SubscriptionStatusData.EntsOffering entsOffering) {
        $this$applyAccessLevel.applyLevel(accessLevel, map, entsOffering);
    }

    public static final Frea getFrea(ProtectionManager receiver$0) {
        return receiver$0.frea;
    }

    // Decodes an obfuscated string literal; the first four chars are the key block.
    private static String decode(char[] encoded) {
        // The output of CharCipher.decrypt is then unmixed: each char from index 4 on is XORed
        // with key char i % 4 and with (i - 4) * STRING_KEY, and the casts keep only the low 16
        // bits. Example: index 6 uses key char 2 and 2 * STRING_KEY.
        char[] chars = CharCipher.decrypt(STRING_KEY, encoded);
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (int) (chars[i] ^ chars[i % 4] ^ (i - 4) * STRING_KEY);
        }
        // The result skips the four key chars, so its length is chars.length - 4.
        return new String(chars, 4, chars.length - 4);
    }
}
