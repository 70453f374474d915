/*
 * Wraps a list of notification entries, each an id plus a tag, in a value object with equals,
 * hashCode and toString. The outer equals and hashCode go through the list, which in turn calls
 * each entry's equals and hashCode.
 */
package app.core;

import java.util.ArrayList;

import app.core.eex;

public final class ActiveNotifications {
    /**
     * Stored by reference from the constructor, not copied. Later changes to the passed list show
     * here and change hashCode. notifications and items are one object.
     */
    public final ArrayList<ActiveNotification> notifications;
    /** The same list as notifications. */
    public final ArrayList<ActiveNotification> items;

    public static final class ActiveNotification {
        public final int id;
        public final String tag;

        public ActiveNotification(int id, String tag) {
            this.id = id;
            this.tag = tag;
        }

        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ActiveNotification) {
                    ActiveNotification otherNotification = (ActiveNotification) other;
                    if (this.id == otherNotification.id && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.tag, (Object) otherNotification.tag)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // The result is id times 31 plus the tag's hash, with 0 for a null tag; for id 2 and a
            // null tag the result is 62.
            int hash = this.id;
            int result = hash * 31;
            if (tag != null) {
                hash = tag.hashCode();
            } else {
                hash = 0;
            }

            result += hash;

            return result;
        }

        public final String toString() {
            return "ActiveNotification(id=" + this.id + ", tag=" + this.tag + ")";
        }
    }

    public ActiveNotifications(ArrayList<ActiveNotification> notifications) {
        eex.IconCompatParcelizer(notifications, "notifications");

        this.notifications = notifications;
        this.items = notifications;
    }

    /**
     * Only the notifications field is compared; since items is the same list, comparing it would
     * add nothing.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActiveNotifications && eex.MediaBrowserCompat$CustomActionResultReceiver(this.notifications, ((ActiveNotifications) other).notifications)) {
                return true;
            }

            return false;
        }

        return true;
    }

    public final int hashCode() {
        if (notifications != null) {
            return this.notifications.hashCode();
        }

        return 0;
    }

    public final String toString() {
        return "ActiveNotifications(notifications=" + this.notifications + ")";
    }
}
