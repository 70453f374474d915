/*
 * Holds the finder screen's state as LiveData and works out whether the finder is on, whether the
 * user may switch it, and whether locating, the alarm and locking work. The constructor attaches
 * use-case outputs as MediatorLiveData sources, with observer classes whose value callbacks copy
 * results into fields. It also registers forever-observers that pass navigation requests and
 * switch changes on to the use cases, and only then starts each observing use case. The permission
 * result and the location-setting result are stored in two private Booleans and combined by
 * updateLocateFlag into locateEnabled. locateEnabled, lockEnabled and finderActive each trigger
 * updateFinderActive, which sets refresh; onCleared removes the three forever-observers and
 * cancels the five started use cases.
 */
package app.core;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.appcompat.R;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinderViewModel extends ViewModel {
    /**
     * Mixed into every char by decode; the static block sets it through initDecodeKey before any
     * instance exists.
     */
    private static long decodeKey;

    final XiaomiInstructionsUseCase showXiaomiFinderInstructionsIfNeededUseCase;
    final AnalyticsTracker tracking;
    /**
     * The private use cases declared here and below are the five that the constructor starts and
     * onCleared cancels; their LiveData outputs feed the mediators.
     */
    private final AvailabilityController observeFinderFeatureUiStateUseCase;
    private final UserTypeController observeCurrentUserProfileUseCase;
    final EulaSettingsWriter activateFinderUseCase;
    final NavigateAction navigateManually;
    private final ObserveDeviceAdminEnabled observeIsDeviceAdminEnabledUseCase;
    private final ResourceLoader observeFinderActiveUseCase;
    private final FinderStatusPresenter observeFinderUseLocationEnabledUseCase;
    final ExtraOnlyRecord getFinderLocatePermissionUseCase;

    /**
     * True only while the finder is on and locating or locking is not true. updateFinderActive
     * recomputes it whenever locateEnabled, lockEnabled or finderActive changes, or refreshTrigger
     * fires; it is exposed as permissionsMissing.
     */
    final MediatorLiveData<Boolean> refresh;

    /**
     * Written by ActiveObserver's value callback and exposed as finderEnabled; it is also a source
     * for finderActiveFlag and refresh. Its second source, FeatureStateObserver, writes
     * featureState rather than this value.
     */
    final MediatorLiveData<Boolean> finderActive;

    /**
     * Mirrors the device-admin use case's Boolean. It is null until the first value arrives, and
     * isLocateOrLockDisabled treats null as disabled.
     */
    final MediatorLiveData<Boolean> lockEnabled;

    /**
     * Repeats every finderActive value and is exposed as alarmPermission.
     */
    final MediatorLiveData<Boolean> finderActiveFlag;

    /**
     * Set only by updateLocateFlag, once both the permission result and the location-setting
     * result have arrived; it is true only when both are true.
     */
    final MediatorLiveData<Boolean> locateEnabled;

    /**
     * True when the current profile's type is UserType.USER; exposed as switchEnabled.
     * activateResult is also attached here with a no-op observer, which keeps it observed whenever
     * this mediator is, without touching this value.
     */
    final MediatorLiveData<Boolean> activateTrigger;
    /**
     * Exposed as scope. Each value reaching it passes through PermissionObserver on its way to
     * locateEnabled.
     */
    final MutableLiveData<AsyncResult<PermissionState>> locationPermission;

    /**
     * The one result holder given to the ever-turned-on check in the constructor and to the
     * activate use case on each switch change. activateTrigger's source points at the first
     * object, so assigning a new one would detach it from that source.
     */
    MutableLiveData<AsyncResult<Boolean>> activateResult;
    /**
     * Starts as NOT_AVAILABLE and is replaced by each value the feature-state use case delivers;
     * no LiveData here reads it.
     */
    AvState featureState;

    /**
     * The latest inputs to updateLocateFlag, each null until its first result. PermissionObserver
     * writes lockEnabledValue and LocateObserver writes locateEnabledValue, both through the
     * static setters.
     */
    private Boolean lockEnabledValue;
    private Boolean locateEnabledValue;

    /** Whether the finder is on; the same LiveData as finderActive. */
    final MediatorLiveData<Boolean> finderEnabled;
    /** Whether the user may switch the finder: a normal user profile. */
    final MediatorLiveData<Boolean> switchEnabled;
    /** Where the screen asks to go; each value is navigated to at once. */
    final MutableLiveData<NavigationParams> navigation = new MutableLiveData<>();
    /** Reads the location permission into scope. */
    final ExtraOnlyRecord locateRequest;
    /**
     * The same object as locationPermission.
     */
    final MutableLiveData<AsyncResult<PermissionState>> scope;
    /** Set once the permissions dialog was shown for a switch-on. */
    final MutableLiveData<Event<Boolean>> permissionDialogEvent = new MutableLiveData<>();
    /** The user's finder switch: each value turns the finder on or off. */
    final MutableLiveData<Boolean> finderPreference = new MutableLiveData<>();
    /**
     * The same object as tracking.
     */
    final AnalyticsTracker analytics;
    /** Whether locating works: the location permission and location are on. */
    final MediatorLiveData<Boolean> locatePermission;
    /** Whether the alarm works: it needs only the finder on. */
    final MediatorLiveData<Boolean> alarmPermission;
    /** Whether locking works: device admin is on. */
    final MediatorLiveData<Boolean> lockPermission;
    /** Whether the finder is on but locating or locking lacks a permission. */
    final MediatorLiveData<Boolean> permissionsMissing;
    /** Set when the screen comes back: the missing-permissions state is worked out again. */
    final MutableLiveData<Unit> refreshTrigger = new MutableLiveData<>();
    /**
     * Kept as fields because removeObserver in onCleared needs the exact instances passed to
     * observeForever.
     */
    private final Observer<NavigationParams> navigationObserver;
    private final Observer<Boolean> preferenceObserver;
    private final Observer<Unit> refreshObserver;

    static {
        // Runs before any constructor, so decode always sees the key that initDecodeKey sets.
        initDecodeKey();
    }

    /**
     * hasFinderEverBeenTurnedOnUseCase is called once here with activateResult and is not stored.
     */
    public FinderViewModel(final ExtraOnlyRecord getFinderLocatePermissionUseCase,
                           final FinderStatusPresenter observeFinderUseLocationEnabledUseCase,
                           final ResourceLoader observeFinderActiveUseCase,
                           final ObserveDeviceAdminEnabled observeIsDeviceAdminEnabledUseCase,
                           final NavigateAction navigateManually,
                           final EulaSettingsWriter activateFinderUseCase,
                           final UserTypeController observeCurrentUserProfileUseCase,
                           final EulaStatusCheck hasFinderEverBeenTurnedOnUseCase,
                           final AvailabilityController observeFinderFeatureUiStateUseCase,
                           final AnalyticsTracker tracking,
                           final XiaomiInstructionsUseCase showXiaomiFinderInstructionsIfNeededUseCase) {
        super();
        this.getFinderLocatePermissionUseCase = getFinderLocatePermissionUseCase;
        this.observeFinderUseLocationEnabledUseCase = observeFinderUseLocationEnabledUseCase;
        this.observeFinderActiveUseCase = observeFinderActiveUseCase;
        this.observeIsDeviceAdminEnabledUseCase = observeIsDeviceAdminEnabledUseCase;
        this.navigateManually = navigateManually;
        this.activateFinderUseCase = activateFinderUseCase;
        this.observeCurrentUserProfileUseCase = observeCurrentUserProfileUseCase;
        this.observeFinderFeatureUiStateUseCase = observeFinderFeatureUiStateUseCase;
        this.tracking = tracking;
        this.showXiaomiFinderInstructionsIfNeededUseCase = showXiaomiFinderInstructionsIfNeededUseCase;
        // Every mediator is created before any addSource call, because the observers below reach
        // one another's fields through this instance.
        this.finderActive = new MediatorLiveData<>();
        this.activateTrigger = new MediatorLiveData<>();
        this.locationPermission = new MutableLiveData<>();
        this.locateEnabled = new MediatorLiveData<>();
        this.finderActiveFlag = new MediatorLiveData<>();
        this.lockEnabled = new MediatorLiveData<>();
        this.refresh = new MediatorLiveData<>();
        // The default until the feature-state use case delivers a value.
        this.featureState = AvState.NOT_AVAILABLE;
        final MutableLiveData<AsyncResult<Boolean>> stateRecords = new MutableLiveData<>();
        this.activateResult = stateRecords;
        // The no-op observer only subscribes activateResult while activateTrigger is active; no
        // value is copied over.
        this.activateTrigger.addSource(stateRecords, NoOpObserver.INSTANCE);
        // finderActive takes two sources: the active use case sets its value, while the
        // feature-state use case only updates featureState.
        this.finderActive.addSource(observeFinderActiveUseCase.result, new ActiveObserver(this));
        this.finderActive.addSource(observeFinderFeatureUiStateUseCase.liveData, new FeatureStateObserver(this));
        this.activateTrigger.addSource(observeCurrentUserProfileUseCase.liveData, new UserTypeObserver(this));
        // Both sources of locateEnabled end in updateLocateFlag, which waits until each has
        // reported once.
        this.locateEnabled.addSource(this.locationPermission, new PermissionObserver(this));
        this.locateEnabled.addSource(observeFinderUseLocationEnabledUseCase.liveData, new LocateObserver(this));
        // Every finderActive value is copied into finderActiveFlag unchanged.
        this.finderActiveFlag.addSource(this.finderActive, new Observer() {
            @Override
            public final void onChanged(Object object) {
                finderActiveFlag.setValue((Boolean) object);
            }
        });
        this.lockEnabled.addSource(observeIsDeviceAdminEnabledUseCase.liveData, new LockObserver(this));
        // Given activateResult, the same holder activateFinderUseCase receives later on each
        // switch change.
        hasFinderEverBeenTurnedOnUseCase.invoke(Unit.INSTANCE, this.activateResult);
        // refresh listens to all three inputs of updateFinderActive, so the flag is recomputed
        // whichever one changes. For example, with the finder on and lockEnabled true, a
        // locateEnabled of false makes refresh true.
        this.refresh.addSource(this.locateEnabled, new Observer() {
            @Override
            public final void onChanged(Object object) {
                FinderViewModel.updateFinderActive(FinderViewModel.this);
            }
        });
        this.refresh.addSource(this.lockEnabled, new Observer() {
            @Override
            public final void onChanged(Object object) {
                FinderViewModel.updateFinderActive(FinderViewModel.this);
            }
        });
        this.refresh.addSource(this.finderActive, new Observer() {
            @Override
            public final void onChanged(Object object) {
                FinderViewModel.updateFinderActive(FinderViewModel.this);
            }
        });
        // The public names are aliases of the same objects, not copies: a value set on
        // finderEnabled is set on finderActive.
        this.finderEnabled = this.finderActive;
        this.switchEnabled = this.activateTrigger;
        this.locateRequest = getFinderLocatePermissionUseCase;
        this.scope = this.locationPermission;
        this.analytics = tracking;
        this.locatePermission = this.locateEnabled;
        this.alarmPermission = this.finderActiveFlag;
        this.lockPermission = this.lockEnabled;
        this.permissionsMissing = this.refresh;
        // These observers are attached with observeForever, so they fire without a lifecycle
        // owner, which is why onCleared must remove them.
        this.navigationObserver = params -> navigateManually.navigate(params);
        // Each switch value goes to activateFinderUseCase together with activateResult, so
        // repeated toggles reuse one result holder.
        this.preferenceObserver = enabled -> activateFinderUseCase.invoke(enabled, this.activateResult);
        // The Unit payload is ignored; each refreshTrigger value simply recomputes refresh.
        this.refreshObserver = trigger -> FinderViewModel.updateFinderActive(this);
        this.navigation.observeForever(this.navigationObserver);
        this.finderPreference.observeForever(this.preferenceObserver);
        this.refreshTrigger.observeForever(this.refreshObserver);
        // The use cases start only after every source and observer above is attached.
        observeIsDeviceAdminEnabledUseCase.invoke(Unit.INSTANCE);
        observeFinderActiveUseCase.invoke(Unit.INSTANCE);
        this.observeFinderUseLocationEnabledUseCase.invoke(Unit.INSTANCE);
        observeCurrentUserProfileUseCase.invoke(Unit.INSTANCE);
        observeFinderFeatureUiStateUseCase.invoke(Unit.INSTANCE);
    }

    // Decodes an obfuscated string: the first char seeds the XOR mask.
    static String decode(final char[] encoded) {
        // Output char i is input char i XOR (i times the first char) XOR the low 16 bits of
        // decodeKey. The first char is dropped, so the result is one shorter than the input, and
        // an empty input returns at once.
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        final char seed = encoded[0];
        final char[] decoded = new char[encoded.length - 1];
        for (int index = 1; index < encoded.length; index++) {
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ decodeKey);
        }
        return new String(decoded);
    }

    /** Whether switching the finder on should first show the permissions dialog. */
    final boolean needsPermissions() {
        // Gives the same answer as isLocateOrLockDisabled, so a switch-on needs the dialog while
        // either locateEnabled or lockEnabled is not true.
        return isLocateOrLockDisabled();
    }

    /**
     * Reads the permissions dialog event's content: a dialog already shown (true) is not shown
     * again for this switch-on.
     */
    static final class OnContent extends Lambda implements Function1 {
        private final kotlin.jvm.internal.Ref.BooleanRef showDialog;

        OnContent(kotlin.jvm.internal.Ref.BooleanRef showDialog) {
            super(1);
            this.showDialog = showDialog;
        }

        @Override
        public final Object invoke(Object shown) {
            // Null or false content sets showDialog to true; only Boolean.TRUE clears it.
            this.showDialog.element = !Boolean.TRUE.equals(shown);
            return Unit.INSTANCE;
        }
    }

    /** Any other event leaves the dialog decision as it is. */
    static final class OnOther extends Lambda implements Function1 {
        public static final OnOther INSTANCE = new OnOther();

        OnOther() {
            super(1);
        }

        @Override
        public final Object invoke(Object event) {
            return Unit.INSTANCE;
        }
    }

    /** An event already handled leaves the dialog decision as it is. */
    static final class OnEmpty extends Lambda implements Function0 {
        public static final OnEmpty INSTANCE = new OnEmpty();

        OnEmpty() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }

    // True unless both locating and locking are enabled.
    final boolean isLocateOrLockDisabled() {
        // A null value counts as not enabled, so this returns true until both results have
        // arrived.
        return !Boolean.TRUE.equals(locateEnabled.getValue())
                || !Boolean.TRUE.equals(lockEnabled.getValue());
    }

    /**
     * Undoes what the constructor started: the three forever-observers and the five use cases. The
     * mediators' sources need no removal, because a MediatorLiveData only observes its sources
     * while it has active observers of its own.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        navigation.removeObserver(navigationObserver);
        finderPreference.removeObserver(preferenceObserver);
        refreshTrigger.removeObserver(refreshObserver);
        observeIsDeviceAdminEnabledUseCase.cancel();
        observeFinderActiveUseCase.cancel();
        observeFinderUseLocationEnabledUseCase.cancel();
        observeCurrentUserProfileUseCase.cancel();
        observeFinderFeatureUiStateUseCase.cancel();
    }

    /**
     * Static setters let the nested observer classes write the private fields. They store the
     * value without recomputing anything, so callers follow them with updateLocateFlag.
     */
    public static final void setLocateEnabledValue(final FinderViewModel viewModel, final Boolean value) {
        viewModel.locateEnabledValue = value;
    }

    public static final void setLockEnabledValue(final FinderViewModel viewModel, final Boolean value) {
        viewModel.lockEnabledValue = value;
    }

    /**
     * Leaves locateEnabled untouched until both inputs exist, then sets it to their AND. For
     * example, a GRANTED permission (true) together with a location setting of false gives false.
     */
    public static final void updateLocateFlag(final FinderViewModel finderViewModel) {
        final Boolean lockEnabledValue = finderViewModel.lockEnabledValue;
        final Boolean locateEnabledValue = finderViewModel.locateEnabledValue;
        if (lockEnabledValue == null) {
            return;
        }
        if (locateEnabledValue == null) {
            return;
        }
        finderViewModel.locateEnabled.setValue(Boolean.valueOf(lockEnabledValue.booleanValue() && locateEnabledValue.booleanValue()));
    }

    /**
     * A missing finderActive counts as off, so refresh stays false until the finder reports
     * active. Otherwise refresh follows isLocateOrLockDisabled: with active true, locateEnabled
     * true and lockEnabled null, the result is true.
     */
    public static final void updateFinderActive(final FinderViewModel finderViewModel) {
        Boolean active = finderViewModel.finderActive.getValue();
        if (active == null) {
            active = Boolean.FALSE;
        }
        final boolean booleanValue = active;

        boolean needsAttention = false;
        if (booleanValue && finderViewModel.isLocateOrLockDisabled()) {
            needsAttention = true;
        }
        finderViewModel.refresh.setValue(needsAttention);
    }

    /**
     * Called from the static block, and it must run first because decode reads decodeKey.
     */
    static void initDecodeKey() {
        decodeKey = 8409116151178742305L;
    }

    /**
     * Receives the active use case's AsyncResult and passes it to R.if_.IconCompatParcelizer with
     * a value, an error and an empty callback. Of these, only the value callback changes state, by
     * writing finderActive.
     */
    static final class ActiveObserver
            implements Observer {

        final FinderViewModel viewModel;

        ActiveObserver(FinderViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onChanged(final Object object) {
            AsyncResult result = (AsyncResult) object;
            R.if_.IconCompatParcelizer(result, new OnValue(this), OnError.INSTANCE, OnEmpty.INSTANCE);
        }

        static final class OnValue
                extends Lambda
                implements Function1 {

            /**
             * All four chars are passed to PairCipher.decrypt for every pair in decode.
             */
            private static char cipherKey1 = '\ue62e';
            private static char cipherKey3 = '\u19e7';
            private static char cipherKey2 = '\u5dec';
            private static char cipherKey0 = '\u0b49';

            final ActiveObserver observer;

            OnValue(ActiveObserver activeObserver) {
                super(1);
                observer = activeObserver;
            }

            @Override
            public final Object invoke(Object object) {
                invoke(((Boolean) object).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean isActive) {
                decode(new char[]{}).intern();
                // Like every setValue in this class, this must run on the main thread.
                observer.viewModel.finderActive.setValue(Boolean.valueOf(isActive));
            }

            // Decodes an obfuscated string pair by pair; the first decoded char is the length.
            private static String decode(char[] encoded) {
                // The input is read two chars at a time, so an odd length would index past its
                // end. After decryption the first char gives the length of the string taken from
                // position 1; for example, a decoded {3,'a','b','c'} yields "abc".
                if (encoded.length == 0) {
                    return ""; // the hidden string is empty in this source
                }
                char[] decoded = new char[encoded.length];
                char[] pair = new char[2];
                for (int index = 0; index < encoded.length; index += 2) {
                    pair[0] = encoded[index];
                    int next = index + 1;
                    pair[1] = encoded[next];
                    // decrypt works on pair in place, and its two chars are copied back to the
                    // same two slots.
                    PairCipher.decrypt(pair, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
                    decoded[index] = pair[0];
                    decoded[next] = pair[1];
                }
                char length = decoded[0];
                return new String(decoded, 1, length);
            }
        }

        static final class OnError
                extends Lambda
                implements Function1 {

            private static char[] table;
            public static final OnError INSTANCE;

            static {
                initTable();
                INSTANCE = new OnError();
            }

            OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                invoke((Exception) object);
                return Unit.INSTANCE;
            }

            /**
             * Only builds and interns a string; finderActive keeps its last value.
             */
            public final void invoke(Exception it) {
                decode(new byte[]{}, new int[]{}, false).intern();
            }

            // Decodes an obfuscated string from the table using bit flags, rotation, reversal and shift.
            private static String decode(byte[] bits, int[] params, boolean reverse) {
                // params holds offset, length, shift and rotation in that order, and table must
                // contain offset plus length chars.
                if (params.length == 0) {
                    return ""; // the hidden string is empty in this source
                }
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // When bits is given, each char is doubled, plus one where its bit is 1, minus the
                // previous output char. For example, chars {3,4} with bits {1,0} give 7, then 8
                // minus 7 equals 1.
                if (bits != null) {
                    char[] unpacked = new char[length];
                    char previous = '\0';
                    for (int index = 0; index < length; index++) {
                        if (bits[index] == 1) {
                            unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unpacked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unpacked[index];
                    }
                    chars = unpacked;
                }
                // Moves the first rotation chars to the end: with length 5 and rotation 2, "abcde"
                // becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (int index = 0; index < length; index++) {
                        reversed[index] = chars[length - index - 1];
                    }
                    chars = reversed;
                }
                // The shift is subtracted last, after unpacking, rotation and reversal.
                if (shift > 0) {
                    for (int index = 0; index < length; index++) {
                        chars[index] -= shift;
                    }
                }
                return new String(chars);
            }

            /**
             * Run by the static block before INSTANCE is created.
             */
            static void initTable() {
                table = new char[]{};
            }
        }

        static final class OnEmpty
                extends Lambda
                implements Function0 {

            public static final OnEmpty INSTANCE = new OnEmpty();

            OnEmpty() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The value callback stores the AvState in featureState and sets no LiveData, so feature-state
     * changes alone do not notify finderActive's observers.
     */
    static final class FeatureStateObserver
            implements Observer {

        final FinderViewModel viewModel;

        FeatureStateObserver(FinderViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onChanged(final Object object) {
            AsyncResult result = (AsyncResult) object;
            R.if_.IconCompatParcelizer(result, new OnValue(this), OnError.INSTANCE, OnEmpty.INSTANCE);
        }

        static final class OnValue
                extends Lambda
                implements Function1 {

            final FeatureStateObserver observer;

            OnValue(FinderViewModel.FeatureStateObserver featureStateObserver) {
                super(1);
                observer = featureStateObserver;
            }

            @Override
            public final Object invoke(Object object) {
                invoke((AvState) object);
                return Unit.INSTANCE;
            }

            public final void invoke(AvState featureState) {
                observer.viewModel.featureState = featureState;
            }
        }

        static final class OnError
                extends Lambda
                implements Function1 {

            private static long key;
            private static char[] table;
            public static final OnError INSTANCE;

            static {
                initTable();
                INSTANCE = new OnError();
            }

            OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                invoke((Exception) object);
                return Unit.INSTANCE;
            }

            public final void invoke(Exception exception) {
                // The three arguments are built from ViewConfiguration, AndroidCharacter and
                // ExpandableListView results combined with constants; they act as the mask char,
                // the start offset into table and the length.
                decode((char) (39809 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        48 - AndroidCharacter.getMirror('0'), ExpandableListView.getPackedPositionType(0L) + 23).intern();
            }

            // Decodes an obfuscated string from the table with an XOR mask.
            private static String decode(char mask, int offset, int length) {
                // Char i is table[offset + i] XOR (i times key) XOR mask, keeping the low 16 bits,
                // so table must hold at least offset plus length chars.
                if (table.length == 0) {
                    return ""; // the hidden string is empty in this source
                }
                char[] chars = new char[length];
                for (int index = 0; index < length; index++) {
                    chars[index] = (char) (int) (table[offset + index] ^ index * key ^ mask);
                }
                return new String(chars);
            }

            /**
             * Sets table and key before the static block creates INSTANCE.
             */
            static void initTable() {
                table = new char[]{};
                key = 8103484731280005813L;
            }
        }

        static final class OnEmpty
                extends Lambda
                implements Function0 {

            public static final OnEmpty INSTANCE = new OnEmpty();

            OnEmpty() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }
        }
    }

    static final class UserTypeObserver
            implements Observer {

        final FinderViewModel viewModel;

        UserTypeObserver(FinderViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onChanged(final Object object) {
            AsyncResult result = (AsyncResult) object;
            R.if_.IconCompatParcelizer(result, new OnValue(this), OnError.INSTANCE, OnEmpty.INSTANCE);
        }

        static final class OnValue
                extends Lambda
                implements Function1 {

            final UserTypeObserver observer;

            OnValue(FinderViewModel.UserTypeObserver userTypeObserver) {
                super(1);
                observer = userTypeObserver;
            }

            @Override
            public final Object invoke(Object object) {
                invoke((UserProfile) object);
                return Unit.INSTANCE;
            }

            /**
             * Only UserType.USER enables the switch; every other type sets false.
             */
            public final void invoke(UserProfile profile) {
                observer.viewModel.activateTrigger.setValue(Boolean.valueOf(profile.type == UserType.USER));
            }
        }

        static final class OnError
                extends Lambda
                implements Function1 {

            private static long key;
            public static final OnError INSTANCE;

            static {
                initKey();
                INSTANCE = new OnError();
            }

            OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                invoke((Exception) object);
                return Unit.INSTANCE;
            }

            public final void invoke(Exception exception) {
                // Only builds and interns a string; activateTrigger keeps its last value.
                decode(new char[]{}).intern();
            }

            // Decodes an obfuscated string: the first char seeds the XOR mask.
            private static String decode(char[] encoded) {
                // Uses the same scheme as FinderViewModel.decode, but keyed by this class's own
                // key.
                if (encoded.length == 0) {
                    return ""; // the hidden string is empty in this source
                }
                char seed = encoded[0];
                char[] decoded = new char[encoded.length - 1];
                for (int index = 1; index < encoded.length; index++) {
                    decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ key);
                }
                return new String(decoded);
            }

            static void initKey() {
                key = 2079770303622702783L;
            }
        }

        static final class OnEmpty
                extends Lambda
                implements Function0 {

            public static final OnEmpty INSTANCE = new OnEmpty();

            OnEmpty() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }
        }
    }

    static final class PermissionObserver
            implements Observer {

        final FinderViewModel viewModel;

        PermissionObserver(FinderViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onChanged(final Object object) {
            AsyncResult result = (AsyncResult) object;
            R.if_.IconCompatParcelizer(result, new OnValue(this), OnError.INSTANCE, OnEmpty.INSTANCE);
        }

        static final class OnValue
                extends Lambda
                implements Function1 {

            final PermissionObserver observer;

            OnValue(PermissionObserver permissionObserver) {
                super(1);
                observer = permissionObserver;
            }

            @Override
            public final Object invoke(Object object) {
                invoke((PermissionState) object);
                return Unit.INSTANCE;
            }

            /**
             * A GRANTED status stores true in lockEnabledValue and any other status stores false.
             * updateLocateFlag then does nothing until LocateObserver has stored
             * locateEnabledValue too.
             */
            public final void invoke(PermissionState permission) {
                FinderViewModel.setLockEnabledValue(observer.viewModel, Boolean.valueOf(permission.status == PermissionStatus.GRANTED));
                FinderViewModel.updateLocateFlag(observer.viewModel);
            }
        }

        static final class OnError
                extends Lambda
                implements Function1 {

            private static char charKey;
            private static int intKey;
            private static long longKey;
            public static final OnError INSTANCE;

            static {
                initKeys();
                INSTANCE = new OnError();
            }

            OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                invoke((Exception) object);
                return Unit.INSTANCE;
            }

            public final void invoke(Exception exception) {
                // Passes a key offset derived from getScrollBarSize, empty state and encoded
                // arrays, and a mask char derived from getPressedStateDuration.
                decode(1258602874 - (ViewConfiguration.getScrollBarSize() >> 8),
                        new char[]{},
                        (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                        new char[]{}, new char[]{}).intern();
            }

            // Decodes an obfuscated string with a key stream advanced per char.
            private static String decode(int keyOffset, char[] state, char stateMask, char[] encoded, char[] keySeed) {
                // Works on clones, so the caller's state and keySeed stay unchanged. Before the
                // loop, state's first char is XORed with stateMask and keySeed's third char is
                // raised by keyOffset. Each step lets KeyStreamCipher.advance update the copies,
                // then XORs the encoded char with state slot (index + 3) % 4 and the static keys;
                // index 0 reads slot 3 and index 1 reads slot 0. state therefore needs four slots
                // and keySeed needs three.
                if (state.length == 0) {
                    return ""; // the hidden string is empty in this source
                }
                char[] stateCopy = (char[]) state.clone();
                char[] keyCopy = (char[]) keySeed.clone();
                stateCopy[0] = (char) (stateMask ^ stateCopy[0]);
                keyCopy[2] += (char) keyOffset;
                int length = encoded.length;
                char[] decoded = new char[length];
                for (int index = 0; index < length; index++) {
                    KeyStreamCipher.advance(stateCopy, keyCopy, index);
                    decoded[index] = (char) (int) (encoded[index] ^ stateCopy[(index + 3) % 4] ^ longKey ^ intKey
                            ^ charKey);
                }
                return new String(decoded);
            }

            static void initKeys() {
                // Run by the static block before INSTANCE is built.
                charKey = '\0';
                longKey = 0L;
                intKey = -1659455142;
            }
        }

        static final class OnEmpty
                extends Lambda
                implements Function0 {

            public static final OnEmpty INSTANCE = new OnEmpty();

            OnEmpty() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Does nothing when a value changes; its only use is to subscribe activateResult to
     * activateTrigger.
     */
    static final class NoOpObserver
            implements Observer {

        public static final NoOpObserver INSTANCE = new NoOpObserver();

        @Override
        public final void onChanged(Object t) {
        }
    }

    static final class LocateObserver
            implements Observer {

        final FinderViewModel viewModel;

        LocateObserver(FinderViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onChanged(final Object object) {
            AsyncResult result = (AsyncResult) object;
            R.if_.IconCompatParcelizer(result, new OnValue(this), OnError.INSTANCE, OnEmpty.INSTANCE);
        }

        static final class OnError
                extends Lambda
                implements Function1 {

            private static long key;
            public static final OnError INSTANCE;

            static {
                initKey();
                INSTANCE = new OnError();
            }

            OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                invoke((Exception) object);
                return Unit.INSTANCE;
            }

            public final void invoke(Exception it) {
                // Only builds and interns a string; the locate inputs keep their last values.
                decode(new char[]{}).intern();
            }

            // Decodes an obfuscated string: the first char seeds the XOR mask.
            private static String decode(char[] encoded) {
                if (encoded.length == 0) {
                    return ""; // the hidden string is empty in this source
                }
                char seed = encoded[0];
                char[] decoded = new char[encoded.length - 1];
                for (int index = 1; index < encoded.length; index++) {
                    decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ key);
                }
                return new String(decoded);
            }

            static void initKey() {
                key = 7849914132201042320L;
            }
        }

        static final class OnValue
                extends Lambda
                implements Function1 {

            final LocateObserver observer;

            OnValue(FinderViewModel.LocateObserver locateObserver) {
                super(1);
                observer = locateObserver;
            }

            @Override
            public final Object invoke(Object object) {
                invoke(((Boolean) object).booleanValue());
                return Unit.INSTANCE;
            }

            /**
             * Stores the location setting, then retries updateLocateFlag, which sets locateEnabled
             * once PermissionObserver has also reported.
             */
            public final void invoke(boolean isEnabled) {
                FinderViewModel.setLocateEnabledValue(observer.viewModel, Boolean.valueOf(isEnabled));
                FinderViewModel.updateLocateFlag(observer.viewModel);
            }
        }

        static final class OnEmpty
                extends Lambda
                implements Function0 {

            public static final OnEmpty INSTANCE = new OnEmpty();

            OnEmpty() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }
        }
    }

    static final class LockObserver

            implements Observer {

        final FinderViewModel viewModel;

        LockObserver(FinderViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onChanged(final Object object) {
            AsyncResult result = (AsyncResult) object;
            R.if_.IconCompatParcelizer(result, new OnValue(this), OnError.INSTANCE, OnEmpty.INSTANCE);
        }


        static final class OnError
                extends Lambda
                implements Function1 {

            private static int delta;
            private static boolean useBytes;
            private static char[] table;
            private static boolean useChars;
            public static final OnError INSTANCE;

            static {
                initTable();
                INSTANCE = new OnError();
            }

            OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object object) {
                invoke((Exception) object);
                return Unit.INSTANCE;
            }

            public final void invoke(Exception it) {
                // Passes an empty byte array, null chars and ints, and an offset of 126 minus a
                // TextUtils.lastIndexOf result.
                decode(new byte[]{}, null,
                        126 - TextUtils.lastIndexOf("", '0', 0), null).intern();
            }

            // Decodes an obfuscated string by reverse table lookup from bytes, chars or ints.
            private static String decode(byte[] bytes, char[] chars, int offset, int[] ints) {
                // Reads the index array from last to first, so output char i comes from entry
                // length-1-i. The byte path adds offset to the index, the char and int paths
                // subtract it, and each table char found is lowered by delta. Example: bytes
                // {2,0}, offset 1, table "abcd" and delta 0 give 'b' from index 1, then 'd' from
                // index 3, for "bd".
                if (table.length == 0) {
                    return ""; // the hidden string is empty in this source
                }
                char[] source = table;
                int subtrahend = delta;
                // useBytes is checked first, so with both flags set, as initTable leaves them, the
                // byte path runs and chars and ints are never read.
                if (useBytes) {
                    int length = bytes.length;
                    char[] decoded = new char[length];
                    for (int index = 0; index < length; index++) {
                        decoded[index] = (char) (source[bytes[length - 1 - index] + offset] - subtrahend);
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    int length = chars.length;
                    char[] decoded = new char[length];
                    for (int index = 0; index < length; index++) {
                        decoded[index] = (char) (source[chars[length - 1 - index] - offset] - subtrahend);
                    }
                    return new String(decoded);
                }
                int length = ints.length;
                char[] decoded = new char[length];
                for (int index = 0; index < length; index++) {
                    decoded[index] = (char) (source[ints[length - 1 - index] - offset] - subtrahend);
                }
                return new String(decoded);
            }

            static void initTable() {
                delta = 257;
                table = new char[]{};
                useChars = true;
                useBytes = true;
            }
        }

        static final class OnValue
                extends Lambda
                implements Function1 {

            final LockObserver observer;

            OnValue(FinderViewModel.LockObserver lockObserver) {
                super(1);
                observer = lockObserver;
            }

            @Override
            public final Object invoke(Object object) {
                invoke(((Boolean) object).booleanValue());
                return Unit.INSTANCE;
            }

            /**
             * Lock has a single source, so the device-admin value is written straight to
             * lockEnabled. That change then reaches updateFinderActive through refresh's source.
             */
            public final void invoke(boolean isEnabled) {
                observer.viewModel.lockEnabled.setValue(Boolean.valueOf(isEnabled));
            }
        }

        static final class OnEmpty
                extends Lambda
                implements Function0 {

            public static final OnEmpty INSTANCE = new OnEmpty();

            OnEmpty() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return Unit.INSTANCE;
            }
        }
    }
}
