/*
 * A one-argument lambda that stores the negation of its Boolean argument into a shared
 * Ref.BooleanRef, so whoever holds the same ref reads the result after calling it; it then builds
 * and interns a string through decode and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class FinderFlagSetter extends Lambda implements Function1 {
    private static long decodeKey = 4231969641883276482L;
    private Ref.BooleanRef flag;

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.flag.element = false;
        } else {
            // false | true evaluates to true, so a false argument leaves the flag true.
            this.flag.element = false | true;
        }
        String str = decode(new char[]{});
        str.intern();
        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string: the first char seeds the XOR mask.
    private static String decode(char[] encoded) {
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int index = 1; index < encoded.length; index++) {
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ decodeKey);
        }
        return new String(decoded);
    }

    FinderFlagSetter(Ref.BooleanRef flag) {
        super(1);
        this.flag = flag;
    }
}
