package app.core;

import app.core.eex;

public final class BrowserPackageInfo {
    public final String activityName;
    private final CharSequence packageLabel;

    public BrowserPackageInfo(String activityName, CharSequence packageLabel) {
        this.activityName = activityName;
        this.packageLabel = packageLabel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BrowserPackageInfo) {
                BrowserPackageInfo browserPackageInfo = (BrowserPackageInfo) other;
                if (eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.activityName, (Object) browserPackageInfo.activityName) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.packageLabel, browserPackageInfo.packageLabel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.activityName;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        CharSequence charSequence = this.packageLabel;
        if (charSequence != null) {
            i = charSequence.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "BrowserPackageInfo(activityName=" + this.activityName + ", packageLabel=" + this.packageLabel + ")";
    }
}
