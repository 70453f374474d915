/*
 * Success callback for the privacy-enabled check in OnboardingFlowResolver.handle. Given true, it
 * fills four caller-owned BooleanRefs; given false, it leaves them as the caller set them. The
 * first ref takes the value itself, the second the VPN-tutorial check, the third whether the
 * connection status is CONNECTED or CONNECTING, and the fourth the lite-mode instructions check.
 * It reaches the resolver's private collaborators through the resolver's static accessors.
 */
package app.core;

import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class PermissionRequestHandler extends Lambda implements Function1 {
    private static int decodeStepA = 21;
    private static int decodeStepB;
    /**
     * Owner whose use cases are read through static accessors, since its fields are private.
     */
    private OnboardingFlowResolver onboardingFlowResolver;
    /**
     * In field order, invoke sets these to the privacy value, the tutorial check, the connected
     * state and the lite-mode check.
     */
    private Ref.BooleanRef grantedFlag;
    private Ref.BooleanRef deniedFlag;
    private Ref.BooleanRef requestedFlag;
    private Ref.BooleanRef failedFlag;
    private static char[] decodeChars = new char[]{};
    private static int decodeCounterB = 1;
    private static boolean decodeUseChars = true;
    private static boolean decodeUseBytes = true;

    @Override
    public final Object invoke(Object p0) {
        int i = decodeStepB;
        int i2 = i + 89;
        decodeCounterB = i2 % 128;
        int other = 2;
        int i3 = i2 % 2;
        boolean booleanValue = (Boolean) p0;
        // False leaves every ref untouched, so the resolver sees all four as false.
        if (booleanValue) {
            int i4 = decodeCounterB + 97;
            decodeStepB = i4 % 128;
            int i5 = i4 % 2;
            decodeString(new byte[]{}, null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), null).intern();
            this.grantedFlag.element = booleanValue;
            // As in the resolver, the helper's result is cast to Boolean, with a mapper, a
            // rethrower and a false supplier as callbacks.
            this.deniedFlag.element = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(OnboardingFlowResolver.getVpnTutorialCheck(this.onboardingFlowResolver).execute(Unit.INSTANCE), (Function1) PermissionDeniedFlagMapper.INSTANCE, (Function1) HuaweiAltErrorRethrower.INSTANCE, (Function0) PermissionRequestFalseSupplier.INSTANCE);
            ConnectionStatus connectionStatus = OnboardingFlowResolver.getPrivacy(this.onboardingFlowResolver).getConnectionStatus();
            Ref.BooleanRef connectedFlag = this.requestedFlag;
            boolean connected;
            if (connectionStatus != ConnectionStatus.CONNECTED) {
                int i6 = decodeCounterB + 71;
                decodeStepB = i6 % 128;
                int i7 = i6 % 2;
                // 10 marks CONNECTING: for it the ternary gives 10 and connected becomes true. Any
                // other non-CONNECTED status gives 2, so connected stays false.
                if ((connectionStatus == ConnectionStatus.CONNECTING ? 10 : other) != 10) {
                    connected = false;
                } else {
                    connected = true;
                }
            } else {
                connected = true;
            }
            // Written once after both status branches, so the ref is always assigned when the
            // value is true.
            connectedFlag.element = connected;
            // This is the last of the four writes. The resolver needs all four true to pick its
            // lite-mode dialog.
            this.failedFlag.element = (Boolean) androidx.appcompat.R.if_.IconCompatParcelizer(OnboardingFlowResolver.getChromeInstalledCheck(this.onboardingFlowResolver).execute(Unit.INSTANCE), (Function1) HuaweiFlagMapper.INSTANCE, (Function1) XiaomiErrorRethrower.INSTANCE, (Function0) PermissionRequestDefaultSupplier.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the refs in the order the resolver declares them; swapping two would swap what each
     * screen test reads.
     */
    PermissionRequestHandler(OnboardingFlowResolver onboardingFlowResolver2, Ref.BooleanRef booleanRef, Ref.BooleanRef booleanRef2, Ref.BooleanRef booleanRef3, Ref.BooleanRef booleanRef4) {
        super(1);
        this.onboardingFlowResolver = onboardingFlowResolver2;
        this.grantedFlag = booleanRef;
        this.deniedFlag = booleanRef2;
        this.requestedFlag = booleanRef3;
        this.failedFlag = booleanRef4;
    }

    // Builds a string from the lookup table, reading the given source from its end.
    private static String decodeString(byte[] bytes, char[] chars, int offset, int[] ints) {
        int step = decodeStepB + 57;
        decodeCounterB = step % 128;
        int parity = step % 2;
        int index = 0;
        char[] table;
        int shift;
        // Chooses the byte source when decodeUseBytes is set, else chars when decodeUseChars is
        // set, else ints. The two parity branches read the same table and shift.
        decode: {
            if (parity != 0) {
                table = decodeChars;
                shift = decodeStepA;
                boolean useBytes = decodeUseBytes;
                if (!useBytes) {
                    break decode;
                }
            } else {
                table = decodeChars;
                shift = decodeStepA;
                boolean useBytes = decodeUseBytes;
                ((PermissionRequestHandler) null).hashCode();
                if (!useBytes) {
                    break decode;
                }
            }
            // Each element, taken from the last one backwards, is shifted by offset, looked up in
            // the table, and reduced by decodeStepA.
            int length = bytes.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int i6 = decodeCounterB + 63;
                decodeStepB = i6 % 128;
                int i7 = i6 % 2;
                result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
            }
            return new String(result);
        }
        if (decodeUseChars) {
            int length = chars.length;
            char[] result = new char[length];
            while (index < length) {
                int i6 = decodeCounterB + 3;
                decodeStepB = i6 % 128;
                if (i6 % 2 == 0) {
                    result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                    index++;
                    continue;
                }
                result[index] = (char) (table[chars[(length >> 1) / index] % offset] * shift);
                index += 29;
            }
            String decoded = new String(result);
            int i6 = decodeCounterB + 49;
            decodeStepB = i6 % 128;
            int i7 = i6 % 2;
            return decoded;
        }
        // For the integer source, the same backward walk subtracts offset before the table lookup.
        int length = ints.length;
        char[] result = new char[length];
        for (; index < length; index++) {
            int i6 = decodeStepB + 121;
            decodeCounterB = i6 % 128;
            int i7 = i6 % 2;
            result[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
        }
        return new String(result);
    }
}
