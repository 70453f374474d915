/*
 * Holds the home screen's state: it combines user-profile, group and promotion results into
 * LiveData for the UI, turns navigation events into NavigationInstructions, and routes
 * notification deep links. The constructor wires everything and starts the use cases in a fixed
 * order: each result source is added before its use case runs, and launchFlowStarted is set before
 * the launch flow advances. Navigation events reach navigationEventObserver, which publishes
 * instructions and calls onNavigated; that call marks the launch flow done and releases any deep
 * link that openDeepLink held back. onCleared detaches the observer and clears the controller's
 * last event.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.LinkedHashSet;
import java.util.Set;

import app.core.ebh;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

public final class HomeViewModel extends ViewModel {
    /**
     * A LinkedHashSet keeps ids in insertion order and drops duplicates; it starts empty.
     */
    public final Set<Integer> seenIds;
    /**
     * Each update is a one-element array that NavigationInstructionsMapper builds from a single
     * navigation event, set with setValue on the main thread.
     */
    public final MutableLiveData<NavigationInstructions[]> navigationInstructions;
    final NavigateAction navigateManuallyUseCase;
    final BuildFlavorCheck isFeedbackSendingEnabledUseCase;
    public final OnboardingFlowResolver advanceToNextLaunchTargetUseCase;
    /**
     * Read once in the constructor; it decides isLoggedIn and picks the corporate subscription
     * screen in openDeepLink.
     */
    public boolean isCorporateBuildEnabled;
    public final FooterOnlyRecord checkFinderStatusUseCase;
    public final VpnUpsellChecker checkUpsellStatusUseCase;
    public final PrivacyUnlockedDialogHandler showPrivacyProtectionUnlockedDialogIfNeededUseCase;
    /**
     * While true, navigationEventObserver drops LAUNCH_FLOW events; each event it accepts clears
     * the flag through resetLaunchFlow.
     */
    public boolean launchFlowPending;
    public final DecryptedStringAction isNotificationChannelsAvailableInDeviceUseCase;
    public final AppSettingsHandler removeRecoverableInAppPushMessageFromSettingsUseCase;
    public final DeepLinkActivation handleDeepLinkUseCase;
    public final AnalyticsTracker tracking;
    final FeedbackTrigger sendFeedbackUseCase;
    final AppDataResetter resetUseCase;
    public final PermissionCheckUseCase isCriticalPermissionNeededUseCase;
    private final AppSettingsUseCase setShouldShowInAppPushMessagesUseCase;
    public final ToggleController observeDeviceExpirationNaggingBannerDismissalUseCase;
    /**
     * Its events LiveData is observed forever from construction and released in onCleared.
     */
    private final NavigationController navigationControl;
    public final OpenLinkUseCase openLinkUseCase;
    /**
     * Starts with an UNKNOWN user whose other fields are null, and is fed by the profile and group
     * sources added in the constructor.
     */
    final MediatorLiveData<CurrentUser> currentUserState;
    /**
     * The one-shot group use case, which ResultStateLambda reruns through getFreaViewModel.
     */
    private final FreaViewModel freaViewModel;
    private final Observer<NavigationController.NavigationEvent> navigationEventObserver;
    private final FreaGroupViewModel freaGroupViewModel;
    /**
     * Set by ShouldPromoteLambda from the privacy-promotion result.
     */
    public final MediatorLiveData<Boolean> shouldPromoteState;
    /**
     * Nothing in this class writes it, and isFeatureAvailable follows it through
     * AvailableStateMapper, which gives false for a failure.
     */
    public final MutableLiveData<AsyncResult<Boolean>> featureAvailabilityState;
    public final LiveData<Boolean> isFeatureAvailable;
    /** The drawer's and the activity's view of the ViewModel: current user, navigation, feedback. */
    public final LiveData<CurrentUser> currentUser;
    /**
     * Refers to the same object as navigateManuallyUseCase and exposes it publicly.
     */
    public final NavigateAction navigator;
    public final BuildFlavorCheck feedbackFlow;
    /** A corporate build has no signed-in user of its own. */
    public final boolean isLoggedIn;
    // Counters that drive the opaque branch conditions.
    private static int branchSeed;
    private static int branchState;
    /**
     * These decode fields are set by initDecodeState in the static initializer and read only by
     * decodeString.
     */
    private static char[] decodeTable;
    private static int decodeDelta;
    private static boolean useByteInput;
    private static boolean useCharInput;

    /**
     * Lets the anonymous observer clear launchFlowPending; both branches make the same assignment,
     * and the counter arithmetic only changes branchState.
     */
    public static final void resetLaunchFlow(HomeViewModel homeViewModel) {
        int i = branchSeed + 93;
        branchState = i % 128;
        if (i % 2 != 0) {
            try {
                homeViewModel.launchFlowPending = false;
            } catch (Exception e) {
                throw e;
            }
        } else
            homeViewModel.launchFlowPending = false;
        int i2 = branchSeed + 25;
        branchState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Gives ResultStateLambda, which sits outside this class, access to the private group use
     * case.
     */
    public static final FreaViewModel getFreaViewModel(HomeViewModel homeViewModel) {
        int i = branchSeed + 111;
        branchState = i % 128;
        FreaViewModel freaViewModel;
        if (i % 2 != 0) {
            freaViewModel = homeViewModel.freaViewModel;
            int i2 = 73 / 0;
        } else {
            freaViewModel = homeViewModel.freaViewModel;
        }
        return freaViewModel;
    }

    /**
     * Reads launchFlowPending for the anonymous observer; the counter updates around the read do
     * not affect the result.
     */
    public static final boolean isLaunchFlowPending(HomeViewModel homeViewModel) {
        int i = branchSeed + 21;
        branchState = i % 128;
        int i2 = i % 2;
        boolean c = homeViewModel.launchFlowPending;
        int i3 = branchSeed + 125;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return c;
    }

    /**
     * observeCurrentUserProfileUseCase, isCorporateBuildUseCase and
     * observeShouldPromotePrivacyProtectionUseCase are used only here and not stored, while
     * getGroupUseCase and observeGroupUseCase are kept as freaViewModel and freaGroupViewModel.
     */
    public HomeViewModel(final Application application, final UserTypeController observeCurrentUserProfileUseCase, final NavigateAction navigateManuallyUseCase, final OnboardingFlowResolver advanceToNextLaunchTargetUseCase, final NavigationController navigationControl, final BuildFlavorCheck isFeedbackSendingEnabledUseCase, final FeedbackTrigger sendFeedbackUseCase, final FreaViewModel getGroupUseCase, final FreaGroupViewModel observeGroupUseCase, final PermissionCheckUseCase isCriticalPermissionNeededUseCase, final AppDataResetter resetUseCase, final FalseResultValidator isCorporateBuildUseCase, final DeepLinkActivation handleDeepLinkUseCase, final ToggleController observeDeviceExpirationNaggingBannerDismissalUseCase, final FooterOnlyRecord checkFinderStatusUseCase, final VpnUpsellChecker checkUpsellStatusUseCase, final PrivacyUnlockedDialogHandler showPrivacyProtectionUnlockedDialogIfNeededUseCase, final CacheManager observeShouldPromotePrivacyProtectionUseCase, final AnalyticsTracker tracking, final OpenLinkUseCase openLinkUseCase, final AppSettingsUseCase setShouldShowInAppPushMessagesUseCase, final DecryptedStringAction isNotificationChannelsAvailableInDeviceUseCase, final AppSettingsHandler removeRecoverableInAppPushMessageFromSettingsUseCase) {
        super();
        this.application = application;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.advanceToNextLaunchTargetUseCase = advanceToNextLaunchTargetUseCase;
        this.navigationControl = navigationControl;
        this.isFeedbackSendingEnabledUseCase = isFeedbackSendingEnabledUseCase;
        this.sendFeedbackUseCase = sendFeedbackUseCase;
        this.freaViewModel = getGroupUseCase;
        this.freaGroupViewModel = observeGroupUseCase;
        this.isCriticalPermissionNeededUseCase = isCriticalPermissionNeededUseCase;
        this.resetUseCase = resetUseCase;
        this.handleDeepLinkUseCase = handleDeepLinkUseCase;
        this.observeDeviceExpirationNaggingBannerDismissalUseCase = observeDeviceExpirationNaggingBannerDismissalUseCase;
        this.checkFinderStatusUseCase = checkFinderStatusUseCase;
        this.checkUpsellStatusUseCase = checkUpsellStatusUseCase;
        this.showPrivacyProtectionUnlockedDialogIfNeededUseCase = showPrivacyProtectionUnlockedDialogIfNeededUseCase;
        this.tracking = tracking;
        this.openLinkUseCase = openLinkUseCase;
        this.setShouldShowInAppPushMessagesUseCase = setShouldShowInAppPushMessagesUseCase;
        this.isNotificationChannelsAvailableInDeviceUseCase = isNotificationChannelsAvailableInDeviceUseCase;
        this.removeRecoverableInAppPushMessageFromSettingsUseCase = removeRecoverableInAppPushMessageFromSettingsUseCase;
        this.navigationInstructions = new MutableLiveData<>();
        MediatorLiveData<CurrentUser> mutableLiveData = new MediatorLiveData<>();
        // postValue delivers the placeholder later on the main thread, so currentUserState can
        // read null until then, and ResultStateLambda treats null as an unnamed user.
        mutableLiveData.postValue(new CurrentUser(null, null, UserType.UNKNOWN, null, null));
        this.currentUserState = mutableLiveData;
        // Drops null events, and drops LAUNCH_FLOW events while launchFlowPending is true; every
        // other event clears the flag, is mapped to a one-element instruction array, and is then
        // passed to onNavigated.
        this.navigationEventObserver = new Observer() {
            @Override 
            public final void onChanged(Object obj) {
                NavigationController.NavigationEvent navigationEvent = (NavigationController.NavigationEvent) obj;
                // For example, with launchFlowPending true a LAUNCH_FLOW event is dropped, while a
                // non-launch event passes and clears the flag, so later LAUNCH_FLOW events pass as
                // well.
                if (!(navigationEvent == null || (HomeViewModel.isLaunchFlowPending(HomeViewModel.this) && navigationEvent.type == NavigationController.NavigationType.LAUNCH_FLOW )))  {
                    HomeViewModel.resetLaunchFlow(HomeViewModel.this);
                    // The instructions for this event are set before onNavigated can release a
                    // held deep link.
                    HomeViewModel.this.navigationInstructions.setValue(new NavigationInstructions[]{NavigationInstructionsMapper.map(navigationEvent, (Context) application)});
                    HomeViewModel.this.onNavigated(navigationEvent);
                }
            }
        };
        this.shouldPromoteState = new MediatorLiveData<>();
        this.featureAvailabilityState = new MutableLiveData<>();
        this.isFeatureAvailable = LiveDataTransformationsKt.map( this.featureAvailabilityState, AvailableStateMapper.INSTANCE );
        this.seenIds = new LinkedHashSet<>();
        // Runs the corporate-build check synchronously with ebh.read as input; the callbacks unbox
        // a Boolean, rethrow an exception out of the constructor, or return false.
        this.isCorporateBuildEnabled = ((Boolean) R.if_.IconCompatParcelizer( isCorporateBuildUseCase.invoke(ebh.read), UnboxBooleanLambda.INSTANCE, RethrowErrorLambda.INSTANCE, FalseSupplier.INSTANCE )).booleanValue();
        this.currentUser = this.currentUserState;
        this.navigator = navigateManuallyUseCase;
        this.feedbackFlow = isFeedbackSendingEnabledUseCase;
        // For example, a corporate build gives isCorporateBuildEnabled true and isLoggedIn false.
        this.isLoggedIn = !this.isCorporateBuildEnabled;
        // observeForever keeps this model referenced by the controller's LiveData until onCleared
        // removes the observer.
        navigationControl.getEvents().observeForever(this.navigationEventObserver);
        LiveData navigationEvents = navigationControl.getEvents();
        // If the controller already holds an event, its instructions are also set right here.
        Object currentValue = navigationEvents.getValue();
        if (currentValue == null) {
            currentValue = null;
        }
        NavigationController.NavigationEvent pendingEvent = (NavigationController.NavigationEvent) currentValue;
        try {
            // The same true value goes to the group observation and to the launch-flow advance.
            final Boolean startFlag = Boolean.TRUE;
            if (pendingEvent != null) {
                int i = branchSeed + 43;
                branchState = i % 128;
                int i2 = i % 2;
                this.navigationInstructions.setValue( new NavigationInstructions[]{NavigationInstructionsMapper.map( pendingEvent, (Context) application )} );
                int i3 = branchState + 3;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
            }
            // Profile results go through GroupResultObserver, and the one-shot group result is
            // added with EmptyObserver only so that the mediator observes it.
            this.currentUserState.addSource((LiveData) observeCurrentUserProfileUseCase.result, new GroupResultObserver(this));
            this.currentUserState.addSource((LiveData) getGroupUseCase.result, EmptyObserver.INSTANCE);
            // Group-observation results become a CurrentUser through GroupToStateMapper, and a
            // null from any callback leaves the state unchanged.
            this.currentUserState.addSource(  (LiveData) observeGroupUseCase.result, new Observer() {
                @Override
                public final void onChanged(Object obj6) {
                    AsyncResult asyncResult = (AsyncResult) obj6;
                    CurrentUser currentUser = (CurrentUser) R.if_.IconCompatParcelizer( asyncResult, GroupToStateMapper.INSTANCE, NullErrorLambda.INSTANCE, NullSupplier.INSTANCE );
                    if (currentUser != null) {
                        HomeViewModel.this.currentUserState.postValue(currentUser);
                    }
                }
            });
            // The use cases start only after their sources are attached, so that early results
            // reach currentUserState.
            observeCurrentUserProfileUseCase.execute(ebh.read);
            observeGroupUseCase.execute(startFlag);
            // This is set before the advance so that a LAUNCH_FLOW event to a main screen emitted
            // during execute counts as this model's own run in onNavigated.
            this.launchFlowStarted = true;
            advanceToNextLaunchTargetUseCase.execute(startFlag);
            // The promotion source is attached before its use case runs, for the same reason as
            // the user sources.
            this.shouldPromoteState.addSource( (LiveData) observeShouldPromotePrivacyProtectionUseCase.result, new ShouldPromoteObserver(this) );
            observeShouldPromotePrivacyProtectionUseCase.execute(ebh.read);
        } catch( Exception e ) {
            throw e;
        }
    }

    /**
     * Detaches the forever observer so the controller no longer holds this model.
     */
    @Override
    public final void onCleared() {
        int i = branchSeed;
        try {
            int i2 = i + 5;
            branchState = i2 % 128;
            int i3 = i2 % 2;
            super.onCleared();
            this.navigationControl.getEvents().removeObserver(this.navigationEventObserver);
            // Clearing the last event stops the next HomeViewModel from mapping this stale event
            // in its constructor; observers ignore the null value.
            this.navigationControl.getEvents().setValue(null);
            int i4 = branchSeed + 103;
            branchState = i4 % 128;
            if (i4 % 2 == 0) {
                return;
            }
            Object[] objArr = null;
            int length = objArr.length;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Opens the screen of a notification's deep link (PendingIntentFactory: the extras
     * intent_extra_deep_link and intent_extra_deep_link_arguments) on top of the launch flow's screen.
     */
    public final void openDeepLink(IntentRouter2.TargetScreen target, android.os.Bundle arguments) {
        Screen screen;
        // The arguments pass through unchanged for every target except infection details, which
        // rebuilds them.
        android.os.Bundle params = arguments;
        switch (target) {
            case TARGET_ANTIVIRUS_SCAN_VIEW: screen = Screen.STATUS_DETAIL_AV; break;
            case TARGET_ANTIVIRUS_RESULTS_VIEW: screen = Screen.AV_SCAN_RESULT_LIST; break;
            case TARGET_ANTIVIRUS_INFECTION_DETAILS:
                // AntivirusNotifier hands the infected file under the arguments' own key.
                screen = Screen.AV_INFECTION_DETAILS_DIALOG;
                // The dialog's arguments as the scan history's row builds them, with the name the row shows.
                com.telteno.ucf.interfaces.antivirus.InfectedFile file = arguments != null ? arguments.getParcelable("intent_extra_deep_link_arguments") : null;
                // Without an infected file, the dialog gets an empty Bundle instead of the
                // caller's arguments.
                if (file == null) {
                    params = new android.os.Bundle();
                    break;
                }
                params = InfectionDetailsFragment.Companion.createArgs(file, PackageLabels.displayName(this.application, file));
                break;
            case TARGET_SUBSCRIPTION_VIEW:
            case TARGET_SUBSCRIPTION_VIEW_FROM_EXPIRATION_NOTIF:
                // Both subscription targets pick the corporate screen when isCorporateBuildEnabled
                // is true.
                screen = this.isCorporateBuildEnabled ? Screen.SUBSCRIPTION_VIEW_CORPORATE : Screen.SUBSCRIPTION_VIEW;
                break;
            case TARGET_PERMISSION_VIEW: screen = Screen.PERMISSION_VIEW; break;
            case TARGET_FAMILY_RULES_VIEW: screen = Screen.MAIN_FAMILY_RULES_VIEW; break;
            case TARGET_ERROR_GENERIC_VPN: screen = Screen.ERROR_GENERIC_VPN; break;
            case TARGET_ERROR_RESTART_NEEDED: screen = Screen.ERROR_RESTART_NEEDED; break;
            case TARGET_ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE: screen = Screen.ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE; break;
            case TARGET_ERROR_BACKGROUND_RESTRICTED: screen = Screen.ERROR_BACKGROUND_RESTRICTED; break;
            case TARGET_FINDER_VIEW: screen = Screen.SETTINGS_FINDER; break;
            case TARGET_PRIVACY_VIEW: screen = Screen.STATUS_DETAIL_PROTECTION; break;
            case TARGET_IN_APP_PUSH_MESSAGE: screen = Screen.IN_APP_PUSH_MESSAGE_DIALOG; break;
            default:
                // TARGET_NOT_DEFINED: the launch flow's screen stays.
                return;
        }
        NavigationParams link = new NavigationParams(screen, params);
        // Before the launch flow reaches a main screen the link is held, and a later link replaces
        // an earlier held one, so only the last link opens.
        if (this.launchFlowDone) {
            this.navigateManuallyUseCase.navigate(link);
        } else {
            this.pendingDeepLink = link;
        }
    }

    /**
     * Used to map navigation events to instructions and to label infected files in openDeepLink.
     */
    private final Application application;

    // A deep link waits until this screen's own run of the launch flow has reached the user's main
    // screen (not an earlier screen's last event, which the navigation events hand on at once).
    private NavigationParams pendingDeepLink;
    /**
     * Set in the constructor just before the launch flow advances.
     */
    private boolean launchFlowStarted;
    /**
     * Once true it stays true, and deep links then navigate at once.
     */
    private boolean launchFlowDone;

    final void onNavigated(NavigationController.NavigationEvent event) {
        // Only a LAUNCH_FLOW event to MAIN_STATUS_VIEW or MAIN_FAMILY_RULES_VIEW counts; for
        // example, a LAUNCH_FLOW event to PERMISSION_VIEW leaves a held link waiting.
        if (this.launchFlowStarted && event.type == NavigationController.NavigationType.LAUNCH_FLOW && (event.target == Screen.MAIN_STATUS_VIEW || event.target == Screen.MAIN_FAMILY_RULES_VIEW)) {
            this.launchFlowDone = true;
            if (this.pendingDeepLink != null) {
                NavigationParams link = this.pendingDeepLink;
                // The field is cleared before navigating, so a held link opens only once even if
                // more main-screen events follow.
                this.pendingDeepLink = null;
                this.navigateManuallyUseCase.navigate(link);
            }
        }
    }

    /**
     * Only a checked box acts: it turns in-app push messages off by passing false, then tracks an
     * opt-out event tagged with the message's type id and campaign id; unchecking does nothing
     * here.
     */
    public final void onPushOptOutChanged(boolean isChecked, PushNotificationMessage pushNotificationMessage) {
        int i = branchSeed + 95;
        branchState = i % 128;
        int i2 = i % 2;
        try {
            if (i2 != 0) {
                try {
                    Object[] objArr = null;
                    int length = objArr.length;
                    if (isChecked) {
                        this.setShouldShowInAppPushMessagesUseCase.execute(!isChecked);
                        try {
                            JSONObject parameters = this.tracking.buildParameters("pns_message_type_id", pushNotificationMessage.getTypeId().toString(), "pns_campaign_id", pushNotificationMessage.getCampaignId());
                            this.tracking.trackEvent("in_app_push_message_view", "opt_out_checkbox_checked_action", parameters, null, true);
                        } catch (Exception e) {
                            throw e;
                        }
                    }
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                if (isChecked) {
                    this.setShouldShowInAppPushMessagesUseCase.execute(!isChecked);
                    // getTypeId must not be null, because toString is called on it.
                    JSONObject parameters2 = this.tracking.buildParameters("pns_message_type_id", pushNotificationMessage.getTypeId().toString(), "pns_campaign_id", pushNotificationMessage.getCampaignId());
                    this.tracking.trackEvent("in_app_push_message_view", "opt_out_checkbox_checked_action", parameters2, null, true);
                }
            }
            int i3 = branchState + 123;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
        } catch (Exception e2) {
            throw e2;
        }
    }

    // Decodes a string from the static table, reading the input selected by the mode flags.
    public static String decodeString(byte[] byteCipher, char[] charCipher, int tableOffset, int[] intCipher) {
        char[] table = decodeTable;
        int delta = decodeDelta;
        // initDecodeState sets both mode flags to true, so the byte path further down is the one
        // taken.
        boolean byteMode = useByteInput;
        int index = 0;
        if (!byteMode) {
            if (useCharInput) {
                int i3 = branchState + 115;
                branchSeed = i3 % 128;
                int length;
                char[] result;
                if (i3 % 2 != 0) {
                    length = charCipher.length;
                    result = new char[length];
                } else {
                    length = charCipher.length;
                    result = new char[length];
                    index = 1;
                }
                for (; index < length; index++) {
                    // Each path reads its input from the end, so output index 0 takes the last
                    // entry; the entry minus tableOffset selects a table char, which is then
                    // lowered by decodeDelta.
                    result[index] = (char) (table[charCipher[length - 1 - index] - tableOffset] - delta);
                }
                return new String(result);
            }
            int length = intCipher.length;
            char[] result = new char[length];
            int i3 = branchState + 121;
            branchSeed = i3 % 128;
            int i4 = i3 % 2;
            for (; index < length; index++) {
                int i5 = branchState + 3;
                branchSeed = i5 % 128;
                int i6 = i5 % 2;
                result[index] = (char) (table[intCipher[length - 1 - index] - tableOffset] - delta);
            }
            return new String(result);
        }
        int length = byteCipher.length;
        char[] result = new char[length];
        while (index < length) {
            int i3 = branchState + 47;
            branchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                // Here the entry is added to tableOffset; for example, with length 3, index 0
                // reads byteCipher[2] and index 2 reads byteCipher[0].
                result[index] = (char) (table[byteCipher[length - 1 - index] + tableOffset] - delta);
                index++;
                continue;
            }
            result[index] = (char) (table[byteCipher[length * 1 + index] * tableOffset] % delta);
            index += 52;
        }
        return new String(result);
    }

    static {
        // branchSeed starts at 1 before initDecodeState fills the decode fields.
        branchSeed = 1;
        initDecodeState();
        int i = branchState + 83;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int i2 = 26 / 0;
        }
    }

    static void initDecodeState() {
        // decodeString subtracts this amount from each table char it picks.
        decodeDelta = 32;
        decodeTable = new char[]{};
        useCharInput = true;
        useByteInput = true;
    }

}
