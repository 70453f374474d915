package app.core;

final class ErrorLogger implements ErrorHandler {
    private static int counterA;
    private static long cipherKey;
    public static final ErrorLogger INSTANCE;
    private static int counterB;

    static {
        ErrorLogger.counterB = 1;
        ErrorLogger.initKey();
        INSTANCE = new ErrorLogger();
        int counter = ErrorLogger.counterA + 39;
        ErrorLogger.counterB = counter % 128;
    }

    @Override
    public final void log(String message, LazyValue<Throwable> throwable, Object[] args) {
        int counter = ErrorLogger.counterB + 87;
        ErrorLogger.counterA = counter % 128;

        NullChecks.checkParameter(message, "message");
        NullChecks.checkParameter(throwable, "");
        NullChecks.checkParameter(args, "args");
        String decoded = ErrorLogger.decode(new char[]{});
        decoded.intern();
        counter = ErrorLogger.counterB + 119;
        ErrorLogger.counterA = counter % 128;
    }

    static void initKey() {
        ErrorLogger.cipherKey = 3056623518670648472L;
    }

    // Deciphers the input; the first four chars of the result are key material and are dropped.
    private static String decode(char[] encoded) {
        int index;
        char[] decoded;
        int counter = ErrorLogger.counterA + 121;
        ErrorLogger.counterB = counter % 128;
        if(counter % 2 == 0) {
            decoded = Cipher2.decodeChars(ErrorLogger.cipherKey, encoded);
            index = 5;
        }
        else {
            decoded = Cipher2.decodeChars(ErrorLogger.cipherKey, encoded);
            index = 4;
        }

        while(index < decoded.length) {
            counter = ErrorLogger.counterA + 21;
            ErrorLogger.counterB = counter % 128;

            decoded[index] = ((char)(int)(decoded[index] ^ decoded[index % 4] ^ ((long)(index - 4)) * ErrorLogger.cipherKey));
            index++;
            counter = ErrorLogger.counterA + 39;
            ErrorLogger.counterB = counter % 128;
        }

        return new String(decoded, 4, decoded.length - 4);
    }
}
