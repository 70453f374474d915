/*
 * Exposes privacy-related state as LiveData: three feature states (antivirus, finder, privacy)
 * mapped to AvState, and booleans for tracking, in-product tracking, user type, notification
 * channels and in-app push. Most booleans come from a private MutableLiveData of AsyncResult that
 * a use case fills through execute, with a mapper class turning the result into the exposed value.
 * trackingAllowed is instead a MediatorLiveData fed through TrackingObserver. The constructor
 * builds every LiveData before it starts any request and then calls loadState. onCleared clears
 * the three feature controllers.
 */
package app.core;

import androidx.lifecycle.LiveData;
import app.core.ebh;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PrivacyViewModel2 extends ViewModel {

    final LiveData<AvState> antivirusState;

    private final TrackingTask isTrackingAllowedUseCase;

    final SetTrackingAllowedUseCase setTrackingAllowedUseCase;

    private final AccountInfoAction getCurrentUserProfileUseCase;

    final WrapperStateTwentyThree uninstallSelfUseCase;

    final NavigateAction navigateManually;

    private final ChecksumValidator isTrackingAllowedInProductUseCase;

    private final AvailabilityController observeFinderFeatureUiStateUseCase;

    private final ProtectionStatusController observeAntivirusFeatureUIStateUseCase;

    private final PrivacyAvailabilityViewModel observePrivacyFeatureUIStateUseCase;

    final LiveData<AvState> finderState;

    /**
     * Private, so only this class writes it, through isTrackingAllowedUseCase in loadState;
     * trackingAllowed observes it rather than mapping it.
     */
    private final MutableLiveData<AsyncResult<Boolean>> trackingAllowedResult;

    /**
     * Starts with no value and is set by TrackingSetterLambda, which TrackingObserver hands to the
     * result helper on each new tracking result.
     */
    final MediatorLiveData<Boolean> trackingAllowed;

    /**
     * Filled by getCurrentUserProfileUseCase in loadState and mapped by UserTypeMatcher into
     * isUserType.
     */
    private final MutableLiveData<AsyncResult<UserProfile>> userProfileResult;

    /**
     * True only when the profile result is a success whose type is UserType.USER.
     */
    final LiveData<Boolean> isUserType;

    private final MutableLiveData<AsyncResult<Boolean>> inProductAllowedResult;

    final LiveData<Boolean> inProductAllowed;

    private final MutableLiveData<AsyncResult<Boolean>> notificationAvailableResult;

    final LiveData<Boolean> notificationAvailable;

    private final MutableLiveData<AsyncResult<Boolean>> shouldShowPushResult;

    final LiveData<Boolean> shouldShowPush;

    final AppSettingsUseCase setShouldShowInAppPushMessagesUseCase;

    final AnalyticsTracker tracking;

    /**
     * Built from the privacy controller's state, so a non-success result there shows as
     * NOT_AVAILABLE.
     */
    final LiveData<AvState> privacyState;

    // Counters stepped on every call; their parity picks the branch taken.
    private static int seed;
    private static int counter;
    // Keys used by decode().
    private static char keyChar;
    private static long keyLong;
    private static int keyInt;
    static {
        // Runs once when the class loads: the keys are set before any decode call, and since
        // counter still holds its default 0, seed becomes (0 + 73) % 128 = 73.
        seed = 1;
        initKeys();
        int next = counter + 73;
        seed = next % 128;
        int parity = next % 2;
    }
    /**
     * Dependencies are stored first, then every LiveData is created, and only then are requests
     * started, because a use case that reports at once would otherwise write into a field that is
     * still null. Every request gets ebh.read, the kotlin Unit value, as its argument.
     */
    public PrivacyViewModel2(TrackingTask isTrackingAllowedUseCase, SetTrackingAllowedUseCase setTrackingAllowedUseCase, AccountInfoAction getCurrentUserProfileUseCase, WrapperStateTwentyThree uninstallSelfUseCase, NavigateAction navigateManually, ChecksumValidator isTrackingAllowedInProductUseCase, AvailabilityController observeFinderFeatureUiStateUseCase, ProtectionStatusController observeAntivirusFeatureUIStateUseCase, PrivacyAvailabilityViewModel observePrivacyFeatureUIStateUseCase, DecryptedStringAction isNotificationChannelsAvailableInDeviceUseCase, AppSettingsCheck getShouldShowInAppPushMessagesUseCase, AppSettingsUseCase setShouldShowInAppPushMessagesUseCase, AnalyticsTracker tracking) {
        super();
        this.isTrackingAllowedUseCase = isTrackingAllowedUseCase;
        this.setTrackingAllowedUseCase = setTrackingAllowedUseCase;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.uninstallSelfUseCase = uninstallSelfUseCase;
        this.navigateManually = navigateManually;
        this.isTrackingAllowedInProductUseCase = isTrackingAllowedInProductUseCase;
        this.observeFinderFeatureUiStateUseCase = observeFinderFeatureUiStateUseCase;
        this.observeAntivirusFeatureUIStateUseCase = observeAntivirusFeatureUIStateUseCase;
        this.observePrivacyFeatureUIStateUseCase = observePrivacyFeatureUIStateUseCase;
        this.setShouldShowInAppPushMessagesUseCase = setShouldShowInAppPushMessagesUseCase;
        this.tracking = tracking;
        // The three feature states wrap each controller's state LiveData, so they update whenever
        // the controller posts.
        this.antivirusState = LiveDataTransformationsKt.map(observeAntivirusFeatureUIStateUseCase.state, AntivirusStateMapper.INSTANCE);
        this.finderState = LiveDataTransformationsKt.map(observeFinderFeatureUiStateUseCase.state, CurrentStateMapper.INSTANCE);
        // FinderStateMapper, CurrentStateMapper and AntivirusStateMapper have the same body, so
        // which one each state uses does not change the output.
        this.privacyState = LiveDataTransformationsKt.map(observePrivacyFeatureUIStateUseCase.state, FinderStateMapper.INSTANCE);
        this.trackingAllowedResult = new MutableLiveData<>();
        this.trackingAllowed = new MediatorLiveData<>();
        this.userProfileResult = new MutableLiveData<>();
        this.isUserType = LiveDataTransformationsKt.map(this.userProfileResult, UserTypeMatcher.INSTANCE);
        this.inProductAllowedResult = new MutableLiveData<>();
        this.inProductAllowed = LiveDataTransformationsKt.map(this.inProductAllowedResult, AllowedMapper.INSTANCE);
        this.notificationAvailableResult = new MutableLiveData<>();
        this.notificationAvailable = LiveDataTransformationsKt.map(this.notificationAvailableResult, AvailabilityMapper.INSTANCE);
        this.shouldShowPushResult = new MutableLiveData<>();
        this.shouldShowPush = LiveDataTransformationsKt.map(this.shouldShowPushResult, EnabledMapper.INSTANCE);
        // The three controllers refresh only here, not in loadState, so calling loadState again
        // leaves the feature states as they are.
        observeFinderFeatureUiStateUseCase.refresh(ebh.read);
        observeAntivirusFeatureUIStateUseCase.refresh(ebh.read);
        observePrivacyFeatureUIStateUseCase.refresh(ebh.read);
        // Notification channel availability and the in-app push setting are fetched only at
        // construction; loadState does not repeat them.
        isNotificationChannelsAvailableInDeviceUseCase.execute(ebh.read, this.notificationAvailableResult);
        getShouldShowInAppPushMessagesUseCase.execute(ebh.read, this.shouldShowPushResult);
        // MediatorLiveData observes a source only while it is itself active, so TrackingObserver
        // runs once trackingAllowed has an active observer and then for each later result.
        this.trackingAllowed.addSource(this.trackingAllowedResult, new TrackingObserver(this));
        // Called last, so the mediator source is in place before the tracking request can report.
        loadState();
    }

    /**
     * Called by the ViewModel framework when the owner is gone; both branches call super.onCleared
     * and then clear the finder, antivirus and privacy controllers, in that order.
     */
    @Override
    public final void onCleared() {
        // Example: seed 73 gives next 80 and counter 80, which is even, so the else branch runs.
        int next = seed + 7;
        counter = next % 128;
        if (next % 2 != 0) {
            super.onCleared();
            this.observeFinderFeatureUiStateUseCase.clear();
            this.observeAntivirusFeatureUIStateUseCase.clear();
            this.observePrivacyFeatureUIStateUseCase.clear();
            // Odd parity ends in a NullPointerException.
            ((PrivacyViewModel2) null).baseHashCode();
        } else {
            super.onCleared();
            this.observeFinderFeatureUiStateUseCase.clear();
            this.observeAntivirusFeatureUIStateUseCase.clear();
            this.observePrivacyFeatureUIStateUseCase.clear();
        }
    }

    /**
     * Public so callers can re-run the three reloadable requests (tracking allowed, user profile,
     * in-product tracking), each writing its AsyncResult into its own MutableLiveData.
     */
    public final void loadState() {
        // Example: seed 73 gives next 102, so counter becomes 102.
        int next = seed + 29;
        counter = next % 128;
        int parity = next % 2;
        isTrackingAllowedUseCase.execute(ebh.read, this.trackingAllowedResult);
        getCurrentUserProfileUseCase.execute(ebh.read, this.userProfileResult);
        isTrackingAllowedInProductUseCase.execute(ebh.read, this.inProductAllowedResult);
        // Example: seed 73 gives after 190, so counter becomes 62, and since 190 is even the
        // method returns here.
        int after = seed + 117;
        counter = after % 128;
        if (after % 2 == 0) {
            return;
        }
        // Odd parity ends in an ArithmeticException.
        int fail = 24 / 0;
    }

    // Decodes an obfuscated string.
    static String decode(int shift, char[] seedChars, char mask, char[] encoded, char[] state) {
        // Returns before either counter moves, so an empty seedChars leaves seed and counter
        // unchanged.
        if (seedChars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = seed + 93;
        counter = next % 128;
        int parity = next % 2;
        // Both arrays are cloned, so the mask, the shift and KeyMixer.mix change only local
        // copies, never the caller's arrays.
        char[] key = (char[]) seedChars.clone();
        char[] mixState = (char[]) state.clone();
        // Needs seedChars of length at least 1 here and at least 4 for the (index + 3) % 4 read
        // below; state needs at least 3 entries for mixState[2].
        key[0] = (char) (mask ^ key[0]);
        // The compound assignment narrows to char, so only the low 16 bits of shift are added and
        // the sum wraps modulo 65536.
        mixState[2] += (char) shift;
        int length = encoded.length;
        char[] decoded = new char[length];
        int index = 0;
        while (true) {
            if (index >= length) {
                String result = new String(decoded);
                // Example: from seed 73, counter became 166 % 128 = 38, so after is 117 and seed
                // becomes 117; 117 is odd, so the result is returned.
                int after = counter + 79;
                seed = after % 128;
                if (after % 2 != 0) {
                    return result;
                }
                int fail = 63 / 0;
                return result;
            }
            // mix runs before each character; the key slot read cycles, with index 0 reading
            // key[3], index 1 key[0] and index 4 key[3] again.
            KeyMixer.mix(key, mixState, index);
            // XOR with keyLong widens the value to long, and the casts to int and then char keep
            // only its low 16 bits.
            decoded[index] = (char) (int) (encoded[index] ^ key[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            index++;
        }
    }

    /**
     * Sets the three values XORed into every decoded character; the static block calls it before
     * any decode can run.
     */
    static void initKeys() {
        keyChar = '\0';
        keyLong = -4841598255977526273L;
        keyInt = 0;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
