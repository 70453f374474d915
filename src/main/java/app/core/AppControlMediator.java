/*
 * Combines two observable tasks, one for whether app control is required and one for whether
 * device admin is enabled, into a single Boolean AsyncResult on this task's result. execute wires
 * both sub-task results into result with one shared observer, then starts both sub-tasks. Every
 * emission from either source runs handleResult, which reads the latest device admin result and
 * passes it on with AppControlToggleHandler. That handler either publishes false or forwards the
 * app control result.
 */
package app.core;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import androidx.lifecycle.LiveData;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class AppControlMediator extends ObservableTask {
    private final UserProfileViewModel appControlRequired;
    private final ObserveDeviceAdminEnabled deviceAdminEnabled;
    /**
     * One observer instance serves both sources, so an emission from either one triggers the same
     * recombination in handleResult.
     */
    private final Observer<AsyncResult<Boolean>> observer;
    private static int counterA;
    private static int counterB = 1;
    private static long cipherKey;

    static {
        initCipherKey();
        int next = counterA + 31;
        counterB = (next % 128);
        int parity = next % 2;
        if ((parity == 0) ? true : false) {
            ((AppControlMediator) null).hashCode();
        }
    }

    /**
     * Static accessor that lets the separate handler classes in this package read the private app
     * control task.
     */
    public static final UserProfileViewModel appControlRequiredOf(AppControlMediator self) {
        int next = counterB + 105;
        counterA = (next % 128);
        int parity = next % 2;
        UserProfileViewModel appControlRequired = self.appControlRequired;
        int next2 = counterA + 125;
        counterB = (next2 % 128);
        int parity2 = next2 % 2;
        return appControlRequired;
    }

    @Override
    public final void execute(Object object) {
        int next = counterA + 23;
        counterB = (next % 128);
        int parity = next % 2;
        Intrinsics.checkNotNullParameter(((Unit) object), "parameters");
        decode(new char[]{}).intern();
        // Both sources share this.observer. With androidx addSource, adding a source again with
        // the same observer is ignored, so a repeated execute does not register it twice.
        this.result.addSource(this.appControlRequired.result, this.observer);
        this.result.addSource(this.deviceAdminEnabled.result, this.observer);
        this.appControlRequired.execute(Unit.INSTANCE);
        this.deviceAdminEnabled.execute(Unit.INSTANCE);
        int next2 = counterB + 21;
        counterA = (next2 % 128);
        int parity2 = next2 % 2;
    }

    public AppControlMediator(UserProfileViewModel observeIsAppControlRequiredUseCase, ObserveDeviceAdminEnabled observeIsDeviceAdminEnabledUseCase) {
        super();
        Intrinsics.checkNotNullParameter(observeIsAppControlRequiredUseCase, "observeIsAppControlRequiredUseCase");
        Intrinsics.checkNotNullParameter(observeIsDeviceAdminEnabledUseCase, "observeIsDeviceAdminEnabledUseCase");

        this.appControlRequired = observeIsAppControlRequiredUseCase;
        this.deviceAdminEnabled = observeIsDeviceAdminEnabledUseCase;
        final AppControlMediator self = this;
        // The emitted value is ignored. handleResult re-reads the sources, so it works from the
        // latest state of both, whichever one fired.
        this.observer = new Observer() {
            @Override
            public final void onChanged(Object ignored) {
                AppControlMediator.handleResult(self);
            }
        };
    }

    @Override
    public final void onCleared() {
        int next = counterA + 45;
        counterB = (next % 128);
        if (next % 2 != 0) {
            this.appControlRequired.result.removeObserver(this.observer);
            this.deviceAdminEnabled.result.removeObserver(this.observer);
            super.onCleared();
        } else {
            this.appControlRequired.result.removeObserver(this.observer);
            this.deviceAdminEnabled.result.removeObserver(this.observer);
            super.onCleared();
            int zero = 37 / 0;
        }
        int next2 = counterA + 19;
        counterB = (next2 % 128);
        int parity = next2 % 2;
    }

    /**
     * Gives the handler classes write access to result. They publish through setValue, which
     * androidx requires on the main thread.
     */
    public static final MutableLiveData resultOf(AppControlMediator self) {
        int next = counterB + 67;
        counterA = (next % 128);
        int parity = next % 2;
        MutableLiveData<AsyncResult<Boolean>> liveData = self.result;
        int next2 = counterB + 65;
        counterA = (next2 % 128);
        int parity2 = next2 % 2;
        return liveData;
    }

    /**
     * While the device admin source has no value yet, this publishes nothing and result stays
     * unchanged.
     */
    public static final void handleResult(AppControlMediator self) {
        int next = counterA + 15;
        counterB = (next % 128);
        int parity = next % 2;
        decode(new char[]{}).intern();
        Object value = self.deviceAdminEnabled.result.getValue();
        if (value == null) {
            value = null;
        } else {
            int next2 = counterB + 117;
            counterA = (next2 % 128);
            if (next2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        AsyncResult deviceAdminResult = (AsyncResult) value;
        if (deviceAdminResult != null) {
            Intrinsics.checkNotNullExpressionValue(deviceAdminResult, "deviceAdminResult");
            // AppControlToggleHandler is the callback here that takes a Boolean. On true it
            // publishes false, and on false it forwards the app control result.
            androidx.appcompat.R.if_.IconCompatParcelizer(deviceAdminResult, new AppControlToggleHandler(self), new AppControlErrorHandler(self), DefaultUnitSupplier.INSTANCE);
        }
    }

    // XORs each character after the first with its index times the first character and the key.
    private static String decode(char[] dataChars) {
        if (dataChars != null && dataChars.length == 0) return ""; // the hidden string is empty in this source
        char key = dataChars[0];
        // The first element serves as the key and is not emitted, so the output is one character
        // shorter than the input. A one-element array yields an empty string.
        char[] result = new char[dataChars.length - 1];
        int index = 1;
        while (index < dataChars.length) {
            long ks = cipherKey;
            int mask = index * key;
            // The mask changes per position. For example, key 3 gives masks 3, 6 and 9 for indexes
            // 1, 2 and 3. The char cast keeps only the low 16 bits of the combined XOR.
            result[index - 1] = (char) (dataChars[index] ^ mask ^ ks);
            index++;
            int step = counterB + 89;
            counterA = step % 128;
            int stepParity = step % 2;
        }

        String decoded = new String(result);
        int next = counterB + 35;
        counterA = next % 128;
        next = next % 2;

        if (next != 0) {
            Object none = null;
            int len = none.hashCode();
        }

        return decoded;
    }

    static void initCipherKey() {
        cipherKey = -5679968817757289535L;
    }
}
