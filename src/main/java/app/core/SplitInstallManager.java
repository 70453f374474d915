/*
 * Decides whether a condition holds by combining three injected checks with a stored setting.
 * execute takes Unit and returns Boolean true only when the StringDecodeAction,
 * BackgroundRestrictionTask and AccountInfoAction results all come out true and
 * SettingsStore.isAlreadyHandled() is false. Each result passes through
 * androidx.appcompat.R.if_.IconCompatParcelizer together with three function singletons: one turns
 * a success value into Boolean, one rethrows an Exception and one supplies false. A block-cipher
 * decodeString keyed by the static cipherKey runs once per execute, and the static counters are
 * stepped along the way.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewConfiguration;

import com.google.android.play.core.splitinstall.SplitInstallException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;

public final class SplitInstallManager extends LiveDataTask {
    private static int flowState;
    private static int[] cipherKey;
    private static int flowCounter;
    private final SettingsStore appSettings;
    private final AccountInfoAction getCurrentUserProfileUseCase;
    private final StringDecodeAction isXiaomiDeviceUseCase;
    private final BackgroundRestrictionTask isMiuiDeviceUseCase;

    static {
        flowCounter = 1;
        initCipherKey();
        int i = flowState + 65;
        flowCounter = i % 128;
        int i2 = i % 2;
    }

    static void initCipherKey() {
        // decodeString clones this key on each call, so it must be set before the first decode;
        // the static block sets it.
        cipherKey = new int[]{};
    }

    @Override
    public final Object execute(Object obj) {
        Unit unit = (Unit) obj;
        Intrinsics.checkNotNullParameter(unit, "parameters");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // getZoomControlsTimeout gives a positive timeout, so the sign term is 1 and the length
        // passed is 49; the result is interned but not kept.
        decodeString(50 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), new int[]{}).intern();
        // BooleanUnboxer maps a success value to Boolean, ExceptionPropagator rethrows a failure's
        // Exception and FalseStubSupplier yields false; the returned object is cast to Boolean and
        // unboxed.
        boolean isXiaomiDevice = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(this.isXiaomiDeviceUseCase.runForResult(Unit.INSTANCE),
                BooleanUnboxer.INSTANCE, ExceptionPropagator.INSTANCE, FalseStubSupplier.INSTANCE);
        boolean isMiuiDevice = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(this.isMiuiDeviceUseCase.runForResult(Unit.INSTANCE),
                BooleanConverter.INSTANCE, ExceptionRethrower.INSTANCE, FalseDefaultSupplier.INSTANCE);
        // SubUserPredicate is true only when the profile's userType is UserType.SUB_USER.
        boolean isSubUser = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(this.getCurrentUserProfileUseCase.runForResult(Unit.INSTANCE),
                SubUserPredicate.INSTANCE, ExceptionThrower.INSTANCE, FalseFallbackSupplier.INSTANCE);
        boolean z = true;
        // Evaluation short-circuits, so isAlreadyHandled is read only when all three checks are
        // true. If those checks are true but the setting is already handled, z becomes false. Only
        // all three true with isAlreadyHandled() false leaves z true.
        if (!isXiaomiDevice || !isMiuiDevice || !isSubUser || this.appSettings.isAlreadyHandled()) {
            z = false;
        } else {
            int i = flowState + 81;
            flowCounter = i % 128;
            int i2 = i % 2;
        }
        Boolean result = z;
        int i3 = flowCounter + 43;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 20 / 0;
            return result;
        }
        return result;
    }

    public SplitInstallManager(SettingsStore appSettings, StringDecodeAction isXiaomiDeviceUseCase, BackgroundRestrictionTask isMiuiDeviceUseCase, AccountInfoAction getCurrentUserProfileUseCase) {
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(isXiaomiDeviceUseCase, "isXiaomiDeviceUseCase");
        Intrinsics.checkNotNullParameter(isMiuiDeviceUseCase, "isMiuiDeviceUseCase");
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        this.appSettings = appSettings;
        this.isXiaomiDeviceUseCase = isXiaomiDeviceUseCase;
        this.isMiuiDeviceUseCase = isMiuiDeviceUseCase;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
    }

    // Each pair of ints is unpacked into four chars and run through the block cipher with the key.
    private static String decodeString(int length, int[] encoded) {
        // Empty input returns at once, before any counter update or key copy.
        if (encoded.length == 0) {
            return "";
        }
        int i = flowState + 73;
        flowCounter = i % 128;
        int i2 = i % 2;
        char[] block = new char[4];
        // Each int carries two 16-bit chars, so n ints give 2n chars; encoded needs an even length
        // or encoded[next] fails on the last pair, and length must not exceed 2n.
        char[] decoded = new char[encoded.length << 1];
        // Each call gets its own copy, so anything process does to its key array leaves cipherKey
        // unchanged for later calls.
        int[] key = cipherKey.clone();
        for (int index = 0; index < encoded.length; index += 2) {
            int i3 = flowState + 77;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            // The shift takes the high 16 bits and the char cast keeps the low 16: 0x00410042
            // gives block[0] = 0x0041 and block[1] = 0x0042.
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            int next = index + 1;
            block[2] = (char) (encoded[next] >> 16);
            block[3] = (char) encoded[next];
            // The four chars are transformed in place with the per-call key copy, then copied out
            // below.
            CharBlockCipher.process(block, key, false);
            // The pair starting at index i fills decoded[2i..2i+3]; for example, index 2 writes
            // positions 4 to 7.
            int offset = index << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
        }
        // Only the first length chars are returned, and any chars beyond that are dropped.
        return new String(decoded, 0, length);
    }

}
