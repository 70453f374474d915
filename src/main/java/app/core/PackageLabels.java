package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

/**
 * The label of an installed app as the launcher shows it.
 */
public final class PackageLabels {
    private PackageLabels() {
    }

    /**
     * The app's label, or the package name itself when the package is not installed.
     */
    public static String getApplicationLabel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return String.valueOf(packageManager.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /**
     * The name an infected item goes by: its app's label, else its file name, its package name or its
     * path (the scan history's rows and the infection notification's details).
     */
    public static String displayName(Context context, InfectedFile infectedFile) {
        String name = getApplicationLabel(context, infectedFile.getPackageName());
        if (name == null) {
            name = infectedFile.getFileName();
        }
        if (name == null) {
            name = infectedFile.getPackageName();
        }
        if (name == null) {
            name = infectedFile.getAbsolutePath();
        }
        return name;
    }
}
