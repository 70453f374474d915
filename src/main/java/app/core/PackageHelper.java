/*
 * Answers package-level questions through the Android package manager: a display label for a
 * package, whether it has a launch intent, and whether it counts as a system app by its flags or
 * install location.
 */
package app.core;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class PackageHelper {

    private final static String[] SYSTEM_PATHS = {
        "/system",
        "/data/app-private"
    };

    /**
     * Tries the non-localized label, then the label resource read from the app's own resources
     * (trimmed), then applicationInfo.name. A missing package, missing resource or null field
     * falls through to the second try. That try returns the name, or else the package name, and
     * gives null only when info itself is null.
     */
    public static String getAppLabel(PackageManager pm, PackageInfo info) {
        try {
            PackageItemInfo itemInfo = info.applicationInfo;
            if(itemInfo.nonLocalizedLabel != null)
                return itemInfo.nonLocalizedLabel.toString();
            else if(itemInfo.labelRes != 0) {
                Resources appResources = pm.getResourcesForApplication(info.packageName);
                CharSequence label = appResources.getText(itemInfo.labelRes);
                if(label != null)
                    return label.toString().trim();
            }
            if(itemInfo.name != null)
                return itemInfo.name;
        } catch(PackageManager.NameNotFoundException e) { } catch(
            Resources.NotFoundException e1) {
        } catch(NullPointerException e2) { }
        try {
            if(info.applicationInfo != null && info.applicationInfo.name != null)
                return info.applicationInfo.name;
            return info.packageName;
        } catch(NullPointerException e3) { }
        return null;
    }

    public static boolean hasLaunchIntent(PackageManager pm, String packageName) {
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        return launchIntent != null;
    }

    public static boolean isSystemApp(PackageInfo packageInfo) {
        // Missing package info or a missing source dir counts as system rather than
        // user-installed.
        if(packageInfo == null || packageInfo.applicationInfo == null ||
            packageInfo.applicationInfo.publicSourceDir == null)
            return true;
        if((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ||
            (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0)
            return true;
        for(String path : SYSTEM_PATHS) {
            // The added slash keeps prefixes exact: "/system/app/x.apk" matches but
            // "/systemx/a.apk" does not.
            if(packageInfo.applicationInfo.publicSourceDir.startsWith(path + "/"))
                return true;
        }
        return false;
    }
}
