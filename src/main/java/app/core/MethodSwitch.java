/*
 * Builds the table that turns each message method constant into the case number the invokeMethod
 * switches use, indexed by the constant minus one.
 */
package app.core;

/*
 * Maps the message method constants to the case numbers used by the message switches.
 */
final class MethodSwitch {
    static final int[] INDEX = new int[LiteMessage.MethodType.values().length];

    static {
        try {
            // Each assignment has its own catch, so a missing constant leaves only its own slot at
            // 0, which the switches send to their default case.
            INDEX[LiteMessage.MethodType.NEW_INSTANCE - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[LiteMessage.MethodType.NEW_BUILDER - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[LiteMessage.MethodType.BUILD_INFO - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[LiteMessage.MethodType.GET_DEFAULT_INSTANCE - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[LiteMessage.MethodType.GET_PARSER - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[LiteMessage.MethodType.GET_INITIALIZED - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            INDEX[LiteMessage.MethodType.SET_INITIALIZED - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
