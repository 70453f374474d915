package app.core;

final class ApolloLogger implements com.apollographql.apollo.Logger {
    private static int counterA;
    private static long cipherKey;
    public static final ApolloLogger INSTANCE;
    private static int counterB;

    static {
        ApolloLogger.counterB = 1;
        ApolloLogger.initKey();
        INSTANCE = new ApolloLogger();
        int counter = ApolloLogger.counterA + 39;
        ApolloLogger.counterB = counter % 128;
    }

    @Override
    public final void log(int priority, String message, Throwable throwable, Object... args) {
        int counter = ApolloLogger.counterB + 87;
        ApolloLogger.counterA = counter % 128;

        NullChecks.checkParameter(message, "message");
        NullChecks.checkParameter(args, "args");
        String decoded = ApolloLogger.decode(new char[]{});
        decoded.intern();
        counter = ApolloLogger.counterB + 119;
        ApolloLogger.counterA = counter % 128;
    }

    static void initKey() {
        ApolloLogger.cipherKey = 3056623518670648472L;
    }

    // Deciphers the input; the first four chars of the result are key material and are dropped.
    private static String decode(char[] encoded) {
        int index;
        char[] decoded;
        int counter = ApolloLogger.counterA + 121;
        ApolloLogger.counterB = counter % 128;
        if(counter % 2 == 0) {
            decoded = Cipher2.decodeChars(ApolloLogger.cipherKey, encoded);
            index = 5;
        }
        else {
            decoded = Cipher2.decodeChars(ApolloLogger.cipherKey, encoded);
            index = 4;
        }

        while(index < decoded.length) {
            counter = ApolloLogger.counterA + 21;
            ApolloLogger.counterB = counter % 128;

            decoded[index] = ((char)(int)(decoded[index] ^ decoded[index % 4] ^ ((long)(index - 4)) * ApolloLogger.cipherKey));
            index++;
            counter = ApolloLogger.counterA + 39;
            ApolloLogger.counterB = counter % 128;
        }

        return new String(decoded, 4, decoded.length - 4);
    }
}
