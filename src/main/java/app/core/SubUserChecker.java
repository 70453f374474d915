/*
 * Handler that reports, as a Boolean, whether the current account is a sub-user. It fetches the
 * profile result from the injected account action, then, only when the APP_CONTROL flag is
 * enabled, folds that result with three function objects: success maps to the profile's userType,
 * failure rethrows the exception, and the third supplies UNKNOWN. The answer is true only for
 * SUB_USER, so with the flag disabled it is always false.
 */
package app.core;

import android.os.Bundle;
import android.view.KeyEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubUserChecker extends BaseHandler {
    private final AccountInfoAction accountInfoAction;
    private final PreferenceReader buildConfiguration;

    public SubUserChecker(AccountInfoAction getCurrentUserProfileUseCase, PreferenceReader buildConfiguration) {
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.accountInfoAction = getCurrentUserProfileUseCase;
        this.buildConfiguration = buildConfiguration;
    }

    @Override
    public Object handle(Object obj) {
        Unit unit = (Unit) obj;
        Intrinsics.checkNotNullParameter(unit, "parameters");
        // The decoded string is only interned, its value is not used here.
        decode(KeyEvent.keyCodeFromString("") + 27, new int[]{-1344884393, -850587578, -1164917214, 1871428937, -2103758363, 1500556670, -362903954, 647081112, -533336935, -434184093, -134310966, -1947435762, -1576264233, -212988998}).intern();
        // The account action is invoked before the flag check, so it runs on every call whatever
        // the flag says.
        AsyncResult value = this.accountInfoAction.invoke(Unit.INSTANCE);
        boolean isSubUser = false;
        if (this.buildConfiguration.isEnabled(FeatureFlag.APP_CONTROL)) {
            // A failed result throws out of handle through the rethrowing function rather than
            // giving false.
            if (androidx.appcompat.R.Results.fold(value, (Function1) FieldSelector.INSTANCE, (Function1) ExceptionRethrower.INSTANCE, (Function0) UnknownUserTypeProvider.INSTANCE) == UserType.SUB_USER) {
                isSubUser = true;
            }
        }
        return Boolean.valueOf(isSubUser);
    }

    static void initTable() {
        intTable = new int[]{23806773, -1245012023, -1142910616, 57417513, 1327364887, -1362345781, -1231126959, -1380152082, 1716466307, 1564648603, 1894138197, -752059606, -1624256801, -125934421, 1422751575, 1192028993, -1167420370, -1090656234};
    }

    static {
        initTable();
    }

    private static int[] intTable;

    // Decodes pairs of ints as blocks of four chars and keeps the first "length" chars.
    private static String decode(int length, int[] encoded) {
        char[] block = new char[4];
        char[] out = new char[(encoded.length << 1)];
        // The key table is cloned per call, so any change transform makes to the key leaves the
        // static table intact.
        int[] key = (int[])intTable.clone();
        int pos = 0;
        // encoded needs an even number of entries; an odd count makes encoded[next] run past the
        // end.
        while (pos < encoded.length) {
            block[0] = (char)(encoded[pos] >> 16);
            block[1] = (char)encoded[pos];
            int next = pos + 1;
            block[2] = (char)(encoded[next] >> 16);
            block[3] = (char)encoded[next];
            BlockCipher.transform(block, key, false);
            // Each pair of ints fills four chars, so pair start pos maps to output offset 2*pos;
            // pos 2 writes out[4] to out[7].
            int outPos = pos << 1;
            out[outPos] = block[0];
            out[outPos + 1] = block[1];
            out[outPos + 2] = block[2];
            out[outPos + 3] = block[3];
            pos += 2;
        }
        // length may not exceed twice the encoded length, or the String constructor throws
        // StringIndexOutOfBoundsException.
        return new String(out, 0, length);
    }
}
