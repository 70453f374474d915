/*
 * Groups a set of underlying networks, keyed by interface name, and tracks whether they sit behind
 * a captive portal. A probe is built from tracker entries and starts as NOT_CAPTIVE, or as UNKNOWN
 * when the platform supports the check and an entry has kind 1. The static isCaptivePortal runs an
 * HTTP check on one network. ProbeTask, posted back by ProbeDispatcher, writes that result into a
 * probe, clears captivePending on the probe that started the check, and reports to a
 * ProbeListener.
 */
package app.core;

import android.net.Network;

import androidx.appcompat.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetworkProbe {
    private static short[] tagShorts;
    private static byte[] tagBytes = {};
    private static int tagOffset = -1531674176;
    private static int tagFirstChar = 31830368;
    /**
     * Default state, replaced in the constructor only when a captive check applies.
     */
    private ProbeState state = ProbeState.NOT_CAPTIVE;
    /**
     * Networks this probe is responsible for.
     */
    List<Network> networks = new ArrayList<>();
    /**
     * Keyed by interface name, so entries sharing an interface keep only the last reader;
     * describe() lists these keys.
     */
    Map<String, LinkAddressReader> linkReaders = new HashMap<>();
    /**
     * Cleared by ProbeTask.run on the outer probe; nothing in this class sets it to true.
     */
    boolean captivePending;

    private NetworkProbe(List<UnderlyingNetworkTracker.NetworkEntry> entries) {
        for (UnderlyingNetworkTracker.NetworkEntry entry : entries) {
            networks.add(entry.network);
            linkReaders.put(entry.linkReader.properties.getInterfaceName(), entry.linkReader);
            // One entry of kind 1 on a supporting platform is enough to mark the whole probe
            // UNKNOWN.
            if (ApiHelper.supportsCaptiveCheck() && entry.kind == 1) {
                state = ProbeState.UNKNOWN;
            }
        }
    }

    static NetworkProbe create(List<UnderlyingNetworkTracker.NetworkEntry> networks) {
        return new NetworkProbe(networks);
    }

    /**
     * Compares the lists by content and order, so the same networks in a different order count as
     * different; null gives false.
     */
    final boolean sameNetworks(NetworkProbe other) {
        return other != null && networks.equals(other.networks);
    }

    final String describe() {
        // HashMap gives the interface names no fixed order.
        return Arrays.toString(linkReaders.keySet().toArray());
    }

    final void setState(ProbeState state) {
        this.state = state;
    }

    final ProbeState getState() {
        return this.state;
    }

    /**
     * Returns true only when the response looks intercepted: a 200 with a body, or any other 2xx
     * or 3xx except 204. Errors, 4xx and 5xx codes and IO failures count as not captive.
     */
    static boolean isCaptivePortal(Network network) {
        HttpURLConnection urlConnection = null;
        try {
            // Open a connection to a URL that will change if there is a captive portal
            urlConnection = (HttpURLConnection) network.openConnection(
                    new URL("http://connectivitycheck.gstatic.com/generate_204")
            );
            // Redirects stay unfollowed, so a portal's 3xx answer reaches the 200–399 branch below
            // and is reported as captive.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.32 Safari/537.36");
            // Initiate the connection, which will trigger a response
            urlConnection.getInputStream();
            // Get the response same as normal
            int responseCode = urlConnection.getResponseCode();
            if (responseCode == 204) {
                // this is a good result
                return false;
            }
            if (responseCode == 200) {
                // A content length of -1 means unknown, so one byte is read and an already-ended
                // stream also counts as empty. For example, a 200 with length 0 returns false,
                // while a 200 carrying a login page returns true.
                if (urlConnection.getContentLength() == 0 ||
                        (urlConnection.getContentLength() == -1 && urlConnection.getInputStream().read() == -1)) {
                    // empty result, probably no portal
                    return false;
                }
                return true;
            }
            // Reached for 201–203 and 205–399, such as a 302 redirect to a login page.
            if (responseCode >= 200 && responseCode <= 399) {
                return true;
            }
            Logger.log(logTag().intern(), "Portal check failed: " + responseCode);
            return false;
        } catch (IOException | AssertionError e) {
            // probably not a portal
            Logger.log(logTag().intern(), "Probably not a portal: " + e.getClass().getSimpleName());
            return false;
        } finally {
            // Runs on every exit path, including the early returns and the caught exceptions.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Decodes the log tag.
     */
    private static String logTag() {
        // The first table entry sets the length, the first character comes from tagFirstChar, and
        // each later character is the previous one plus a stored delta, read from the table's end
        // backwards.
        StringBuilder builder = new StringBuilder();
        short length;
        if (tagBytes == null) {
            length = (short) (tagShorts[tagOffset + 1531674176] + 115);
        } else {
            length = (byte) (tagBytes[tagOffset + 1531674176] + 115);
        }
        // A length of zero or less returns an empty string.
        if (length > 0) {
            int index = 1531674176 + length - 2 + tagOffset + 1;
            char c = (char) (tagFirstChar - 31830290);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                short delta;
                if (tagBytes != null) {
                    delta = (byte) (tagBytes[index] - 55);
                } else {
                    delta = (short) (tagShorts[index] - 55);
                }
                index--;
                c += delta;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Applies one check result on the handler's thread. The outer instance is the probe that ran
     * the check, and it can differ from the probe that receives the result.
     */
    final class ProbeTask implements Runnable {
        /**
         * Whether remote server replied that this is a captive portal.
         */
        private boolean captive;
        /**
         * Probe that receives the result. This may differ from the probe this task was started for.
         */
        private NetworkProbe probe;
        private NetworkProbe.ProbeListener listener;
        private NetworkProbe networkProbe = NetworkProbe.this;

        ProbeTask(boolean captive, NetworkProbe probe, ProbeListener listener) {
            this.captive = captive;
            this.probe = probe;
            this.listener = listener;
        }

        @Override
        public final void run() {
            networkProbe.captivePending = false;
            // A captive result is dropped when the target probe was already set to NOT_CAPTIVE
            // while the check ran, so a late answer cannot mark it captive again.
            if (captive) {
                /*
                 * If the network is not captive anymore, change the result of probe.
                 */
                if (probe.getState() == ProbeState.NOT_CAPTIVE) {
                    // Decode the log tag
                    char[] encoded = "".toCharArray();
                    char[] decoded = new char[encoded.length];
                    char[] pair = new char[2];
                    for (int i = 0; i < encoded.length; i += 2) {
                        pair[0] = encoded[i];
                        pair[1] = encoded[i + 1];
                        R.if_.read(pair, '\u77e5', '\u0c9f', '\uede2', '\ua545');
                        decoded[i] = pair[0];
                        decoded[i + 1] = pair[1];
                    }
                    Logger.log(new String(decoded, 1, decoded[0]).intern(),
                            "ignore captive result, network is no longer captive");
                    captive = false;
                }
            }
            // The state is written before the listener is called, so getState() inside the
            // callback already shows the new result.
            probe.setState(captive ? ProbeState.CAPTIVE : ProbeState.NOT_CAPTIVE);
            listener.onProbeResult(probe, captive);
        }
    }

    enum ProbeState {
        UNKNOWN,
        CHECKING,
        NOT_CAPTIVE,
        CAPTIVE
    }

    interface ProbeListener {
        void onProbeResult(NetworkProbe probe, boolean captive);
    }

}
