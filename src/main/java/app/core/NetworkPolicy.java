/*
 * Holds one process-wide VPN network policy. On its first call, getInstance creates it and fills
 * it from a JSON string in shared preferences, keeping the defaults (all type bits 255, no
 * excluded Wi-Fi networks, trusted networks not excluded) when that string is absent or fails to
 * parse. Callers read and change the public fields of that shared instance, and isDefault reports
 * whether they still match the defaults.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkPolicy {
    private static NetworkPolicy instance = null;
    public boolean excludeTrusted = false;
    public Set<FSVpn.WifiKey> excludedWifis = new HashSet<>();
    /**
     * Bit mask of network types; 255 sets all eight low bits.
     */
    public int types = 255;

    private NetworkPolicy() {
    }

    public static NetworkPolicy getInstance() {
        if (instance == null) {
            instance = new NetworkPolicy();
            instance.load();
        }
        return instance;
    }

    /**
     * Refills the existing set instead of replacing it, so any reference already held to
     * excludedWifis stays current.
     */
    private NetworkPolicy copyFrom(NetworkPolicy policy) {
        this.types = policy.types;
        this.excludedWifis.clear();
        this.excludedWifis.addAll(policy.excludedWifis);
        this.excludeTrusted = policy.excludeTrusted;
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = true;
        if (this == other) {
            return true;
        }
        if (other instanceof NetworkPolicy) {
            NetworkPolicy p2 = (NetworkPolicy) other;
            if (this.types != p2.types || !this.excludedWifis.equals(p2.excludedWifis) || this.excludeTrusted != p2.excludeTrusted) {
                same = false;
            }
            return same;
        }
        return super.equals(other);
    }

    /**
     * The keys "types", "excludeTrusted" and "excludeWifis" are all required; a missing or
     * mistyped one throws JSONException, and load then keeps the defaults. Duplicate strings in
     * the array collapse into one set entry.
     */
    private static NetworkPolicy fromJson(JSONObject json) throws JSONException {
        NetworkPolicy policy = new NetworkPolicy();
        policy.types = json.getInt("types");
        policy.excludeTrusted = json.getBoolean("excludeTrusted");
        JSONArray jsonArray = json.getJSONArray("excludeWifis");
        Set<String> keys = new HashSet<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            keys.add(jsonArray.getString(i));
        }
        policy.excludedWifis.addAll(FSVpn.WifiKey.fromStrings(keys));
        return policy;
    }

    private void load() {
        String policy = AppContext2.getSharedPreferences().getString("VpnNetworkPolicy", "");
        try {
            copyFrom(fromJson(new JSONObject(policy)));
        } catch (JSONException e) {
            // no valid stored policy, keep the defaults
        }
    }

    public final boolean isDefault() {
        // Only the low eight bits count: types 0x1FF masks to 255 and still counts as the default.
        return (this.types & 0xff) == 255 && this.excludedWifis.isEmpty() && !this.excludeTrusted;
    }
}
