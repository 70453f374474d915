/*
 * Android ViewModel behind the subscription status screens. Its private groupData mirrors the
 * group use case's LiveData through GroupDataObserver. Each public holder (expiry date, days left,
 * trial, owner, child, status, help URL) is a MediatorLiveData that copies one field from
 * groupData whenever it changes. updateNaggingBanner recomputes showNaggingBanner both when
 * groupData changes and when the dismissal use case reports a result, combining the license
 * status, the trial flag and bannerDismissed. dismissReminder and openUrl are observed forever and
 * forward to the dismissal and open-link use cases until onCleared removes their observers.
 */
package app.core;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import java.util.Date;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.lifecycle.Observer;

public final class SubscriptionViewModel2 extends ViewModel {
    private static int charOffset;
    // Counters that steer the inserted parity checks.
    private static int branchCounter = 1;
    public static final Marker MARKER;
    private static int branchIndex;
    /**
     * Last result stored by DismissalSuccessLambda; while it is true, updateNaggingBanner keeps
     * the banner hidden whatever the status.
     */
    private boolean bannerDismissed;
    private final SyncUseCase observeExpirationInfoUseCase;
    public final ToggleController observeDeviceExpirationNaggingBannerDismissalUseCase;
    public final OpenLinkUseCase openLinkUseCase;
    public final MediatorLiveData<Date> expiryDate;
    public final MediatorLiveData<Integer> daysLeft;
    public final MediatorLiveData<Boolean> trial;
    public final MediatorLiveData<Boolean> owner;
    public final MediatorLiveData<Boolean> isChild;
    public final MediatorLiveData<FreaGroupData.Subscription.LicenseStatus> status;
    public final MediatorLiveData<Boolean> showNaggingBanner;
    public final MediatorLiveData<String> helpUrl;
    /**
     * Single source for every derived holder: GroupDataLambda writes it, and the static
     * getGroupData reads it for the anonymous observers.
     */
    private final MediatorLiveData<FreaGroupData> groupData;
    /** The same holders as status, showNaggingBanner, daysLeft, trial, isChild and helpUrl, under the names the status screens read. */
    public final MediatorLiveData<FreaGroupData.Subscription.LicenseStatus> licenseStatus;
    /**
     * The same object as showNaggingBanner, not a view of the expiry date.
     */
    public final MediatorLiveData<Boolean> subscriptionExpiration;
    public final MediatorLiveData<Integer> remainingDays;
    public final MediatorLiveData<Boolean> trialState;
    public final MediatorLiveData<Boolean> child;
    public final MediatorLiveData<String> subscriptionUrl;
    /** Set to true by the banner's dismiss button: hands the dismissal on to the dismissal use case. */
    public final MutableLiveData<Boolean> dismissReminder = new MutableLiveData<>();
    /** Set to a URL by the alert card: opens it through the open-link use case. */
    public final MutableLiveData<String> openUrl = new MutableLiveData<>();
    /**
     * Null is ignored, so only a stored true or false reaches the dismissal use case.
     */
    private final Observer<Boolean> dismissReminderObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean dismissed) {
            if (dismissed != null) {
                SubscriptionViewModel2.this.observeDeviceExpirationNaggingBannerDismissalUseCase.invoke(dismissed);
            }
        }
    };
    /**
     * Null is ignored, so only a non-null URL reaches the open-link use case.
     */
    private final Observer<String> openUrlObserver = new Observer<String>() {
        @Override
        public void onChanged(String url) {
            if (url != null) {
                SubscriptionViewModel2.this.openLinkUseCase.execute(url);
            }
        }
    };

    static {
        // charOffset is set here, before any call to decodeChars can read it.
        initCharOffset();
        MARKER = new Marker((byte) 0);
        int next = branchCounter + 41;
        branchIndex = next % 128;
        if (next % 2 != 0) {
            int failure = 9 / 0;
        }
    }

    /**
     * Empty token type; MARKER is the one instance created here.
     */
    public static final class Marker {
        private Marker() {
        }

        /**
         * The byte argument is ignored; it only selects this public constructor over the private
         * one.
         */
        public Marker(byte b) {
            this();
        }
    }

    /**
     * Static accessor to the private groupData for other classes in this package; it also advances
     * the shared counters.
     */
    public static final MediatorLiveData getGroupData(SubscriptionViewModel2 viewModel) {
        int next = branchIndex + 77;
        branchCounter = next % 128;
        int parity = next % 2 == 0 ? 0 : 1;
        MediatorLiveData<FreaGroupData> liveData = viewModel.groupData;
        if (parity == 0) {
            ((SubscriptionViewModel2) null).superHashCode();
        }
        int after = branchIndex + 67;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return liveData;
    }

    /**
     * Only writes the flag; callers must call updateNaggingBanner afterwards for the banner to
     * change, as DismissalSuccessLambda does.
     */
    public static final void setBannerDismissed(SubscriptionViewModel2 viewModel, boolean dismissed) {
        int next = branchCounter + 87;
        branchIndex = next % 128;
        viewModel.bannerDismissed = dismissed;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Recomputes showNaggingBanner from the current groupData. No data or no subscription hides
     * it. Otherwise the status decides, falling back to the trial flag, and a stored dismissal
     * hides it in every case.
     */
    public static final void updateNaggingBanner(SubscriptionViewModel2 viewModel) {
        Object value = viewModel.groupData.getValue();
        FreaGroupData.Subscription subscription = null;
        FreaGroupData data = (FreaGroupData) (value == null ? null : value);
        if (data != null) {
            int next = branchIndex + 59;
            branchCounter = next % 128;
            subscription = data.getSubscription();
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        boolean showBanner;
        if (subscription == null) {
            showBanner = false;
        } else {
            FreaGroupData.Subscription.LicenseStatus status = subscription.getStatus();
            // The status becomes a position through LicenseStatusMapping's table; positions 1, 2
            // and 4 always qualify for the banner.
            int mapped = LicenseStatusMapping.$SwitchMap$com$telteno$ucf$interfaces$frea$FreaGroupData$Subscription$LicenseStatus[status.ordinal()];
            boolean alwaysShown = mapped == 1;
            if (!alwaysShown) {
                int next = branchIndex + 105;
                branchCounter = next % 128;
                int parity = next % 2;
                if (mapped == 2) {
                    alwaysShown = true;
                } else {
                    int check = branchIndex + 103;
                    branchCounter = check % 128;
                    // Which further status counts depends on the counter's parity.
                    alwaysShown = mapped == 4 || (check % 2 == 0 ? mapped == 5 : mapped == 3);
                }
            }
            if (alwaysShown) {
                showBanner = true;
            } else {
                // Any other position, such as 0, shows the banner only for a trial subscription.
                showBanner = subscription.getTrial();
                int after = branchIndex + 71;
                branchCounter = after % 128;
                int afterParity = after % 2;
            }
        }
        // Example: status at position 1 with bannerDismissed true gives false; a trial at position
        // 0 that is not dismissed gives true.
        viewModel.showNaggingBanner.setValue(showBanner && !viewModel.bannerDismissed);
    }

    /**
     * Builds the graph in order. groupData gets its source first, then each derived holder
     * subscribes to groupData, and only then do the use cases start. MediatorLiveData only
     * observes its sources while it has active observers, so derived values flow once the screens
     * observe them.
     */
    public SubscriptionViewModel2(SyncUseCase observeExpirationInfoUseCase, ToggleController observeDeviceExpirationNaggingBannerDismissalUseCase, FreaGroupViewModel observeGroupUseCase, OpenLinkUseCase openLinkUseCase) {
        Intrinsics.IconCompatParcelizer(observeExpirationInfoUseCase, "observeExpirationInfoUseCase");
        Intrinsics.IconCompatParcelizer(observeDeviceExpirationNaggingBannerDismissalUseCase, "observeDeviceExpirationNaggingBannerDismissalUseCase");
        Intrinsics.IconCompatParcelizer(observeGroupUseCase, "observeGroupUseCase");
        Intrinsics.IconCompatParcelizer(openLinkUseCase, "openLinkUseCase");
        this.observeExpirationInfoUseCase = observeExpirationInfoUseCase;
        this.observeDeviceExpirationNaggingBannerDismissalUseCase = observeDeviceExpirationNaggingBannerDismissalUseCase;
        this.openLinkUseCase = openLinkUseCase;
        this.expiryDate = new MediatorLiveData<>();
        this.daysLeft = new MediatorLiveData<>();
        this.trial = new MediatorLiveData<>();
        this.owner = new MediatorLiveData<>();
        this.isChild = new MediatorLiveData<>();
        this.status = new MediatorLiveData<>();
        this.showNaggingBanner = new MediatorLiveData<>();
        this.helpUrl = new MediatorLiveData<>();
        this.groupData = new MediatorLiveData<>();
        // GroupDataObserver turns each result from the use case's liveData into a groupData value.
        this.groupData.addSource((LiveData) observeGroupUseCase.liveData, new GroupDataObserver(this));
        final SubscriptionViewModel2 viewModel = this;
        // Each derived observer ignores its argument and re-reads groupData; null data or a null
        // subscription leaves the holder's last value in place rather than clearing it.
        this.expiryDate.addSource((LiveData) this.groupData, new Observer() {
            @Override
            public final void onChanged(Object changed) {
                Object value = SubscriptionViewModel2.getGroupData(viewModel).getValue();
                FreaGroupData data = (FreaGroupData) (value == null ? null : value);
                FreaGroupData.Subscription subscription = data != null ? data.getSubscription() : null;
                if (subscription != null) {
                    viewModel.expiryDate.setValue(subscription.getExpiryDate());
                }
            }
        });
        this.daysLeft.addSource((LiveData) this.groupData, new Observer() {
            @Override
            public final void onChanged(Object changed) {
                Object value = SubscriptionViewModel2.getGroupData(viewModel).getValue();
                FreaGroupData data = (FreaGroupData) (value == null ? null : value);
                FreaGroupData.Subscription subscription = data != null ? data.getSubscription() : null;
                if (subscription != null) {
                    viewModel.daysLeft.setValue(subscription.getDaysLeft());
                }
            }
        });
        this.trial.addSource((LiveData) this.groupData, new Observer() {
            @Override
            public final void onChanged(Object changed) {
                Object value = SubscriptionViewModel2.getGroupData(viewModel).getValue();
                FreaGroupData data = (FreaGroupData) (value == null ? null : value);
                FreaGroupData.Subscription subscription = data != null ? data.getSubscription() : null;
                if (subscription != null) {
                    viewModel.trial.setValue(subscription.getTrial());
                }
            }
        });
        this.owner.addSource((LiveData) this.groupData, new Observer() {
            @Override
            public final void onChanged(Object changed) {
                Object value = SubscriptionViewModel2.getGroupData(viewModel).getValue();
                FreaGroupData data = (FreaGroupData) (value == null ? null : value);
                if (data != null) {
                    viewModel.owner.setValue(data.isOwner());
                }
            }
        });
        this.isChild.addSource((LiveData) this.groupData, new Observer() {
            @Override
            public final void onChanged(Object changed) {
                Object value = SubscriptionViewModel2.getGroupData(viewModel).getValue();
                FreaGroupData data = (FreaGroupData) (value == null ? null : value);
                if (data != null) {
                    viewModel.isChild.setValue(data.isChild());
                }
            }
        });
        this.status.addSource((LiveData) this.groupData, new Observer() {
            @Override
            public final void onChanged(Object changed) {
                Object value = SubscriptionViewModel2.getGroupData(viewModel).getValue();
                FreaGroupData data = (FreaGroupData) (value == null ? null : value);
                FreaGroupData.Subscription subscription = data != null ? data.getSubscription() : null;
                if (subscription != null) {
                    viewModel.status.setValue(subscription.getStatus());
                }
            }
        });
        this.helpUrl.addSource((LiveData) this.groupData, new Observer() {
            @Override
            public final void onChanged(Object changed) {
                Object value = SubscriptionViewModel2.getGroupData(viewModel).getValue();
                String helpUrl = null;
                FreaGroupData data = (FreaGroupData) (value == null ? null : value);
                if (data != null) {
                    FreaGroupData.Subscription subscription = data.getSubscription();
                    if (subscription != null) {
                        helpUrl = subscription.getHelpUrl();
                    }
                }
                // Null or blank URLs are skipped, so helpUrl keeps its previous non-blank value.
                if (helpUrl != null && !StringsKt.isBlank(helpUrl)) {
                    viewModel.helpUrl.setValue(helpUrl);
                }
            }
        });
        // showNaggingBanner has two sources, this one and the dismissal result below, and both end
        // in updateNaggingBanner.
        this.showNaggingBanner.addSource((LiveData) this.groupData, new Observer() {
            @Override
            public final void onChanged(Object changed) {
                SubscriptionViewModel2.updateNaggingBanner(viewModel);
            }
        });
        this.showNaggingBanner.addSource((LiveData) this.observeDeviceExpirationNaggingBannerDismissalUseCase.result, new DismissalResultObserver(this));
        // The expiration-info use case started here is cancelled in onCleared.
        this.observeExpirationInfoUseCase.sync(Unit.INSTANCE);
        observeGroupUseCase.execute(Boolean.TRUE);
        this.licenseStatus = this.status;
        this.subscriptionExpiration = this.showNaggingBanner;
        this.remainingDays = this.daysLeft;
        this.trialState = this.trial;
        this.child = this.isChild;
        this.subscriptionUrl = this.helpUrl;
        // observeForever has no lifecycle owner, so these observers stay attached until onCleared
        // removes them.
        this.dismissReminder.observeForever(this.dismissReminderObserver);
        this.openUrl.observeForever(this.openUrlObserver);
    }

    @Override
    public final void onCleared() {
        int next = branchIndex + 5;
        branchCounter = next % 128;
        int parity = next % 2;
        super.onCleared();
        this.observeExpirationInfoUseCase.cancel();
        this.dismissReminder.removeObserver(this.dismissReminderObserver);
        this.openUrl.removeObserver(this.openUrlObserver);
        int after = branchIndex + 63;
        branchCounter = after % 128;
        int afterParity = after % 2;
    }

    /** decodeChars under the name the status screens call. */
    public static String decryptString(int rotation, int shift, int length, char[] source, boolean reverse) {
        return decodeChars(rotation, shift, length, source, reverse);
    }

    /**
     * Builds a string of length chars from source with a per-char transform, then optionally
     * rotates it left by rotation and reverses it. The parity of the shared counter chooses the
     * transform at each step.
     */
    public static String decodeChars(int rotation, int shift, int length, char[] source, boolean reverse) {
        int next = branchIndex + 81;
        branchCounter = next % 128;
        int parity = next % 2;
        // length must not exceed source.length, or reading source throws.
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int step = branchCounter + 3;
            branchIndex = step % 128;
            // Even step: source char plus shift minus charOffset, then advance by one; for example
            // 'd' (100) with shift 130 and charOffset 129 gives 'e' (101). The other branch
            // advances index by 34.
            if (step % 2 == 0) {
                result[index] = (char) (source[index] + shift);
                result[index] = (char) (result[index] - charOffset);
                index++;
            } else {
                result[index] = (char) (shift - source[index]);
                result[index] = (char) (result[index] << charOffset);
                index += 34;
            }
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        // A rotation greater than length makes split negative, and arraycopy then throws.
        if (rotation > 0) {
            int rotateStep = branchCounter + 79;
            branchIndex = rotateStep % 128;
            int rotateParity = rotateStep % 2;
            char[] copy = new char[length];
            // The copy is needed because both arraycopy calls must read the unrotated order.
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }
        // Reversal runs after rotation, so "cdeab" becomes "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = result[length - i - 1];
            }
            result = reversed;
        }
        return new String(result);
    }

    /**
     * Called from the static initializer before MARKER is created.
     */
    static void initCharOffset() {
        charOffset = 129;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
