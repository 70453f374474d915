/*
 * Combines two observed sources, the sub-user flag from UserProfileViewModel and an accessibility
 * status, into the inherited MediatorLiveData. execute attaches one shared observer to both
 * sources and then starts each of them. Any change in either source runs refreshAccessibility,
 * which routes the accessibility value to AccessibilityResultHandler or ExceptionCallback. Those
 * handlers write the final result through getAppControlLiveData, and onCleared detaches the
 * observer again.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class AppControlViewModel3 extends BaseViewModel {
    /**
     * Source whose current value AccessibilityResultHandler reads when accessibility is off; its
     * liveData is one of the two attached sources.
     */
    private final UserProfileViewModel appControlUseCase;

    private final AccessibilityStatusViewModel accessibilityStatusViewModel;
    /**
     * One observer instance is shared by both sources, so a change in either triggers the same
     * refresh, and onCleared detaches this single instance from both.
     */
    private final Observer<AsyncResult<Boolean>> accessibilityObserver;

    // Rolling counters that drive the parity checks in this class
    private static int sequence;

    /**
     * Both counters stay within 0..127 because every update ends in % 128.
     */
    private static int sequenceSave;

    /**
     * The four key chars are set once by initCipherKeys, which runs from the static initializer,
     * and decodeString is their only reader.
     */
    private static char cipherKeyA;

    private static char cipherKeyB;

    private static char cipherKeyC;

    private static char cipherKeyD;

    static {
        sequence = 1;
        AppControlViewModel3.initCipherKeys();
        // With sequence set to 1 just above, sequenceSave starts at (1 + 85) % 128 = 86.
        int sum = sequence + 85;
        sequenceSave = sum % 128;
    }

    /**
     * Static accessor that lets AccessibilityResultHandler reach the private profile source.
     */
    public static final UserProfileViewModel getAppControlUseCase(AppControlViewModel3 viewModel) {
        int i = sequenceSave + 111;
        sequence = i % 128;
        UserProfileViewModel useCase = viewModel.appControlUseCase;
        if (i % 2 == 0) {
            int quotient = 14 / 0;
        }
        int j = sequenceSave + 35;
        sequence = j % 128;
        if (j % 2 == 0) {
            ((AppControlViewModel3) null).superHashCode();
        }
        return useCase;
    }

    @Override
    public final void execute(Object obj) {
        int i = sequenceSave + 11;
        sequence = i % 128;
        NullChecks.checkNotNullParameter((Unit) obj, "parameters");
        AppControlViewModel3.decodeString(new char[]{}).intern();
        // Both sources are attached before either is executed, so the observer is in place before
        // they start.
        liveData.attach((LiveData) appControlUseCase.liveData, this.accessibilityObserver);
        liveData.attach((LiveData) accessibilityStatusViewModel.liveData, this.accessibilityObserver);
        appControlUseCase.execute(UnitValue.INSTANCE);
        accessibilityStatusViewModel.execute(UnitValue.INSTANCE);
        int j = sequence + 107;
        sequenceSave = j % 128;
    }

    public AppControlViewModel3(UserProfileViewModel observeIsAppControlRequiredUseCase,
            AccessibilityStatusViewModel observeIsAccessibilityEnabledUseCase) {
        super();
        NullChecks.checkNotNullParameter(observeIsAppControlRequiredUseCase, "observeIsAppControlRequiredUseCase");
        NullChecks.checkNotNullParameter(observeIsAccessibilityEnabledUseCase, "observeIsAccessibilityEnabledUseCase");
        this.appControlUseCase = observeIsAppControlRequiredUseCase;
        this.accessibilityStatusViewModel = observeIsAccessibilityEnabledUseCase;
        final AppControlViewModel3 owner = this;
        this.accessibilityObserver = new Observer() {
            @Override
            public final void onChanged(Object obj) {
                AppControlViewModel3.refreshAccessibility(owner);
            }
        };
    }

    @Override
    public final void onCleared() {
        int i = sequence + 37;
        sequenceSave = i % 128;
        if (i % 2 == 0) {
            // Detaches the shared observer from both sources that execute attached it to, then
            // runs the base cleanup.
            appControlUseCase.liveData.detach(this.accessibilityObserver);
            accessibilityStatusViewModel.liveData.detach(this.accessibilityObserver);
            super.onCleared();
        } else {
            appControlUseCase.liveData.detach(this.accessibilityObserver);
            accessibilityStatusViewModel.liveData.detach(this.accessibilityObserver);
            super.onCleared();
            ((AppControlViewModel3) null).superHashCode();
        }
        int j = sequence + 125;
        sequenceSave = j % 128;
    }

    /**
     * Static accessor for the inherited MediatorLiveData; AccessibilityResultHandler,
     * ExceptionCallback and ResultErrorHandler publish their results through it.
     */
    public static final MediatorLiveData getAppControlLiveData(AppControlViewModel3 viewModel) {
        int i = sequence + 23;
        sequenceSave = i % 128;
        MediatorLiveData holder = viewModel.liveData;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int j = sequenceSave + 21;
        sequence = j % 128;
        return holder;
    }

    /**
     * Runs on every change of either source but reads only the accessibility value. A null value
     * dispatches nothing; otherwise AccessibilityResultHandler handles success, ExceptionCallback
     * handles errors, and EmptyUnitAction is the third callback.
     */
    public static final void refreshAccessibility(AppControlViewModel3 viewModel) {
        AppControlViewModel3.decodeString(new char[]{}).intern();
        Object data = viewModel.accessibilityStatusViewModel.liveData.getValue();
        if (data != null) {
            int i = sequence + 111;
            sequenceSave = i % 128;
            if (i % 2 != 0) {
                ((AppControlViewModel3) null).superHashCode();
            }
        } else {
            data = null;
        }
        AsyncResult result = (AsyncResult) data;
        if (result != null) {
            NullChecks.checkNotNullExpressionValue(result, "accessibilityResult");
            R.if_.IconCompatParcelizer(result, new AccessibilityResultHandler(viewModel),
                    new ExceptionCallback(viewModel), EmptyUnitAction.INSTANCE);
            int j = sequenceSave + 57;
            sequence = j % 128;
        }
    }

    // Decodes the characters two at a time with the static keys; the first decoded char is the length
    private static String decodeString(char[] cArr) {
        if (cArr != null && cArr.length == 0) return ""; // the hidden string is empty in this source
        int j0g = sequence + 105;
        sequenceSave = j0g % 128;
        char[] decoded;
        char[] pair;
        if (j0g % 2 != 0) {
            decoded = new char[cArr.length];
            pair = new char[3];
        } else {
            decoded = new char[cArr.length];
            pair = new char[2];
        }
        int index = 0;
        // Walks the input two chars at a time and assumes an even length, because cArr[next] is
        // read on every pass.
        while (index < cArr.length) {
            int m1 = sequence + 19;
            sequenceSave = m1 % 128;
            pair[0] = cArr[index];
            int next = index + 1;
            pair[1] = cArr[next];
            // Each pair is decrypted in place, with the keys passed in the order A, C, D, B.
            StringCipher.decryptPair(pair, cipherKeyA, cipherKeyC, cipherKeyD, cipherKeyB);
            decoded[index] = pair[0];
            decoded[next] = pair[1];
            index += 2;
        }
        // The first decoded char is a count, and the result skips it; for example, a first char of
        // 5 yields the five chars at indices 1 to 5.
        char length = decoded[0];
        return new String(decoded, 1, length);
    }

    static void initCipherKeys() {
        cipherKeyA = '\u282f';
        cipherKeyC = '\u61d3';
        cipherKeyD = '\u6657';
        cipherKeyB = '\uf940';
    }

    /**
     * Provider whose create delegates to DependencyFactory.provide with the stored factory and
     * source; the private no-arg constructor leaves both fields null.
     */
    public static final class AppControlProvider implements InstanceProvider {
        private DependencyFactory factory;

        private DependencySource source;

        private AppControlProvider() {
        }

        public AppControlProvider(DependencyFactory factory, DependencySource source) {
            this.factory = factory;
            this.source = source;
        }

        @Override
        public final Object create() {
            return DependencyFactory.provide(factory, source);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
