/*
 * Opens the Xiaomi instructions screen only when every condition holds. The isXiaomiDeviceUseCase
 * and isMiuiDeviceUseCase results must map to true, and the current profile must be of type USER.
 * The finder's value must be Boolean.TRUE, a device must be found, and the settings must report
 * the instructions as not yet shown. Each upfront check passes a task result to
 * IconCompatParcelizer with a mapper, an exception-throwing function and a false supplier. The
 * result is then unboxed. decodeString shares keys and the static counters with the static block.
 * The nested runnable forwards a task's exception to a failure listener.
 */
package app.core;

import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;
import kotlin.Unit;

public final class XiaomiInstructionsUseCase extends LiveDataTask {
    private final BackgroundRestrictionTask isMiuiDeviceUseCase;
    private final SettingsStore settings;
    private final NavigateAction navigateManuallyUseCase;
    private final DeviceFinder finder;
    private final StringDecodeAction isXiaomiDeviceUseCase;
    private final AccountInfoAction getCurrentUserProfileUseCase;

    @Override
    public final Object execute(Object parameters) {
        int i = counterB + 13;
        counterA = i % 128;
        int i1 = i % 2;
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The decoded string is interned and discarded; scroll bar fade durations below 65,536 ms
        // give a length of 43.
        decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43, new int[]{  }).intern();
        // BooleanIdentity maps the value, ThrowingFunctionThird throws any exception passed to it,
        // and AlwaysFalseSupplierThird yields false; IconCompatParcelizer decides which of them
        // runs.
        boolean isXiaomi = (Boolean) androidx.appcompat.R.if_
                .IconCompatParcelizer(this.isXiaomiDeviceUseCase.executeForResult(Unit.INSTANCE), BooleanIdentity.INSTANCE, ThrowingFunctionThird.INSTANCE, AlwaysFalseSupplierThird.INSTANCE);
        // Here the mapper tests for a USER profile instead of unboxing a Boolean.
        boolean isUser = (Boolean) androidx.appcompat.R.if_
                .IconCompatParcelizer(this.getCurrentUserProfileUseCase.executeForResult(Unit.INSTANCE), UserProfileMatcher.INSTANCE, ThrowingFunction.INSTANCE, AlwaysFalseSupplierAlt.INSTANCE);
        boolean isMiui = (Boolean) androidx.appcompat.R.if_
                .IconCompatParcelizer(this.isMiuiDeviceUseCase.executeForResult(Unit.INSTANCE), BooleanUnboxer.INSTANCE, ThrowingFunctionAlt.INSTANCE, AlwaysFalseSupplier.INSTANCE);
        // All three values are computed before this test, so each dependent task runs on every
        // call even when an earlier one is already false.
        if (!isXiaomi || !isMiui || !isUser) return Unit.INSTANCE;
        int i2 = counterA + 113;
        counterB = i2 % 128;
        // A null value can never equal Boolean.TRUE, so it leads straight to the final return
        // without navigating.
        Object value = finder.getResultWrapper().getValue();
        // never taken while counterB stays even
        if (i2 % 2 != 0) {
            int i3 = 97 / 0;
        }
        if (value == null) {
            value = null;
            int i3 = counterA + 23;
            counterB = i3 % 128;
            int i4 = i3 % 2;
        }
        if (Intrinsics.areEqual(value, Boolean.TRUE)) {
            int i3 = counterB + 5;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            // This method reads the shown flag but never sets it, so repeated calls keep
            // navigating while the flag stays unset and the other conditions hold.
            if (finder.isDeviceFound() && !this.settings.isXiaomiInstructionsShown()) {
                this.navigateManuallyUseCase.navigate(new NavigationParams(Screen.XIAOMI_INSTRUCTIONS_FINDER));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shared step counters, updated by execute, decodeString and the static block, each time
     * modulo 128.
     */
    private static int counterA = 1;
    private static int counterB = 0;

    static {
        try {
            // keys must be assigned before decodeString clones them; a failure here is rethrown
            // and aborts class initialization.
            initKeys();
        } catch (Exception ignored){
            throw ignored;
        }
        int i = counterA + 79;
        counterB = i % 128;
        int i2= i % 2;
    }

    /**
     * Each of the six dependencies is null-checked before any field is assigned; settings is
     * reported under the label appSettings.
     */
    public XiaomiInstructionsUseCase(SettingsStore settings, StringDecodeAction isXiaomiDeviceUseCase,
                                     AccountInfoAction getCurrentUserProfileUseCase, DeviceFinder finder,
                                     NavigateAction navigateManuallyUseCase, BackgroundRestrictionTask isMiuiDeviceUseCase) {
        Intrinsics.checkNotNullParameter(settings, "appSettings");
        Intrinsics.checkNotNullParameter(isXiaomiDeviceUseCase, "isXiaomiDeviceUseCase");
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(finder, "finder");
        Intrinsics.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Intrinsics.checkNotNullParameter(isMiuiDeviceUseCase, "isMiuiDeviceUseCase");
        this.settings = settings;
        this.isXiaomiDeviceUseCase = isXiaomiDeviceUseCase;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.finder = finder;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.isMiuiDeviceUseCase = isMiuiDeviceUseCase;
    }

    private static int[] keys;

    /**
     * Reads ints two at a time, splits each into high and low 16-bit chars, and transforms each
     * four-char block with a copy of keys. It returns the first i chars and has no empty-array
     * shortcut.
     */
    private static String decodeString(int i, int[] iArr) {
        try {
            int c = counterB + 71;
            counterA = c % 128;
            int c2 = c % 2;
            char[] cArr = new char[4];
            // Two chars per input int; i must fit within this buffer, or new String throws.
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2 = (int[]) keys.clone();
            // The step of two requires an even array length so iArr[i7] stays in range.
            for (int i2 = 0; i2 < iArr.length; i2 += 2) {
                try {
                    int i3 = counterA;
                    int i4 = i3 + 27;
                    counterB = i4 % 128;
                    int i5 = i4 % 2;
                    cArr[0] = (char) (iArr[i2] >> 16);
                    cArr[1] = (char) iArr[i2];
                    int i7 = i2 + 1;
                    cArr[2] = (char) (iArr[i7] >> 16);
                    cArr[3] = (char) iArr[i7];
                    BlockCipher.transform(cArr, iArr2, false);
                    int i8 = i2 << 1;
                    cArr2[i8] = cArr[0];
                    cArr2[i8 + 1] = cArr[1];
                    cArr2[i8 + 2] = cArr[2];
                    cArr2[i8 + 3] = cArr[3];
                }catch (Exception e){
                    throw e;
                }
            }
            return new String(cArr2, 0, i);
        } catch (Exception e) {
            // Any failure, including one from transform, leaves through rethrow unchanged.
            throw rethrow(e);
        }
    }

    static void initKeys() {
        keys = new int[] {  };
    }

    /**
     * The unchecked cast to T lets checked exceptions escape undeclared; the return type exists
     * only for throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Hands a finished task's exception, not its result, to the failure listener's onComplete,
     * under that listener's lock.
     */
    public static final class ResultDispatchRunnable implements java.lang.Runnable {
        private OnFailureCompleteListener onFailureListener;
        private Task2 task;

        private ResultDispatchRunnable() {
        }

        public ResultDispatchRunnable(OnFailureCompleteListener onFailureListener, Task2 task) {
            this.onFailureListener = onFailureListener;
            this.task = task;
        }

        @Override
        public final void run() {
            synchronized (onFailureListener.lock) {
                // With no listener set, task.getException() is never called.
                if (onFailureListener.listener != null) {
                    onFailureListener.listener.onComplete(task.getException());
                }
            }
        }
    }
}
