/*
 * Network kinds carrying integer codes 0, 1 and 2, with a factory that maps a code back to its
 * constant.
 */
package app.core;

import com.telteno.ms.elisa.yritystietoturva.BuildConfig;

public enum NetworkType {
    CONNECTED(0),
    UNMETERED(1),
    METERED(2);

    public static final NetworkTypeFactory FACTORY = new NetworkTypeFactory((byte) 0);
    public final int value;

    private NetworkType(int value) {
        this.value = value;
    }

    public static final class NetworkTypeFactory {
        private NetworkTypeFactory() {
        }

        /**
         * The byte argument is ignored; this only forwards to the private constructor.
         */
        public NetworkTypeFactory(byte marker) {
            this();
        }

        /** The same as fromValue. */
        public static NetworkType create(int value) {
            return fromValue(value);
        }

        /**
         * Checks the code against each constant in turn: 0 gives CONNECTED, 2 gives METERED; an
         * unknown code such as 5 throws AssertionError when BuildConfig.DEBUG is set and otherwise
         * yields UNMETERED.
         */
        public static NetworkType fromValue(int value) {
            NetworkType type;
            if (value == NetworkType.CONNECTED.value) {
                type = NetworkType.CONNECTED;
            } else if (value == NetworkType.UNMETERED.value) {
                type = NetworkType.UNMETERED;
            } else {
                if (value != NetworkType.METERED.value) {
                    // Fails only when assertions are enabled, otherwise falls back to UNMETERED
                    if (BuildConfig.DEBUG) {
                        String message = "Unknown string " + value;
                        AssertionError error = new AssertionError(message);
                        throw error;
                    }

                    type = NetworkType.UNMETERED;
                    return type;
                }

                type = NetworkType.METERED;
            }

            return type;
        }
    }
}
