/*
 * Holds two unrelated helpers. `readAll` drains a `LineSource` into a `KeyHolder`, with at most
 * 262144 characters allowed overall. `describeNetwork` maps the device's current mobile network
 * type to a generation and returns a label for it.
 */
package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SourceReader {
    public LineSource source;
    public long remaining;

    /**
     * Leaves `source` null and `remaining` at zero; both fields must be set before `readAll` is
     * called.
     */
    public SourceReader() {
    }

    public SourceReader(LineSource source) {
        NullChecks.checkParameter(source, "source");
        this.source = source;
        // Total number of characters that may still be read
        this.remaining = 262144L;
    }

    enum NetworkGeneration {
        UNKNOWN, _2G, _3G, _4G
    }

    public static String describeNetwork(Context context) {
        // On devices without telephony this service can be null, which the else branch handles.
        TelephonyManager networkHardware = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        NetworkGeneration generation;

        if (networkHardware != null) {
            switch (networkHardware.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    generation = NetworkGeneration._2G;
                    break;

                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    generation = NetworkGeneration._3G;
                    break;

                case TelephonyManager.NETWORK_TYPE_LTE:
                    generation = NetworkGeneration._4G;
                    break;

                // Also covers `NETWORK_TYPE_UNKNOWN` and every type not listed, such as 5G NR,
                // which therefore reports as unknown.
                default:
                    // Unknown
                    generation = NetworkGeneration.UNKNOWN;
                    break;
            }

        } else {
            // This device has no telephony service
            generation = NetworkGeneration.UNKNOWN;
        }


        switch (generation) {
            case UNKNOWN: {
                return "Unknown";
            }

            case _2G: {
                return "";
            }

            // Grouping `default` with the 3G/4G case guarantees that the switch returns on every
            // path, as Java requires.
            default:
            case _3G:
            case _4G: {
                return "";
            }
        }
    }

    public KeyHolder readAll() throws Throwable {
        final KeyHolder.Builder sb = new KeyHolder.Builder();

        do {
            // The remaining budget is passed to each read, then reduced by the chunk length. For
            // example, a first chunk of 1000 characters leaves 261144.
            final String cs = this.source.readBytes(this.remaining);
            this.remaining -= cs.length();

            // An empty chunk ends the loop; it is subtracted first, which changes nothing.
            if (cs.length() == 0) {
                break;
            }

            sb.append(cs);
        } while (true);

        return sb.build();
    }
}
