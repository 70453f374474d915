/*
 * Turns a VPN server configuration JSON document into site groups, sites, operators and an
 * optional message of the day, and picks a default site while parsing. load rebuilds an instance
 * from a file in the root storage directory and fromJson from fresh JSON. saveIfChanged writes the
 * document back only when its JSON differs from another instance. Site choice has two layers: the
 * site chosen while parsing, and a user choice kept under the "SiteSelectionActive" preference,
 * which getActiveSite and selectSite read and write. The static counters seq and seqNext are
 * shared by every instance and by load and fromJson.
 */
package app.core;

import android.os.SystemClock;

import androidx.appcompat.R;

import com.telteno.vpn.core.MotdClientMessage;
import com.telteno.vpn.sdk.FSVpn;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * VPN server configuration: site groups, sites, operators and site selection.
 */
public final class ServerConfig {
    /**
     * Raw parsed document, kept so saveIfChanged can write it back and isSame can compare it.
     */
    private JSONObject json;
    public ArrayList<Site> sites = new ArrayList<>();
    /**
     * Id index over sites. With duplicate ids the list holds every entry but this map keeps only
     * the last one parsed.
     */
    private HashMap<String, Site> sitesById = new HashMap<>();
    /**
     * Only groups with at least one site stay in this list after construction; groupsById keeps
     * every parsed group, including empty ones.
     */
    private ArrayList<Group> groupList = new ArrayList<>();
    public HashMap<String, Group> groupsById = new HashMap<>();
    // Shared counters, updated on most calls
    public static int seq;
    /**
     * Site chosen while parsing; stays null when the document has no sites.
     */
    private String selectedSiteId;
    public ArrayList<Operator> operators;

    /**
     * Time base for age(), in milliseconds since boot; 0 means unknown and makes age() return -1.
     */
    private long loadedAt;
    public static int seqNext = 1;
    public MotdClientMessage motd;

    /**
     * Any JSONException not caught per entry, such as a missing "groups", "sites" or
     * "auto-selection", ends parsing early and leaves a partly filled object. operators is set
     * first, so it is never null.
     */
    private ServerConfig(JSONObject config) {
        this.operators = new ArrayList();
        json = config;
        try {
            JSONArray groups = json.getJSONArray("groups");
            for (int i = 0; i < groups.length(); i++) {
                try {
                    // A group missing "group" or "display-name" is skipped with a warning instead
                    // of failing the whole config.
                    ServerConfig.Group group = new ServerConfig.Group(groups.getJSONObject(i));
                    this.groupList.add(group);
                    this.groupsById.put(group.getId(), group);
                } catch (JSONException ex) {
                    Logger3.warn(logTag().intern(), "No group found");
                }
            }
            JSONArray sites = json.getJSONArray("sites");
            for (int i = 0; i < sites.length(); i++) {
                try {
                    ServerConfig.Site site = new ServerConfig.Site(sites.getJSONObject(i));
                    this.sites.add(site);
                    this.sitesById.put(site.getId(), site);
                    // Sites whose group id matches no parsed group are still kept in sites and
                    // sitesById, but no group lists them.
                    ServerConfig.Group group = this.groupsById.get(site.getGroupId());
                    if (group != null) {
                        group.siteIds.add(site.getId());
                    }
                } catch (JSONException ex) {
                    Logger3.error(logTag().intern(), ex);
                }
            }
            // Prunes empty groups only after every site is attached, because membership is known
            // only once all sites are read.
            Iterator<Group> iterator = (this.groupList).iterator();
            while (iterator.hasNext()) {
                ServerConfig.Group group = iterator.next();
                if (group.siteIds.size() == 0) {
                    iterator.remove();
                }
            }
            if (!this.sites.isEmpty()) {
                // Selection order: the auto-selection "nearest-site" id, then an entry of the
                // "default" object, then the first listed site. Example: if the nearest id is not
                // in sitesById and the default lookup also returns null, sites.get(0) wins.
                ServerConfig.Site site = this.findSite(json.getJSONObject("auto-selection").optString("nearest-site"));
                if (site == null) {
                    site = this.findSite(json.getJSONObject("default").getString(""));
                    if (site == null) {
                        site = this.sites.get(0);
                    }
                }
                this.selectedSiteId = (site).getId();
            }
            json.getJSONObject("auto-selection").optString("country");
            JSONObject operatorConfigs = json.optJSONObject("operators");
            if (operatorConfigs != null) {
                Iterator<String> keys = operatorConfigs.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        // Each value under "operators" must be a JSON object; the cast fails with
                        // a ClassCastException rather than a JSONException if it is not.
                        ServerConfig.Operator operator = new ServerConfig.Operator((JSONObject) operatorConfigs.get(key));
                        (this.operators).add(operator);
                    } catch (JSONException jsonException) {
                        Logger3.warn(logTag().intern(), "Invalid operator config");
                    }
                }
            }
            JSONObject motdConfig = json.optJSONObject("motd");
            if (motdConfig != null) {
                // With no "motd" object the field is null, so callers must check it before use.
                motd = new MotdClientMessage(motdConfig);
            } else {
                motd = null;
            }
        } catch (JSONException ex) {
            Logger3.error(logTag().intern(), ex);
        }
    }

    /**
     * Read ServerConfig from file.
     *
     * @param fileName name of the file in the storage directory
     * @return ServerConfig object or null
     */
    public static ServerConfig load(String fileName) {
        // Returns null on a missing file or on I/O or JSON syntax errors. A file that is valid
        // JSON but lacks fields still yields an object, because the constructor catches those
        // errors itself.
        try {
            File directory = StorageDirs.get().getRootDir();
            File file = new File(directory, fileName);
            FileInputStream fileStream = new FileInputStream(file);
            InputStream input = new BufferedInputStream(fileStream);
            int available = input.available();
            // Sized from available() only as a starting capacity; the loop below reads until
            // read() returns 0 or less, so the whole file is taken whatever that estimate was.
            ByteArrayOutputStream output = new ByteArrayOutputStream(available);
            byte[] buffer = new byte[4096];
            seq = (seqNext + 19) % 128;
            while (true) {
                int read = input.read(buffer);
                if (read <= 0) {
                    break;
                }
                seq = (seqNext + 7) % 128;
                output.write(buffer, 0, read);
            }

            // Bytes become text with the platform default charset, the same one saveIfChanged uses
            // when writing.
            JSONObject jsonObject = new JSONObject(output.toString());
            output.close();
            input.close();
            ServerConfig serverConfig = new ServerConfig(jsonObject);
            directory = StorageDirs.get().getRootDir();
            // Age is measured from the file's modification time, which saveIfChanged refreshes
            // even when the content is unchanged.
            serverConfig.loadedAt = ClockUtils.toElapsedRealtime(new File(directory, fileName).lastModified());
            if (serverConfig.loadedAt != 0L) {
                seqNext = (seq + 15) % 128;
                Logger3.info(logTag().intern(), String.format(Locale.US, "age of loaded serverconfig: %d", serverConfig.age()));
            }
            return serverConfig;
        } catch (FileNotFoundException e) {
            Logger3.info(logTag().intern(), "No saved server config file found");
        } catch (IOException | JSONException e) {
            Logger3.error(logTag().intern(), e);
        }
        seq = (seqNext + 119) % 128;
        return null;
    }

    /**
     * Create configuration from given JSON object
     */
    static ServerConfig fromJson(JSONObject json) {
        // loadedAt is set to the current time, so a fresh config starts with age 0.
        ServerConfig cfg = new ServerConfig(json);
        cfg.loadedAt = SystemClock.elapsedRealtime();
        seqNext = (seq + 97) % 128;
        return cfg;
    }


    /**
     * Saves this configuration to the given file if it differs from the other one,
     * otherwise refreshes the modification time of the file.
     *
     * @return true if this serverconfig is different than the old one
     */
    final boolean saveIfChanged(ServerConfig serverConfig, String fileName) {
        // Comparison is on the raw JSON of both documents; a null other config counts as
        // different.
        boolean isDifferent = !this.isSame(serverConfig);
        if (((isDifferent))) {
            seq = (seqNext + 85) % 128;
            seqNext = (seq + 85) % 128;
            try {
                // Overwrites the file whole. A write failure is only logged, and the method still
                // returns true.
                OutputStream outputStream = new FileOutputStream(new File(StorageDirs.get().getRootDir(), fileName));
                outputStream.write((json).toString().getBytes());
                outputStream.close();
            } catch (IOException iOException) {
                Logger3.error(logTag().intern(), iOException);
            }
            seqNext = (seq + 11) % 128;
            // Result is discarded; the call brings the stored site preference in line with this
            // config, rewriting it to the parsed selection when the stored id names no site here.
            getActiveSite();
            seqNext = (seq + 49) % 128;
        } else {
            // Unchanged content: only the timestamp moves, so the next load reports a small age.
            new File(StorageDirs.get().getRootDir(), fileName).setLastModified(
                    System.currentTimeMillis());
        }
        return isDifferent;
    }


    /**
     * Get the Java dictionary of vpn server configuation <code>config</code> entry from the backend.
     *
     * @return the <code>config</code> entry from the server config
     */
    public final JSONObject getConfig() {
        // Never returns null. When "config" is absent a new empty object comes back, and changes
        // to it do not reach the stored document.
        seq = (seqNext + 123) % 128;
        JSONObject config = json.optJSONObject("config");
        if (config != null) {
            seq = (seqNext + 35) % 128;
        } else {
            config = new JSONObject();
        }

        seq = (seqNext + 121) % 128;
        return config;
    }


    /**
     * Returns the internal list itself, so callers see the pruned groups and any change they make
     * to the list.
     */
    public final ArrayList<Group> getGroups() {
        seq = (seqNext + 123) % 128;
        ArrayList<Group> groups = this.groupList;
        seq = (seqNext + 15) % 128;
        return groups;
    }

    /**
     * @return True if the other ServerConfig is equal to this ServerConfig
     */
    private boolean isSame(ServerConfig config) {
        // A JSONException during comparison counts as "not the same", so a save is then triggered.
        seqNext = (seq + 3) % 128;
        if (config != null) {
            seq = (seqNext + 41) % 128;
            try {
                if (ActionModeCallback.jsonEquals(json, config.json)) {
                    return true;
                }
            } catch (JSONException e) {
                return false;
            }
        }
        seqNext = (seq + 81) % 128;
        return false;
    }

    /**
     * @return sites available on server
     */
    public final List<ServerConfig.Site> getSites() {
        // Returns the internal list itself, not a copy.
        seq = (seqNext + 81) % 128;
        ArrayList<ServerConfig.Site> sites = this.sites;
        seq = (seqNext + 9) % 128;
        return sites;
    }

    /**
     * Finds a site. Null-safe and returns null if the site can't be found.
     */
    public final ServerConfig.Site findSite(String siteId) {
        seq = (seqNext + 113) % 128;
        if (siteId == null) {
            return null;
        }
        // Map lookup, so for duplicate ids the last parsed site is returned.
        ServerConfig.Site findSite = this.sitesById.get(siteId);
        seq = (seqNext + 17) % 128;
        return findSite;
    }

    /**
     * @return the selected site
     */
    public final ServerConfig.Site getSelectedSite() {
        // Returns the site chosen while parsing, ignoring the user's preference; getActiveSite
        // accounts for that preference.
        seq = (seqNext + 117) % 128;
        ServerConfig.Site findSite = this.findSite(this.selectedSiteId);
        seqNext = (seq + 77) % 128;
        return findSite;
    }

    /**
     * @param s Matching Site we are looking for
     * @return Site with id matching the parameter site or the active site
     */
    public final ServerConfig.Site resolveSite(ServerConfig.Site s) {
        // s must not be null. Used to swap a site object from an older config for this config's
        // object with the same id; if that id is gone, the active site is returned instead.
        seq = (seqNext + 7) % 128;
        ServerConfig.Site site = this.sitesById.get(s.getId());
        if (site == null) {
            site = getActiveSite();
        }
        seq = (seqNext + 21) % 128;
        return site;
    }

    /**
     * @return age of the loaded serverconfig in seconds, or -1 if unknown
     */
    final long age() {
        // Whole seconds, truncated; for example 125,900 ms since loadedAt gives 125.
        long result;
        if (this.loadedAt != 0L) {
            seqNext = (seq + 73) % 128;
            long nowRealtimeMilliSec = SystemClock.elapsedRealtime();
            long ageMilliSec = nowRealtimeMilliSec - this.loadedAt;
            result = ageMilliSec / 1000L;
        } else {
            result = -1L;
        }
        seq = (seqNext + 59) % 128;
        return result;
    }

    /**
     * @return the site selected in the preferences, or the server side selected site
     */
    final ServerConfig.Site getActiveSite() {
        // Order: the stored preference if it names a site here, else the parsed selection, which
        // is then written back as the preference. Returns null only when neither resolves, that is
        // when the config has no sites.
        seq = (seqNext + 17) % 128;
        String preference = VpnContext.preferences().getString("SiteSelectionActive", null);
        ServerConfig.Site site = this.findSite(preference);
        if (site != null) {
            seq = (seqNext + 55) % 128;
            return site;
        }
        site = this.getSelectedSite();
        if (site != null) {
            VpnContext.editor().putString("SiteSelectionActive", (site).getId()).apply();
            // A null preference means first use; a non-null one that matched no site means the
            // stored choice vanished from the server list.
            if (preference == null) {
                seq = (seqNext + 45) % 128;
                Logger3.info(logTag().intern(), "initializing site selection preferences");
                seq = (seqNext + 39) % 128;
            } else {
                Logger3.warn(logTag().intern(), "selected siteId unavailable, switching to automatic");
            }
            seqNext = (seq + 121) % 128;
            return site;
        }
        Logger3.warn(logTag().intern(), "getActiveSite: no site");
        return null;
    }

    /**
     * Fetches the site for given site's id and stores its id to user's preferences if site<br>
     * exists, otherwise nothing is done.
     *
     * @param siteId id of the site
     * @return Site or null
     */
    public final ServerConfig.Site selectSite(String siteId) {
        // An unknown or null id returns null and leaves the stored preference untouched.
        seq = (seqNext + 105) % 128;
        ServerConfig.Site site = this.findSite(siteId);
        if (site != null) {
            VpnContext.editor().putString("SiteSelectionActive", siteId).apply();
            seqNext = (seq + 57) % 128;
        }
        seq = (seqNext + 45) % 128;
        return site;
    }

    /**
     * Groups are built from their own JSON entry with an empty siteIds list, and the ServerConfig
     * constructor fills that list.
     */
    public static final class Group implements FSVpn.SiteGroup {
        private String id;
        private String displayName;
        /**
         * Package-private so the enclosing constructor can add site ids while parsing.
         */
        ArrayList<String> siteIds;

        Group(JSONObject json) throws JSONException {
            this.siteIds = new ArrayList<>();
            this.id = json.getString("group");
            this.displayName = json.getString("display-name");
        }


        @Override
        public final boolean equals(Object other) {
            boolean equal = false;
            if (this == other) {
                equal = true;
            } else if (other instanceof ServerConfig.Group) {
                ServerConfig.Group group = (ServerConfig.Group) other;
                // Order-insensitive membership check: equal sizes plus containsAll, so ["a","b"]
                // equals ["b","a"].
                if (this.id.equals(group.id) && this.displayName.equals(group.displayName) && this.siteIds.size() == group.siteIds.size() && this.siteIds.containsAll(group.siteIds)) {
                    equal = true;
                }
            }

            return equal;
        }

        /**
         * @return unique identifier of the group
         */
        @Override
        public final String getId() {
            return this.id;
        }

        /**
         * @return display name of the group
         */
        @Override
        public final String getDisplayName() {
            return this.displayName;
        }

        /**
         * @return list of ids of the sites in the group
         */
        @Override
        public final List<String> getSiteIds() {
            return this.siteIds;
        }
    }

    /**
     * Holds a site's display data, location and connection settings (dns and vset). The raw JSON
     * is kept for equals.
     */
    public static final class Site implements FSVpn.Site {
        private JSONObject json;
        public String id;
        private String groupId;
        private String displayNameShort;
        private String displayNameLong;
        private String displayNameLine1;
        private String displayNameLine2;
        public String dns;
        /**
         * List of connection options, each an object with "proto" and "port".
         */
        public JSONArray vset;
        private String flagId;
        private double latitude;
        private double longitude;

        /**
         * Creates a site with empty strings, an empty vset and coordinates 0.0, and no backing
         * data.
         */
        public Site() {
            this.json = new JSONObject();
            this.id = "";
            this.groupId = "";
            this.displayNameShort = "";
            this.displayNameLong = "";
            this.displayNameLine1 = "";
            this.displayNameLine2 = "";
            this.dns = "";
            this.vset = new JSONArray();
            this.flagId = "";
            this.latitude = 0.0;
            this.longitude = 0.0;

        }

        /**
         * Required fields use getString and throw when absent, which makes the enclosing
         * constructor skip the site. display-name-line2 alone is optional and defaults to an empty
         * string.
         */
        public Site(JSONObject siteObject) throws JSONException {
            this.json = new JSONObject();
            this.id = "";
            this.groupId = "";
            this.displayNameShort = "";
            this.displayNameLong = "";
            this.displayNameLine1 = "";
            this.displayNameLine2 = "";
            this.dns = "";
            this.vset = new JSONArray();
            this.flagId = "";
            this.latitude = 0.0;
            this.longitude = 0.0;
            this.json = siteObject;
            this.id = siteObject.getString("");
            this.groupId = siteObject.getString("group");
            this.displayNameShort = siteObject.getString("display-name-short");
            this.displayNameLong = siteObject.getString("display-name-long");
            this.displayNameLine1 = siteObject.getString("display-name-line1");
            this.displayNameLine2 = siteObject.optString("display-name-line2", "");
            this.dns = siteObject.getString("dns");
            this.flagId = siteObject.getString("flag-id");
            siteObject.getString("");
            try {
                // Coordinates come from a nested "ui-location" object when present, otherwise from
                // top-level keys; if those are missing too the exception propagates and the site
                // is rejected.
                JSONObject location = siteObject.getJSONObject("ui-location");
                this.latitude = location.getDouble("latitude");
                this.longitude = location.getDouble("longitude");
            } catch (JSONException jsonException) {
                this.latitude = siteObject.getDouble("latitude");
                this.longitude = siteObject.getDouble("longitude");
            }

            try {
                this.vset = siteObject.getJSONObject("vset").getJSONArray("");
            } catch (JSONException jsonException) {
                // Missing vset data falls back to two options: UDP on port 2743 and TCP on port
                // 443.
                this.vset = new JSONArray();
                this.vset.put(0, (new JSONObject()).put("proto", "udp").put("port", 2743));
                this.vset.put(1, (new JSONObject()).put("proto", "tcp").put("port", 443));
            }

        }


        @Override
        public final boolean equals(Object s) {
            if (this == s) {
                return true;
            }
            if (!(s instanceof ServerConfig.Site)) {
                return false;
            }

            // Delegates entirely to the backing JSON objects' equals, so parsed field values are
            // not compared one by one.
            if (this.json.equals(((ServerConfig.Site) s).json)) {

                return true;
            }
            return false;
        }

        /**
         * Looser than equals: two sites match when dns and vset are equal, whatever their ids or
         * display names. A JSONException while comparing counts as no match.
         */
        public final boolean matches(ServerConfig.Site site) {
            if (this == site) {
                return true;
            }
            if (site == null) {
                return false;
            }
            if (!this.dns.equals(site.dns)) {
                return false;
            }
            try {
                if (!ActionModeCallback.jsonEquals(this.vset, site.vset)) {
                    return false;
                }
            } catch (JSONException e) {
                return false;
            }

            return true;
        }

        /**
         * @return unique identifier of a site
         */
        @Override
        public final String getId() {
            return this.id;
        }

        /**
         * @return identifier of a site group this site is in
         */
        @Override
        public final String getGroupId() {
            return this.groupId;
        }

        /**
         * @return short display name of the site
         */
        @Override
        public final String getDisplayNameShort() {
            return this.displayNameShort;
        }

        /**
         * @return long display name of the site
         */
        @Override
        public final String getDisplayNameLong() {
            return this.displayNameLong;
        }

        /**
         * @return first line for display name of the site
         */
        @Override
        public final String getDisplayNameLine1() {
            return this.displayNameLine1;
        }

        /**
         * @return second line for display name of the site
         */
        @Override
        public final String getDisplayNameLine2() {
            return this.displayNameLine2;
        }

        /**
         * @return string ID of flag resource for site
         */
        @Override
        public final String getFlagId() {
            return this.flagId;
        }

        /**
         * @return latitude of the site
         */
        @Override
        public final double getLatitude() {
            return this.latitude;
        }

        /**
         * @return longitude of the site
         */
        @Override
        public final double getLongitude() {
            return this.longitude;
        }
    }

    /**
     * Keeps only the country and site ids of an operator entry, though construction also requires
     * the other string keys checked below.
     */
    public static final class Operator {
        /**
         * These counters belong to Operator and are separate from the outer class's counters of
         * the same names.
         */
        private static int seq = 0;
        private static int seqNext = 1;
        private String country;
        private ArrayList<String> siteIds;

        Operator(JSONObject token) throws JSONException {
            // getString throws when the key is absent, so an entry lacking any of these keys is
            // rejected even though the values are not kept.
            token.getString("activation-url");

            this.siteIds = new ArrayList<>();
            token.getString("operator-name");
            token.getString("printed-name");
            token.getString("login-logo-id");
            this.country = token.getString("country");
            // The Locale built here is discarded; only the getString check on "country" affects
            // construction.
            new Locale("", this.country);
            try {
                // The site id array is optional; each element is stored via toString, so numeric
                // ids become strings.
                JSONArray siteIdArray = token.optJSONArray("");
                if (siteIdArray != null) {
                    for (int i = 0; i < siteIdArray.length(); ++i) {
                        this.siteIds.add(siteIdArray.get(i).toString());
                    }
                }
            } catch (JSONException ex) {
                Logger3.error(decodeText("").intern(), ex);
            }

        }

        /**
         * Passes the input and a fixed 64-bit constant to a library routine, then XORs each
         * character from index 4 onward with one of the first four characters and a multiple of
         * the constant that grows with the index. It returns only the characters after the first
         * four.
         */
        private static String decodeText(String str) {
            seq = (seqNext + 35) % 128;
            char[] cArr = str.toCharArray();
            seqNext = (seq + 59) % 128;
            char[] decoded = R.if_.RemoteActionCompatParcelizer(8720328358220243127L, cArr);
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * 8720328358220243127L);
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    private static byte[] encBytes = new byte[]{};

    private static int keyA = -1028450865;
    private static int keyB = 1480208909;
    private static short[] encShorts;

    // Builds the log tag from the encoded arrays
    private static String logTag() {
        // With an empty byte array, the tag is empty.
        if (encBytes != null && encBytes.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        StringBuilder sb = new StringBuilder();
        seq = (seqNext + 39) % 128;
        short s;
        if (encBytes != null) {
            // A fixed stored entry, plus 18, sets how many characters the tag has; a value of 0 or
            // less yields an empty tag.
            s = (byte) (encBytes[keyA + 1028450865] + 18);
        } else {
            s = (short) (encShorts[keyA + 1028450865] + 18);
        }
        if (s > 0) {
            seq = (seqNext + 123) % 128;
            seqNext = (seq + 87) % 128;
            int i = keyA + (1028450865 + s - 2) + 1;
            // The first character is a fixed value. Each later one adds an entry XORed with 10 to
            // the previous character, reading the array backward from the end of the tag range.
            char c = (char) (keyB - 1480208826);
            sb.append(c);
            for (int i2 = 1; i2 < s; i2++) {
                if (encBytes == null) {
                    c = (char) (c + (encShorts[i] ^ 10));
                    i--;
                } else {
                    seqNext = (seq + 113) % 128;
                    short s2 = encBytes[i--];
                    c = (char) (c + (s2 ^ 10));
                }
                sb.append(c);
            }
        }

        return sb.toString();
    }
}
