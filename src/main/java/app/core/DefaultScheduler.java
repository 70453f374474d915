/*
 * Adapts a PreferenceReader into a task that returns a Boolean flag: execute checks that
 * parameters is a non-null Unit, decodes a string through decryptString and then returns
 * readFlag(). The static counters mod and counter are shared by every method and advanced on each
 * call, and their parity picks which of two branches runs. The static initializer has to call
 * initKey before any decode, because decryptString reads key.
 */
package app.core;

import kotlin.Unit;

public final class DefaultScheduler extends LiveDataTask {
    private static long key;
    // Branch-selection counters, advanced on every call.
    private static int mod;
    private static int counter;
    private final PreferenceReader buildConfiguration;

    static {
        counter = 1;
        initKey();
        // Each counter step adds a constant to the other counter and keeps the remainder mod 128,
        // so values stay in 0..127; with mod still 0 this gives counter 37.
        int next = mod + 37;
        counter = next % 128;
        if (next % 2 == 0) {
            ((DefaultScheduler) null).superHashCode();
        }
    }

    @Override
    public final Object execute(Object parameters) {
        // With counter 37, next is 96, which is even, so the first branch runs and mod becomes 96.
        int next = counter + 59;
        mod = next % 128;
        Boolean flag;
        if (next % 2 == 0) {
            ParameterChecks.checkParameterNotNull((Unit) parameters, "parameters");
            // The decoded string is interned and then dropped, so the returned flag comes only
            // from readFlag.
            decryptString(new char[]{}).intern();
            flag = this.buildConfiguration.readFlag();
        } else {
            ParameterChecks.checkParameterNotNull((Unit) parameters, "parameters");
            decryptString(new char[]{}).intern();
            flag = this.buildConfiguration.readFlag();
            int length = ((Object[]) null).length;
        }
        return flag;
    }

    public DefaultScheduler(PreferenceReader buildConfiguration) {
        super();
        ParameterChecks.checkParameterNotNull(buildConfiguration, "buildConfiguration");
        this.buildConfiguration = buildConfiguration;
    }

    // Decodes a string: the first four decoded chars act as a rolling key.
    private static String decryptString(char[] encoded) {
        int next = mod + 97;
        counter = next % 128;
        char[] chars;
        int index;
        // Both branches call Cipher2.decode the same way and differ only in where the XOR pass
        // starts; output is always read from index 4.
        if (next % 2 != 0) {
            chars = Cipher2.decode(key, encoded);
            index = 4;
        } else {
            chars = Cipher2.decode(key, encoded);
            index = 2;
        }

        next = counter + 29;
        mod = next % 128;

        while (index < chars.length) {
            next = mod + 13;
            counter = next % 128;
            // Each char is XORed with one of the first four chars (index % 4) and with (index - 4)
            // * key cut to a char; index 5, for example, uses chars[1] and key * 1.
            chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * key);
            index++;
            next = counter + 31;
            mod = next % 128;
        }

        // The first four chars serve only as key material, so the result has chars.length - 4
        // chars.
        String result = new String(chars, 4, chars.length - 4);
        next = counter + 21;
        mod = next % 128;
        return result;
    }

    static void initKey() {
        key = 6591194841740716503L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
