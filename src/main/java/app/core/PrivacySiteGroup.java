/*
 * A named group holding the ids of its sites, with value-style equals, hashCode and toString over
 * id, name and id list.
 */
package app.core;

import java.util.List;

import app.core.eex;

public final class PrivacySiteGroup {
    public final String displayName;
    public final String id;
    public final List<String> siteIds;

    public PrivacySiteGroup(String id, String displayName, List<String> siteIds) {
        eex.IconCompatParcelizer((Object) id, "id");
        eex.IconCompatParcelizer((Object) displayName, "displayName");
        eex.IconCompatParcelizer(siteIds, "siteIds");
        this.id = id;
        this.displayName = displayName;
        // The list is stored as passed, not copied, so later changes to it alter equals and
        // hashCode.
        this.siteIds = siteIds;
    }

    /** The group's name, as the sites screen shows it above the group. */
    public final String getTitle() {
        return displayName;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof PrivacySiteGroup) && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.id,
                (Object) ((PrivacySiteGroup) other).id) && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.displayName,
                (Object) ((PrivacySiteGroup) other).displayName) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.siteIds,
                ((PrivacySiteGroup) other).siteIds)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hash = 0;
        // The result is (id * 31 + name) * 31 + list hash, with each null taken as 0. The list
        // hash depends on element order, so the same ids in another order usually hash
        // differently.
        int result = (id != null ? this.id.hashCode() : 0) * 31 + (displayName != null ? this
                .displayName.hashCode() : 0);

        if (siteIds != null) {
            hash = siteIds.hashCode();
        }
        return result * 31 + hash;
    }

    public String toString() {
        return "PrivacySiteGroup(id=" + this.id + ", displayName=" + this.displayName + ", siteIds=" + this.siteIds + ")";
    }
}
