/*
 * Immutable pair of a navigation Screen and an optional Bundle of arguments, with equality and
 * hashing built from both fields.
 */
package app.core;

import android.os.Bundle;

import app.core.eex;

public final class NavigationParams {
    final Screen target;
    final Bundle bundle;

    public NavigationParams(Screen target) {
        this(target, (Bundle) null);
    }

    public NavigationParams(Screen target, Bundle params) {
        // Only target is checked; bundle may be null.
        eex.IconCompatParcelizer(target, "target");
        this.target = target;
        this.bundle = params;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference is equal at once; otherwise the other must be NavigationParams with
        // matching target and bundle.
        if (this != other) {
            if (other instanceof NavigationParams) {
                NavigationParams params = (NavigationParams) other;
                if (eex.MediaBrowserCompat$CustomActionResultReceiver(target, params.target) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.bundle, params.bundle)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Screen screen = target;
        int hash = screen != null ? screen.hashCode() : 0;
        Bundle bundle = this.bundle;
        // Null fields count as 0: a screen hashing to 5 with no bundle gives 5 * 31 + 0 = 155.
        return hash * 31 + (bundle != null ? bundle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NavigationParams(target=" + target + ", params=" + bundle + ")";
    }
}
