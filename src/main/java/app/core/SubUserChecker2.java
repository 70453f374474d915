/*
 * Answers whether the current user is a sub-user. handle runs the account use case and passes its
 * result, together with three shared lambdas, to R.if_.IconCompatParcelizer. ProfileUnwrapper
 * returns a profile as it is, ErrorThrower rethrows an exception, and DefaultProfileFactory builds
 * an UNKNOWN profile. The userType of the UserProfile that comes back is compared with SUB_USER.
 * read exposes the same check through the inherited run. The private decryptText needs the static
 * cipherKey, which the static initializer sets before any call.
 */
package app.core;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubUserChecker2 extends BaseHandler {

    private static long cipherKey;

    // Control-flow state counters
    private static int flowState;
    private static int flowCounter;

    static {
        flowCounter = 1;
        initCipherKey();
        int step = flowState + 23;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    static void initCipherKey() {
        cipherKey = -7029486677600536159L;
    }
    
    private final AccountInfoAction getCurrentUserProfileUseCase;

    /** The check's result as an AsyncResult, under the name the privacy onboarding calls. */
    public final AsyncResult read(Object params) {
        return run(params);
    }

    public SubUserChecker2(AccountInfoAction getCurrentUserProfileUseCase) {
        Intrinsics.IconCompatParcelizer(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
    }

    @Override
    public final Object handle(Object params) {
        int step = flowState + 85;
        flowCounter = step % 128;
        int parity = step % 2;
        Unit unit = (Unit) params;
        Intrinsics.IconCompatParcelizer(unit, "parameters");

        decryptText(new char[]{}).intern();

        Function1 unwrapProfile = ProfileUnwrapper.INSTANCE;
        Function1 throwError = ErrorThrower.INSTANCE;
        Function0 defaultProfile = DefaultProfileFactory.INSTANCE;

        // Only a SUB_USER type yields true. An UNKNOWN profile from DefaultProfileFactory yields
        // false.
        UserType userType = ((UserProfile) androidx.appcompat.R.if_.IconCompatParcelizer(
                getCurrentUserProfileUseCase.execute(Unit.INSTANCE), unwrapProfile, throwError, defaultProfile)).userType;
        UserType subUser = UserType.SUB_USER;
        boolean isSubUser = false;
        if ((userType == subUser ? 1 : 0) == 1) {
            int next = flowCounter + 19;
            flowState = next % 128;
            int nextParity = next % 2;
            int last = flowState + 115;
            flowCounter = last % 128;
            int lastParity = last % 2;
            isSubUser = true;
        }
        return isSubUser;
    }

    // Decodes an obfuscated string with the cipher key
    private static String decryptText(char[] encoded) {
        try {
            char[] chars;
            int index;
            Exception failure;
            try {
                chars = CipherHelper.apply(cipherKey, encoded);
                // Decoding starts at index 4. The first four chars act as seed values and are
                // dropped from the result.
                index = 4;
            } catch (Exception e) {
                failure = e;
                throw failure;
            }
            while (true) {
                if ((index < chars.length ? 1 : 0) != 0) {
                    int step = flowState + 21;
                    flowCounter = step % 128;
                    if ((step % 2 == 0 ? 51 : 20) != 20) {
                        long mixed = chars[index] ^ chars[index - 4];
                        long block = index >> 4;
                        try {
                            chars[index] = (char) (int) (mixed * (block & cipherKey));
                            index += 73;
                        } catch (Exception e) {
                            failure = e;
                            break;
                        }
                    } else {
                        // On odd steps each char is XORed with one of the four seed chars (index %
                        // 4) and with (index - 4) * cipherKey truncated to a char, then index
                        // advances by one. For example, index 6 mixes in chars[2] and 2 *
                        // cipherKey.
                        chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ (index - 4) * cipherKey);
                        index++;
                    }
                    int next = flowCounter + 9;
                    flowState = next % 128;
                    int parity = next % 2;
                    continue;
                }
                // Skipping the four seed chars gives a string of chars.length - 4 characters.
                String text = new String(chars, 4, chars.length - 4);
                int step = flowCounter + 97;
                flowState = step % 128;
                int parity = step % 2;
                return text;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through sneakyThrow unchanged, so callers see
            // the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
