/*
 * A selectable site described by an id, a group id, four display names, a flag id and coordinates.
 * Getters expose some strings under the names screens read, with getName and getDetail both
 * returning the long name. equals and hashCode cover all nine fields and use matching rules for
 * the doubles, so equal sites hash alike.
 */
package app.core;

import app.core.eex;

public final class PrivacySite {
    public final String displayNameLine1;
    public final String displayNameLine2;

    public final String id;
    public final String displayNameLong;

    public final String displayNameShort;
    public final String groupId;
    public final String flagId;
    /**
     * Private with no getter; read only by equals, hashCode and toString.
     */
    private final double latitude;
    private final double longitude;

    /**
     * The seven strings are passed with their names to eex.IconCompatParcelizer before assignment;
     * latitude and longitude are stored as given.
     */
    public PrivacySite(String id, String groupId, String displayNameShort, String displayNameLong, String displayNameLine1, String displayNameLine2, String flagId, double latitude, double longitude) {
        eex.IconCompatParcelizer((Object) id, "id");
        eex.IconCompatParcelizer((Object) groupId, "groupId");
        eex.IconCompatParcelizer((Object) displayNameShort, "displayNameShort");
        eex.IconCompatParcelizer((Object) displayNameLong, "displayNameLong");
        eex.IconCompatParcelizer((Object) displayNameLine1, "displayNameLine1");
        eex.IconCompatParcelizer((Object) displayNameLine2, "displayNameLine2");
        eex.IconCompatParcelizer((Object) flagId, "flagId");
        this.id = id;
        this.groupId = groupId;
        this.displayNameShort = displayNameShort;
        this.displayNameLong = displayNameLong;
        this.displayNameLine1 = displayNameLine1;
        this.displayNameLine2 = displayNameLine2;
        this.flagId = flagId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The site's id, under the name the app monitor and the sites screen read. */
    public final String getSiteId() {
        return id;
    }

    /** The site's name, as the VPN status screen shows it. */
    public final String getName() {
        return displayNameLong;
    }

    /** The site's full name, as the sites screen's automatic row and screen readers give it. */
    public final String getDetail() {
        return displayNameLong;
    }

    /** The second line of the site's name, or null when it has none. */
    public final String getSubtitle() {
        // A second line of length zero becomes null; any other value, such as a single space, is
        // returned unchanged.
        return displayNameLine2.isEmpty() ? null : displayNameLine2;
    }

    /** The id of the site's flag image. */
    public final String getCountryCode() {
        return flagId;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // Null strings count as 0, and result keeps 0 when flagId is null. The hashes are combined
        // as h = h * 31 + next in field order.
        int hashCode = id != null ? id.hashCode() : 0;
        int hashCode2 = groupId != null ? groupId.hashCode() : 0;
        int hashCode3 = displayNameShort != null ? displayNameShort.hashCode() : 0;
        int hashCode4 = displayNameLong != null ? displayNameLong.hashCode() : 0;
        int hashCode5 = displayNameLine1 != null ? displayNameLine1.hashCode() : 0;
        int hashCode6 = displayNameLine2 != null ? displayNameLine2.hashCode() : 0;


        if (flagId != null) {
            result = flagId.hashCode();
        }

        int partial = ((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) *
                31) + hashCode5) * 31) + hashCode6) * 31) + result) * 31;

        // Each double is turned into its bits and folded as (bits >>> 32) ^ bits, cast to int, as
        // Double.hashCode does. 0.0 gives 0, while -0.0 has only the top bit set and gives
        // Integer.MIN_VALUE.
        long latitudeBits = Double.doubleToLongBits(latitude);
        long longitudeBits = Double.doubleToLongBits(longitude);

        return ((partial + (int) ((latitudeBits >>> 32) ^ latitudeBits)) * 31) + (int) ((longitudeBits >>> 32) ^ longitudeBits);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PrivacySite)) {
            return false;
        }

        PrivacySite otherSite = (PrivacySite) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, the same
        // distinctions doubleToLongBits makes in hashCode.
        if (eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.id, (Object) otherSite.id) &&
                eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.groupId, (Object) otherSite.groupId) &&
                eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.displayNameShort, (Object) otherSite.displayNameShort) &&
                eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.displayNameLong, (Object) otherSite.displayNameLong) &&
                eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.displayNameLine1, (Object) otherSite.displayNameLine1) &&
                eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.displayNameLine2, (Object) otherSite.displayNameLine2) &&
                eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.flagId, (Object) otherSite.flagId) &&
                Double.compare(this.latitude, otherSite.latitude) == 0 &&
                Double.compare(this.longitude, otherSite.longitude) == 0) {
            return true;
        }

        return false;
    }

    @Override
    public String toString() {
        return "PrivacySite(id=" + this.id + ", groupId=" + this.groupId + ", displayNameShort=" + this.displayNameShort + ", displayNameLong=" + this.displayNameLong + ", displayNameLine1=" + this.displayNameLine1 + ", displayNameLine2=" + this.displayNameLine2 + ", flagId=" + this.flagId + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
