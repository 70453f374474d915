/*
 * Lists the three subscription types the backend can name and parses the backend's lowercase
 * strings into them. parse matches only "keycode", "fixed" and "continuous" exactly and throws for
 * anything else.
 */
package app.core;

import kotlin.NotImplementedError;

public enum SubscriptionType {
    FIXED,
    CONTINUOUS,
    KEYCODE;

    public static final Parser PARSER = new Parser((byte) 0);

    /** Parser.parse: the type that the backend names. */
    public static SubscriptionType from(String str) throws Throwable {
        return Parser.parse(str);
    }

    public static final class Parser {
        private Parser() {
        }

        public Parser(byte b) {
            this();
        }

        public static SubscriptionType parse(String str) throws Throwable {
            SubscriptionType subscriptionType;
            // The hashCode switch picks one candidate and equals confirms it, so another string
            // with the same hash still fails. Case matters, so "Fixed" is rejected, and a null
            // string throws NullPointerException here.
            switch (str.hashCode()) {
                case -815004468:
                    if (str.equals("keycode")) {
                        subscriptionType = SubscriptionType.KEYCODE;
                        return subscriptionType;
                    }
                    break;
                case 97445748:
                    if (str.equals("fixed")) {
                        subscriptionType = SubscriptionType.FIXED;
                        return subscriptionType;
                    }
                    break;
                case 379114255:
                    if (str.equals("continuous")) {
                        subscriptionType = SubscriptionType.CONTINUOUS;
                        return subscriptionType;
                    }
                    break;
            }
            StringBuilder sb = new StringBuilder("An operation is not implemented: ");
            sb.append("throw proper error");
            // kotlin.NotImplementedError is an Error, so catch blocks for Exception do not stop
            // it.
            throw new NotImplementedError(sb.toString());
        }
    }
}
