/*
 * Reads local IP addresses and the current Wi-Fi connection from Android, and builds SSID keys:
 * the SSID, optionally followed by a tab and a WifiConfiguration.KeyMgmt name. Interface lookups
 * run either from an interface name or from the Wi-Fi IPv4 address to a NetworkInterface or
 * ConnectivityManager Network, and collectAddresses turns each interface's addresses into a
 * LocalAddress list. On API 29 and later, ssidOf takes the security suffix from the matching
 * network's capabilities; below 29 it takes it from the saved WifiConfiguration. parseSsid and
 * isUnsecured read the key format back. Every method is static, and most rewrite the two shared
 * counters, state and index.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class WifiNetworks {
    /**
     * Shared by every method in the class; each assignment takes its result modulo 128, so both
     * counters stay in 0..127, starting from 1 and 0.
     */
    private static int state = 1;
    private static int index;
    // Lookup table used by decode()
    private static char[] table = {};

    /**
     * Appends each named interface's addresses in list order. A null list gives an empty result,
     * and duplicates across different interfaces are kept because duplicates are only checked
     * within one interface.
     */
    static List<LocalAddress> interfaceAddresses(List<String> names) {
        List<LocalAddress> result = new ArrayList<>();
        if (names != null) {
            for (String name : names) {
                result.addAll(addressesFor(name));
                index = (state + 75) % 128;
            }
        }
        index = (state + 5) % 128;
        return result;
    }

    /**
     * Returns a new empty list when the name is null or empty, when no interface has that name, or
     * when the lookup throws (the error is logged first); otherwise returns the interface's own
     * address list.
     */
    static List<LocalAddress> addressesFor(String iface) {
        index = (state + 87) % 128;
        if (!TextUtils.isEmpty(iface)) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(iface);
                if (networkInterface != null) {
                    return collectAddresses(networkInterface);
                }
            } catch (Exception e) {
                Logger3.logError(decode("", null).intern(), e);
            }
        }
        ArrayList<LocalAddress> result = new ArrayList<>();
        index = (state + 125) % 128;
        return result;
    }

    /**
     * Pairs each address with its prefix length and skips any entry that result.contains already
     * reports, so first-seen order is kept; if iteration throws, the error is logged and the
     * partial list is still returned.
     */
    private static List<LocalAddress> collectAddresses(NetworkInterface networkInterface) {
        List<LocalAddress> result = new ArrayList<>();
        try {
            for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                InetAddress address = interfaceAddress.getAddress();
                LocalAddress localAddress = new LocalAddress(address, interfaceAddress.getNetworkPrefixLength());
                if (!result.contains(localAddress)) {result.add(localAddress);}
            }
            state = (index + 105) % 128;
        }
        catch (Exception e) {
            Logger3.logError(decode("", null).intern(), e);
        }
        int nextState = state + 33;
        index = nextState % 128;
        if (nextState % 2 != 0) {
            ((WifiNetworks) null).superHashCode();
        }
        return result;
    }

    /**
     * Goes from the Wi-Fi IPv4 to the up interface carrying it, returning null rather than an
     * empty list when there is no IPv4 or no matching interface, unlike addressesFor.
     */
    static List<LocalAddress> addressesOf(WifiInfo info) {
        index = (state + 31) % 128;
        Inet4Address ipv4 = ipv4Of(info);
        NetworkInterface ni = findInterface(ipv4);
        if (ni == null) {
            index = (state + 93) % 128;
            return null;
        }
        index = (state + 125) % 128;
        return collectAddresses(ni);
    }

    private static Inet4Address ipv4Of(WifiInfo info) {
        int nextState = state + 67;
        index = nextState % 128;
        // A value of 0 means no address is assigned, and the method returns null before building
        // any bytes.
        int value = info.getIpAddress();
        if (value == 0) {return null;}
        index = (state + 7) % 128;
        // The lowest byte becomes the first octet: 0x0101A8C0 gives bytes C0, A8, 01, 01, which is
        // 192.168.1.1.
        byte second = (byte) value;
        byte third = (byte) (value >> 8);
        byte fourth = (byte) (value >> 16);
        byte fifth = (byte) (value >>> 24);
        byte[] bytes = new byte[4];
        bytes[0] = second;
        bytes[1] = third;
        bytes[2] = fourth;
        bytes[3] = fifth;
        try {
            return (Inet4Address) InetAddress.getByAddress(bytes);
        }
        catch (UnknownHostException e) {
            // getByAddress only rejects arrays of illegal length, and this array always has four
            // bytes, so this branch is not reached in practice.
            throw new AssertionError();
        }
    }

    /**
     * Returns the first up interface that has an address equal to the target; a null target, no
     * match, or any exception from the platform gives null.
     */
    private static NetworkInterface findInterface(InetAddress target) {
        state = (index + 39) % 128;
        if (target == null) {return null;}
        try {
            Iterator<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            state = (index + 77) % 128;
            while (interfaces.hasNext()) {
                NetworkInterface networkInterface = interfaces.next();
                if (!networkInterface.isUp()) continue;
                Iterator<InterfaceAddress> it = networkInterface.getInterfaceAddresses().iterator();
                while (it.hasNext()) {
                    int nextState = state + 103;
                    index = nextState % 128;
                    boolean matches = it.next().getAddress().equals(target);
                    if (nextState % 2 != 0) {
                        ((WifiNetworks) null).superHashCode();
                    }
                    if (matches) {
                        return networkInterface;
                    }
                }
                index = (state + 31) % 128;
            }
        }
        catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Matches networks by their LinkProperties interface name; networks without link properties
     * are skipped, the first match is returned, and a null name returns null before any network is
     * queried.
     */
    static Network findNetwork(ConnectivityManager connectivityManager, String interfaceName) {
        int callState = state;
        index = (callState + 15) % 128;
        if (interfaceName == null) {
            callState += 67;
            int nextState = (index = callState % 128) + 95;
            state = nextState % 128;
            return null;
        }
        for (Network network : connectivityManager.getAllNetworks()) {
            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
            if (linkProperties == null) continue;
            // equals is called on the non-null argument, so a network whose interface name is null
            // simply fails to match.
            if (!interfaceName.equals(linkProperties.getInterfaceName())) continue;
            state = (index + 77) % 128;
            index = (state + 79) % 128;
            return network;
        }
        return null;
    }

    /**
     * Same search as the name overload but keyed by address, reading each network's link addresses
     * through LinkAddressReader; ssidOf uses it to find the network behind the Wi-Fi IPv4.
     */
    static Network findNetwork(ConnectivityManager connectivityManager, InetAddress target) {
        if (target == null) {return null;}
        for (Network network : connectivityManager.getAllNetworks()) {
            index = (state + 121) % 128;
            LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
            if (linkProperties != null) {
                Iterator<LinkAddress> it = new LinkAddressReader(linkProperties).getAddresses().iterator();
                while (it.hasNext()) {
                    if (!it.next().getAddress().equals(target)) continue;
                    int callState = state;
                    index = (callState + 81) % 128;
                    index = (callState + 35) % 128;
                    return network;
                }
            }
        }
        return null;
    }

    /**
     * Writes one log line for each up interface that has at least one routable address, giving the
     * interface name followed by its formatted addresses with prefix lengths; any exception ends
     * the scan without logging it.
     */
    static void logInterfaces() {
        index = (state + 39) % 128;
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp()) continue;
                StringBuilder builder = new StringBuilder();
                Iterator<InterfaceAddress> it = networkInterface.getInterfaceAddresses().iterator();
                while (it.hasNext()) {
                    state = (index + 11) % 128;
                    InterfaceAddress interfaceAddress = it.next();
                    InetAddress inetAddress = interfaceAddress.getAddress();
                    // Loopback and link-local addresses are left out, so an interface holding only
                    // those leaves the builder empty.
                    if (inetAddress.isLoopbackAddress() || inetAddress.isLinkLocalAddress()) {continue;}
                    state = (index + 41) % 128;
                    String hostname = inetAddress.getHostAddress();
                    if (inetAddress instanceof Inet4Address) {
                        builder.append(String.format(Locale.US, "", hostname,
                                Short.valueOf(interfaceAddress.getNetworkPrefixLength())));
                    } else {
                        builder.append(String.format(Locale.US, "", hostname.split("")[0],
                                Short.valueOf(interfaceAddress.getNetworkPrefixLength())));
                    }
                }
                // Interfaces whose addresses were all filtered out are not logged.
                if (TextUtils.isEmpty(builder.toString())) continue;
                Logger3.info(decode("", null).intern(), networkInterface.getName() + ((Object)builder));
            }
        }
        catch (Exception e) {
            return;
        }
    }

    /**
     * A null info gives an empty string. When both subtype and extra info are empty, only the type
     * name is returned; otherwise the present parts follow it, subtype before extra, with literal
     * separators around them.
     */
    static String describe(NetworkInfo network) {
        int nextState = state + 79;
        index = nextState % 128;
        if (nextState % 2 != 0) {
            ((WifiNetworks) null).superHashCode();
        }
        if (network == null) {return "";}
        StringBuilder builder = new StringBuilder();
        builder.append(network.getTypeName());
        String subtype = network.getSubtypeName();
        String extra = network.getExtraInfo();
        if (TextUtils.isEmpty(subtype) && TextUtils.isEmpty(extra)) {return builder.toString();}
        builder.append("");
        if (TextUtils.isEmpty(subtype)) {
            builder.append(extra);
            state = (index + 59) % 128;
        } else {
            builder.append(subtype);
            if (!TextUtils.isEmpty(extra)) {
                index = (state + 107) % 128;
                builder.append("");
                builder.append(extra);
            }
        }
        builder.append("");
        index = (state + 73) % 128;
        return builder.toString();
    }

    public static String parseSsid(String ssidKey) {
        int nextState = state + 43;
        index = nextState % 128;
        if (ssidKey == null) {
            int callState = (index = (state + 121) % 128) + 93;
            state = callState % 128;
            return "";
        }
        // split always yields at least one element, so index 0 is safe: a key without a tab is
        // used whole, and an empty key stays empty.
        String ssid = ssidKey.split("\t")[0];
        int length = ssid.length();
        // The length above 2 requires at least one character between the quotes, so a bare pair of
        // quotes is returned unchanged.
        if (length > 2 && ssid.charAt(0) == '\"') {
            int last = length - 1;
            if (ssid.charAt(last) == '\"') {
                int callState = index + 21;
                state = callState % 128;
                if (callState % 2 != 0) {
                    ssid = ssid.substring(1, last);
                } else {
                    ssid = ssid.substring(0, length);
                }
            }
        }
        return ssid;
    }

    /**
     * A null key always counts as unsecured. While LocalSocketHelper.isEnabled() is true, only
     * null does; otherwise a key ending in a tab plus KeyMgmt.strings[0] also does, so
     * "Cafe\tNONE" is true and "Home\tWPA_PSK" is false.
     */
    public static boolean isUnsecured(String ssidKey) {
        boolean z = true;
        if (LocalSocketHelper.isEnabled()) {
            return ssidKey == null;
        }
        if (ssidKey == null ||
                ssidKey.endsWith("\t" + WifiConfiguration.KeyMgmt.strings[0])) {
            index = (state + 35) % 128;
            return z;
        }
        index = (state + 117) % 128;
        return false;
    }

    /**
     * On API 29 and later, the info is returned only with a non-null BSSID, a nonzero IP, a
     * COMPLETED supplicant state and an SSID other than "<unknown ssid>"; below 29, a non-null
     * BSSID is enough. Otherwise the result is null.
     */
    static WifiInfo connectionInfo() {
        final WifiManager wifiManager = (WifiManager) VpnContext.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        if (Build.VERSION.SDK_INT >= 29) {
            if (connectionInfo != null &&
                    connectionInfo.getBSSID() != null &&
                    connectionInfo.getIpAddress() != 0) {
                int nextState = index + 125;
                state = nextState % 128;
                SupplicantState supplicantState = connectionInfo.getSupplicantState();
                if (nextState % 2 == 0) {
                    ((WifiNetworks) null).superHashCode();
                }
                // A connection that has not finished association returns null before its SSID is
                // checked.
                if (supplicantState != SupplicantState.COMPLETED) {
                    return null;
                }
                if (!"<unknown ssid>".equals(connectionInfo.getSSID())) {
                    return connectionInfo;
                }
            }
        } else if (connectionInfo != null) {
            state = (index + 7) % 128;
            if (connectionInfo.getBSSID() != null) {
                return connectionInfo;
            }
        }
        return null;
    }

    /**
     * Only below API 29: finds the saved configuration whose networkId equals the connection's. It
     * returns null when the list is null, when nothing matches, or always on 29 and later.
     */
    private static WifiConfiguration findConfiguration(WifiManager wifiManager, WifiInfo connectionInfo) {
        if (Build.VERSION.SDK_INT < 29) {
            int networkId = connectionInfo.getNetworkId();
            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            if (configuredNetworks != null) {
                index = (state + 45) % 128;
                for (WifiConfiguration next : configuredNetworks) {
                    state = (index + 25) % 128;
                    if (next.networkId != networkId) continue;
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Null when connectionInfo finds no usable connection, because ssidOf returns null for null
     * info.
     */
    public static String currentSsid() {
        index = (state + 37) % 128;
        String currentSsid = ssidOf(connectionInfo());
        index = (state + 109) % 128;
        return currentSsid;
    }

    /**
     * The API 29 branch keeps the SSID exactly as WifiInfo reports it and marks it unsecured only
     * from capabilities; older releases rebuild the key from the saved configuration through
     * toSsidString.
     */
    public static String ssidOf(WifiInfo connectionInfo) {
        index = (state + 43) % 128;
        if (connectionInfo == null) {
            state = (index + 107) % 128;
            return null;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            String ssid = connectionInfo.getSSID();
            state = (index + 63) % 128;
            Inet4Address ipv4 = ipv4Of(connectionInfo);
            NetworkCapabilities networkCapabilities = null;
            if (ipv4 != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) VpnContext.getInstance().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                Network network = findNetwork(connectivityManager, ipv4);
                if (network != null) {
                    networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    index = (state + 19) % 128;
                }
            }
            // With no IPv4 or no matching network, the capabilities stay null, no suffix is added,
            // and isUnsecured will treat the key as secured.
            if (networkCapabilities != null && !networkCapabilities.hasCapability(14)) {
                ssid = ssid + "\t" + WifiConfiguration.KeyMgmt.strings[0];
            }
            return ssid;
        }
        WifiManager wifiManager = (WifiManager) VpnContext.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration configuration = findConfiguration(wifiManager, connectionInfo);
        String ssid = toSsidString(configuration);
        state = (index + 5) % 128;
        return ssid;
    }

    /**
     * Chooses the suffix from allowedKeyManagement bits: bit 1 gives KeyMgmt.strings[1]; bits 2 or
     * 3 give strings[2]; with none of these set, a missing wepKeys[0] gives strings[0]. For
     * example, bit 1 set on "\"Home\"" yields "\"Home\"\tWPA_PSK".
     */
    public static String toSsidString(WifiConfiguration configuration) {
        index = (state + 91) % 128;
        // Callers must check the API level first; ssidOf only reaches this method on its pre-29
        // path.
        if (Build.VERSION.SDK_INT >= 29) {throw new RuntimeException("WifiConfiguration is deprecated in api 29");}
        if (configuration == null) {return null;}
        String ssid = configuration.allowedKeyManagement.get(1)
                ? configuration.SSID + "\t" + WifiConfiguration.KeyMgmt.strings[1]
                : (!configuration.allowedKeyManagement.get(2) && !configuration.allowedKeyManagement.get(3))
                ? configuration.wepKeys[0] != null
                ? configuration.SSID + ""
                : configuration.SSID + "\t" + WifiConfiguration.KeyMgmt.strings[0]
                : configuration.SSID + "\t" + WifiConfiguration.KeyMgmt.strings[2];
        index = (state + 15) % 128;
        return ssid;
    }

    // Decodes an obfuscated string through the lookup table
    private static String decode(String input, String extra) {
        try {
            if (extra != null) {
                index = (state + 17) % 128;
            }
            // ISO-8859-1 maps each character below 256 to exactly one byte, so the output has as
            // many characters as the input.
            byte[] inputBytes = input.getBytes("ISO-8859-1");
            index = (state + 29) % 128;
            char[] lookup = table;
            int length = inputBytes.length;
            char[] outputChars = new char[length];
            // Output is built in reverse: character i comes from input byte length-1-i, whose
            // signed value plus 127 indexes the table, and 241 is subtracted from that entry.
            for (int i = 0; i < length; i++) {
                outputChars[i] = (char) (lookup[inputBytes[length - 1 - i] + 127] - 241);
            }
            return new String(outputChars);
        }
        catch (Throwable subject) {
            // Any failure, including a checked exception, leaves through rethrow without being
            // wrapped.
            throw rethrow(subject);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as is and the
     * compiler demands no throws clause from callers.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
