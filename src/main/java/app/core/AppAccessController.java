/*
 * Decides which AppPolicy applies to a package and activity, and builds the package sets those
 * decisions rest on. getSystemPackageNames gathers the dialer, emergency, messaging, contacts,
 * launcher and system UI packages. getLauncherPackageNames keeps the launcher-visible packages
 * that are not in that set, not the settings app and not this app, and getMainAppPackageInfos
 * keeps only installed packages in that launcher set. getApplicationAccessMode reads the stored
 * policy, first seeding a default through applyDefaultAccess when the store has no entry, and
 * resolves a category-based policy by combining category policies. Both policy methods lock on the
 * instance, and several public methods only delegate to these under other names.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class AppAccessController {
    /**
     * One store instance is held in three fields, all set from the same constructor argument, so a
     * write through any of them is seen through the others.
     */
    final ApplicationControlStore appRepo;
    /** The store under the names the sync and the view model use. */
    final ApplicationControlStore appStore;
    final ApplicationControlStore accessModeSettings;
    /**
     * Queried in applyDefaultAccess for the consent switch and the block-new-apps switch.
     */
    final AppControlSettings applicationControlSettings;
    /**
     * Activity of this app's own browser; asking about it within this app's package gives
     * time-limited access instead of always allowed.
     */
    private final String ourBrowserActivityName;
    private final String ourPackageName;
    // Rolling counters used by the branch selectors below.
    private static int counterA = 0;
    /**
     * Both counters are static, so all instances share them. Every update sets one to the other
     * plus a constant, modulo 128, so each stays within 0 to 127.
     */
    private static int counterB = 1;
    final Context context;
    /**
     * Told in applyDefaultAccess about each package given a default under consent, with a flag
     * that is true only when the package was blocked as a new app.
     */
    final DisPsbHandler dis;
    /**
     * Set once by initXorKey in the static initializer, before any decode call can run.
     */
    private static long xorKey;

    static {
        initXorKey();
        // With counterA at 0, class loading sets counterB to (0 + 83) % 128 = 83.
        final int n = AppAccessController.counterA + 83;
        AppAccessController.counterB = n % 128;
    }
    
    public AppAccessController(final Context context, final ApplicationControlStore appRepo, final String ourPackageName, final String ourBrowserActivityName, final AppControlSettings applicationControlSettings, final DisPsbHandler dis) {
        super();
        this.context = context;
        this.appRepo = appRepo;
        // appStore and accessModeSettings alias appRepo; pointing one of them at another store
        // would split state the rest of the class treats as shared.
        this.appStore = appRepo;
        this.accessModeSettings = appRepo;
        this.ourPackageName = ourPackageName;
        this.ourBrowserActivityName = ourBrowserActivityName;
        this.applicationControlSettings = applicationControlSettings;
        this.dis = dis;
    }
    
    /**
     * Returns the set from getSystemPackageNames with the package name of every installed
     * application added. As a HashSet, a package found in both sources appears once.
     */
    public final Set<String> getAllPackageNames() {
        final int n = AppAccessController.counterB + 69;
        AppAccessController.counterA = n % 128;
        final boolean b = n % 2 != 0;
        Set<String> set;
        Iterator<String> iterator;
        if (!b) {
            set = this.getSystemPackageNames();
            final String decode = decode(new char[0]).intern();
            iterator = set.iterator();
        }
        else {
            set = this.getSystemPackageNames();
            final String decode2 = decode(new char[0]).intern();
            iterator = set.iterator();
            final int length = ((Object[])null).length;
        }
        while (iterator.hasNext()) {
            iterator.next();
            final String decode3 = decode(new char[0]).intern();
        }
        // Flag 128 is PackageManager.GET_META_DATA, so each ApplicationInfo carries its meta-data;
        // only packageName is read here.
        final List<ApplicationInfo> installedApplications = this.context.getPackageManager().getInstalledApplications(128);
        final String decode4 = decode(new char[0]).intern();
        for (final ApplicationInfo applicationInfo : installedApplications) {
            final int n2 = AppAccessController.counterA + 45;
            AppAccessController.counterB = n2 % 128;
            final String packageName = applicationInfo.packageName;
            set.add(packageName);
            final String packageName2 = applicationInfo.packageName;
            final String decode5 = decode(new char[0]).intern();
        }
        return set;
    }
    
    /**
     * Builds a new set on each call. Each intent-based group adds the package of every component
     * that resolves the intent, so the result depends on what is installed; "android" and the
     * fixed system UI names are always present.
     */
    public final Set<String> getSystemPackageNames() {
        final Set<String> set = new HashSet<>();
        set.add("android");
        final Intent intent = new Intent("android.intent.action.DIAL");
        final Context context = this.context;
        addResolvedComponents(context, intent, set);
        final Intent intent2 = new Intent("android.intent.action.CALL_EMERGENCY");
        // The emergency intent carries a URI with an empty scheme and the number as its
        // scheme-specific part.
        intent2.setData(Uri.fromParts("", "112", (String)null));
        addResolvedComponents(this.context, intent2, set);
        final Intent intent3 = new Intent("android.intent.action.SENDTO", Uri.parse("sms:"));
        addResolvedComponents(this.context, intent3, set);
        // Launcher packages are added here too, so home screens count as system packages and
        // getLauncherPackageNames drops them.
        for (final String s : LauncherHelper.getLauncherPackages(this.context)) {
            final int n = AppAccessController.counterB + 53;
            AppAccessController.counterA = n % 128;
            if (n % 2 != 0) {
                set.add(s);
                ((AppAccessController)null).superHashCode();
                continue;
            }
            set.add(s);
        }
        set.add("com.google.android.googlequicksearchbox");
        set.add("com.android.systemui.navigationbar");
        set.add("com.android.systemui");
        set.add("com.android.keyguard");
        // Adds packages that can pick an entry from the contacts provider.
        final Intent intent4 = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
        addResolvedComponents(this.context, intent4, set);
        final int n2 = AppAccessController.counterA + 37;
        AppAccessController.counterB = n2 % 128;
        return set;
    }
    
    /**
     * Returns the PackageInfo of each installed package whose name is in getLauncherPackageNames,
     * in the order the package manager lists them. Apps without a launcher entry, system packages,
     * settings and this app are left out.
     */
    public final List<PackageInfo> getMainAppPackageInfos() {
        final PackageManager packageManager = this.context.getPackageManager();
        final Set<String> launcherPackageNames = this.getLauncherPackageNames();
        final List<PackageInfo> list = new LinkedList<>();
        final List<PackageInfo> installedPackages = packageManager.getInstalledPackages(128);
        final String decode = decode(new char[0]).intern();
        for (final PackageInfo packageInfo : installedPackages) {
            if (!launcherPackageNames.contains(packageInfo.packageName)) {
                final String packageName = packageInfo.packageName;
                final String decode2 = decode(new char[0]).intern();
            }
            else {
                final int n = AppAccessController.counterA + 93;
                AppAccessController.counterB = n % 128;
                if (n % 2 != 0) {
                    list.add(packageInfo);
                    final String packageName2 = packageInfo.packageName;
                    final String decode3 = decode(new char[0]).intern();
                }
                else {
                    list.add(packageInfo);
                    final String packageName3 = packageInfo.packageName;
                    final String decode4 = decode(new char[0]).intern();
                    ((AppAccessController)null).superHashCode();
                }
                final int n2 = AppAccessController.counterB + 41;
                AppAccessController.counterA = n2 % 128;
            }
        }
        final int size = installedPackages.size();
        final int size2 = launcherPackageNames.size();
        final int size3 = list.size();
        final String format = String.format("Package count in device %d, with main: %d, returned %d", Arrays.copyOf(new Object[] { size, size2, size3 }, 3));
        final String decode5 = decode(new char[0]).intern();
        return list;
    }
    
    /**
     * Package-private; the source of main apps for getMainAppPackageInfos.
     */
    final Set<String> getLauncherPackageNames() {
        final PackageManager packageManager = this.context.getPackageManager();
        final Set<String> systemPackageNames = this.getSystemPackageNames();
        final Intent intent = new Intent("android.intent.action.MAIN", (Uri)null);
        intent.addCategory("android.intent.category.LAUNCHER");
        // Each ResolveInfo names one activity, so a package with several launcher activities shows
        // up several times before the set collapses them.
        final List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        final String decode = decode(new char[0]).intern();
        final Set<String> set = new HashSet<>();
        final Iterator<ResolveInfo> iterator = queryIntentActivities.iterator();
        final int n = AppAccessController.counterA + 103;
        AppAccessController.counterB = n % 128;
        while (iterator.hasNext()) {
            final int n1 = AppAccessController.counterB + 29;
            AppAccessController.counterA = n1 % 128;
            final String packageName = iterator.next().activityInfo.packageName;
            // System packages are skipped first, then the settings app by its exact name.
            if (systemPackageNames.contains(packageName)) {
                final int n2 = AppAccessController.counterB + 91;
                AppAccessController.counterA = n2 % 128;
                if (n2 % 2 != 0) {
                    final String decode2 = decode(new char[0]).intern();
                    final int trap = 88 / 0;
                    continue;
                }
                final String decode3 = decode(new char[0]).intern();
            }
            else if ("com.android.settings".equals(packageName)) {
                final String decode4 = decode(new char[0]).intern();
            }
            else {
                set.add(packageName);
                final String decode5 = decode(new char[0]).intern();
                final int n3 = AppAccessController.counterB + 83;
                AppAccessController.counterA = n3 % 128;
            }
        }
        // Removing this app after the loop keeps it out even if it has a launcher activity. remove
        // does nothing when the name is absent.
        set.remove(this.ourPackageName);
        return set;
    }
    
    /**
     * activityName matters only for this app's own package. A null activityName sends even that
     * package through the store.
     */
    public final AppPolicy getApplicationAccessMode(final String s, final String activityName) {
        synchronized (this) {
            AppPolicy allowAlways = null;
            resolved: {
                if (activityName != null) {
                    final String s2 = s;
                    // With ourBrowserActivityName "X", activity "X" gives AllowWithTimeLimits and
                    // any other activity gives AllowAlways, without reading the store.
                    if (Objects.equals(s2, this.ourPackageName)) {
                        final boolean areEqual = Objects.equals(this.ourBrowserActivityName, activityName);
                        final String decode = decode(new char[0]).intern();
                        AppPolicy appPolicy;
                        if (areEqual) {
                            appPolicy = AppPolicy.AllowWithTimeLimits;
                        }
                        else {
                            appPolicy = AppPolicy.AllowAlways;
                        }
                        allowAlways = appPolicy;
                        break resolved;
                    }
                }
                // A package seen for the first time gets a default written and saved before the
                // read. applyDefaultAccess locks the same monitor, which Java allows re-entrantly.
                if (!this.appRepo.hasEntry(s)) {
                    this.applyDefaultAccess(s);
                }
                final ApplicationControlStore appRepo = this.appRepo;
                AppPolicy appPolicy2 = appRepo.getPolicy(s);
                // For BasedOnCategory, a package with no index or no categories gets BlockAlways.
                // Otherwise the result starts at AllowAlways and is folded through combine with
                // each category's policy.
                if (appPolicy2 == AppPolicy.BasedOnCategory) {
                    appPolicy2 = AppPolicy.BlockAlways;
                    final int index = appRepo.indexOf(s);
                    if (index != -1) {
                        final Set<AppCategory> categories = appRepo.getCategories(index);
                        if (categories.size() > 0) {
                            appPolicy2 = AppPolicy.AllowAlways;
                            final Iterator<AppCategory> iterator = categories.iterator();
                            while (iterator.hasNext()) {
                                appPolicy2 = ApplicationControlStore.combine(appPolicy2, appRepo.getCategoryPolicy(iterator.next()));
                                // Once the fold reaches BlockAlways, the remaining categories are
                                // not consulted.
                                if (appPolicy2 == AppPolicy.BlockAlways) {
                                    break;
                                }
                            }
                        }
                    }
                }
                allowAlways = appPolicy2;
            }
            return allowAlways;
        }
    }
    
    /** getApplicationAccessMode under the names its callers use. */
    public final AppPolicy getAccess(final String packageName, final String activityName) {
        return getApplicationAccessMode(packageName, activityName);
    }

    public final AppPolicy getPolicy(final String packageName, final String activityName) {
        return getApplicationAccessMode(packageName, activityName);
    }

    /**
     * Chooses and persists the starting policy for package s. Launcher packages get AllowAlways.
     * With consent, a stored policy is kept; if there is none, new apps are blocked when
     * BLOCK_NEW_APPS is on and time limited otherwise. Without consent the package is time
     * limited.
     */
    public final void applyDefaultAccess(final String s) {
        synchronized (this) {
            AppPolicy allowWithTimeLimits;
            boolean b;
            if (LauncherHelper.isLauncherPackage(this.context, s)) {
                b = false;
                allowWithTimeLimits = AppPolicy.AllowAlways;
            }
            else if (this.applicationControlSettings.isEnabled(AppControlKey.HAS_APP_CONTROL_CONSENT)) {
                // A null from getStoredPolicy is the only case in which BLOCK_NEW_APPS is
                // consulted.
                allowWithTimeLimits = this.appRepo.getStoredPolicy(s);
                if (allowWithTimeLimits == null) {
                    if (this.applicationControlSettings.isEnabled(AppControlKey.BLOCK_NEW_APPS)) {
                        allowWithTimeLimits = AppPolicy.BlockAlways;
                        b = true;
                    }
                    else {
                        allowWithTimeLimits = AppPolicy.AllowWithTimeLimits;
                        b = false;
                    }
                }
                else {
                    b = false;
                }
                // Called only on the consent path. For example, no stored policy with
                // BLOCK_NEW_APPS on gives BlockAlways and true; every other consent case passes
                // false.
                this.dis.update(s, b);
            }
            else {
                b = false;
                allowWithTimeLimits = AppPolicy.AllowWithTimeLimits;
            }
            final String decode = decode(new char[0]).intern();
            // The chosen policy is passed to setPolicy and saved with true whatever the store held
            // before.
            this.appRepo.setPolicy(s, allowWithTimeLimits);
            this.appRepo.save(true);
        }
    }
    
    /**
     * Adds the package of every component that PackageUtils.queryComponents resolves for the
     * intent. A null list adds nothing, and repeated packages collapse in the set.
     */
    private static void addResolvedComponents(final Context context, final Intent intent, final Set<String> set) {
        final int n = AppAccessController.counterA + 79;
        AppAccessController.counterB = n % 128;
        final List<ComponentName> list = PackageUtils.queryComponents(context, intent);
        if (list != null) {
            final int n2 = AppAccessController.counterB + 31;
            AppAccessController.counterA = n2 % 128;
            final Iterator<ComponentName> iterator = list.iterator();
            final int n3 = AppAccessController.counterB + 103;
            AppAccessController.counterA = n3 % 128;
            while (iterator.hasNext()) {
                final ComponentName componentName = iterator.next();
                componentName.getPackageName();
                final String decode = decode(new char[0]).intern();
                final String packageName = componentName.getPackageName();
                set.add(packageName);
                final int n4 = AppAccessController.counterA + 51;
                AppAccessController.counterB = n4 % 128;
            }
        }
    }
    
    // Decodes a string whose chars were XOR-ed with a position-based key.
    static String decode(final char[] array) {
        // An empty array returns at once, without touching the key or the counters.
        if (array.length == 0) {
            return "";
        }
        final int n = AppAccessController.counterB + 111;
        AppAccessController.counterA = n % 128;
        // The first element is the per-string seed and is not part of the output, so an array of n
        // chars decodes to n - 1.
        final char c = array[0];
        final char[] value = new char[array.length - 1];
        final int n2 = AppAccessController.counterB + 29;
        AppAccessController.counterA = n2 % 128;
        for (int i = 1; i < array.length; i++) {
            final int n3 = AppAccessController.counterB + 79;
            AppAccessController.counterA = n3 % 128;
            // Java binds * before ^, so each char is array[i] ^ (i * c) ^ xorKey. This is computed
            // as a long, and the cast keeps its low 16 bits.
            value[i - 1] = (char)(array[i] ^ i * c ^ AppAccessController.xorKey);
        }
        return new String(value);
    }

    static void initXorKey() {
        AppAccessController.xorKey = 7493102531056154316L;
    }

    /**
     * Calls Object.hashCode, giving the identity hash of this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /** The app lists under the names the sync and the view model use. */
    public final List<PackageInfo> getInstalledPackages() {
        // The same list getMainAppPackageInfos builds anew on each call.
        return getMainAppPackageInfos();
    }

    public final Set<String> getExcludedPackages() {
        // Each of these three names returns its own freshly built system package set, so changing
        // one returned set does not affect later calls.
        return getSystemPackageNames();
    }

    public final Set<String> getPackageNameSet() {
        return getSystemPackageNames();
    }

    public final Set<String> getAllowedPackages() {
        return getSystemPackageNames();
    }

    /** applyDefaultAccess under the name the package events use. */
    public final void addPackage(final String packageName) {
        // Unlike getApplicationAccessMode, there is no hasEntry check first, so the default is
        // chosen again even for a package already in the store.
        applyDefaultAccess(packageName);
    }

    /**
     * Package names of getMainAppPackageInfos as a set: launcher apps that are not system
     * packages, not settings and not this app.
     */
    public final Set<String> getAppPackageNames() {
        final Set<String> names = new HashSet<>();
        for (final PackageInfo packageInfo : getMainAppPackageInfos()) {
            names.add(packageInfo.packageName);
        }
        return names;
    }
}
