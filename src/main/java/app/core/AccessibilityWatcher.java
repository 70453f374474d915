package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ufo.SettingException;
import com.telteno.ufo.UltraLightServiceBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class AccessibilityWatcher implements AccessibilityEventHandler {
    private final ActivityMonitor activityMonitor;
    // Set after a protected name was clicked in the settings app; the next event only clears it.
    private boolean contentAllowed;
    private List<String> protectedAppNames;
    private final String ourBrowserActivityName;
    private final String ourPackageName;
    public List<String> whitelistedContentComponents;
    public boolean isWriteEnabled;

    public AccessibilityWatcher(ActivityMonitor activityMonitor, String appName, String appLongName, String browserName, String ourPackageName, String ourBrowserActivityName, boolean isWriteEnabled, List<String> whitelistedContentComponents) {
        super();
        this.activityMonitor = activityMonitor;
        this.ourPackageName = ourPackageName;
        this.ourBrowserActivityName = ourBrowserActivityName;
        this.isWriteEnabled = isWriteEnabled;
        this.whitelistedContentComponents = whitelistedContentComponents;
        this.protectedAppNames = Arrays.asList(new String[]{appName, appLongName, browserName, ourPackageName, ourBrowserActivityName});
    }

    @Override
    public final void onAccessibilityEvent(final AccessibilityEvent accessibilityEvent, final AccessibilityNodeInfo accessibilityNodeInfo, final TaskInfo taskInfo) {
        ComponentName name = null;
        resolve: {
            // 32: window state changed, 4194304: windows changed, 1: view clicked
            if (accessibilityEvent != null && (accessibilityEvent.getEventType() == 32
                    || accessibilityEvent.getEventType() == 4194304
                    || accessibilityEvent.getEventType() == 1)) {
                if ("com.android.settings".equals(accessibilityEvent.getPackageName())) {
                    if (accessibilityEvent.getEventType() == 1
                            && DialogDetector.containsProtectedText(accessibilityEvent, this.protectedAppNames, false)) {
                        this.contentAllowed = true;
                        name = this.activityMonitor.getBlockingComponent();
                        break resolve;
                    }
                    if (accessibilityEvent.getClassName().equals("com.android.settings.Settings$PrivacySettingsActivity")) {
                        name = this.activityMonitor.getBlockingComponent();
                        break resolve;
                    }
                } else if (accessibilityEvent.getClassName() != null && accessibilityEvent.getClassName()
                        .equals("com.android.packageinstaller.permission.ui.ManagePermissionsActivity")) {
                    name = this.activityMonitor.getBlockingComponent();
                    break resolve;
                }
                final CharSequence packageName;
                final CharSequence className;
                if (accessibilityNodeInfo != null) {
                    packageName = accessibilityNodeInfo.getPackageName();
                    className = accessibilityNodeInfo.getClassName();
                } else {
                    packageName = accessibilityEvent.getPackageName();
                    className = accessibilityEvent.getClassName();
                }
                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
                    if (!this.contentAllowed) {
                        // A dialog of another, not whitelisted app has to be checked for protected names.
                        boolean checkDialog = true;
                        if (!Objects.equals(this.ourPackageName, packageName)) {
                            if (DialogDetector.isDialogClass(className.toString())) {
                                final List<String> collection = new ArrayList<String>();
                                for (final String component : this.whitelistedContentComponents) {
                                    if (component.contains(packageName)) {
                                        collection.add(component);
                                    }
                                }
                                if (!collection.isEmpty()) {
                                    checkDialog = false;
                                }
                            } else {
                                checkDialog = false;
                            }
                        } else {
                            checkDialog = false;
                        }
                        if (!checkDialog) {
                            if (Objects.equals(packageName, this.ourPackageName)
                                    && !Objects.equals(className, this.ourBrowserActivityName)
                                    && this.isWriteEnabled) {
                                new StringBuilder("Changed ").append(className).append(" to point our browser activity.");
                                name = new ComponentName(packageName.toString(), this.ourBrowserActivityName);
                                break resolve;
                            }
                            name = new ComponentName(packageName.toString(), className.toString());
                        } else {
                            new StringBuilder("Checking: ").append(packageName);
                            if (DialogDetector.containsProtectedText(accessibilityEvent, this.protectedAppNames, false)) {
                                new StringBuilder("Referencing our client name: ").append(packageName);
                                this.activityMonitor.reportBlocked();
                                new StringBuilder("NOT_ALLOWED_COMP: ").append(packageName);
                                name = this.activityMonitor.getBlockingComponent();
                            } else {
                                this.contentAllowed = false;
                            }
                        }
                    } else {
                        this.contentAllowed = false;
                    }
                }
            } else {
                this.contentAllowed = false;
            }
        }
        if (name != null) {
            taskInfo.topActivity = name;
        }
    }

    public static final class ScanNotifier
    {
        public UltraLightServiceBase service;
        private Context context;
        public Intent intent;
        private int iconRes;
        private int colorRes;
        private String channelId;
        private String scanningText;
        private Notifications.NotificationBuilder builder;
        public Notification notification;
        // number of scans currently running
        private int activeCount;
        private String appName;
        private boolean active;

        private ScanNotifier() {}

        public ScanNotifier(final Context ctx, final UltraLightServiceBase ultraLightServiceBase) {
            this.notification = null;
            this.context = ctx;
            this.iconRes = R.drawable.ultralight_notification_scanning_icon;
            this.service = ultraLightServiceBase;
            this.activeCount = 0;
            this.scanningText = getString(ctx, "ultralight_notification_scanning");
            this.colorRes = ctx.getResources().getIdentifier("ultralight_notification_icon_color", "color", ctx.getPackageName());
            this.channelId = getString(ctx, "ultralight_notification_channel_id");
            this.builder = new Notifications.NotificationBuilder(ctx, this.channelId);
            if (Build.VERSION.SDK_INT >= 26) {
                if (!"".equals(this.channelId)) {
                    final NotificationManager notificationManager = (NotificationManager)this.context.getSystemService("notification");
                    if (notificationManager.getNotificationChannel("") != null) {
                        notificationManager.deleteNotificationChannel("");
                    }
                }
                if (!"".equals(this.channelId)) {
                    final NotificationManager notificationManager2 = (NotificationManager)this.context.getSystemService("notification");
                    if (notificationManager2.getNotificationChannel("") != null) {
                        notificationManager2.deleteNotificationChannel("");
                    }
                }
            }
            this.active = false;
            final PackageItemInfo applicationInfo = ctx.getApplicationInfo();
            try {
                this.appName = ((applicationInfo.labelRes == 0) ? applicationInfo.nonLocalizedLabel.toString() : ctx.getString(applicationInfo.labelRes));
            }
            catch (Resources.NotFoundException ex) {}
        }

        private Notification buildNotification(final String s, final Notifications.NotificationBuilder notificationBuilder) {
            final Intent read = this.getIntent();
            notificationBuilder.setContentTitle((CharSequence)s);
            notificationBuilder.setSmallIcon(this.iconRes);
            if (this.colorRes != 0) {
                notificationBuilder.setColor(this.getColor());
            }
            notificationBuilder.setOngoing(true);
            notificationBuilder.setContentIntent(PendingIntent.getActivity(this.context, 0, read, 268435456));
            return notificationBuilder.build();
        }

        private int getColor() {
            final Resources resources = this.context.getResources();
            int color;
            try {
                color = resources.getColor(this.colorRes);
            }
            catch (Resources.NotFoundException ex) {
                color = 0;
            }
            return color;
        }

        private static String getString(final Context context, final String s) {
            final Resources resources = context.getResources();
            final int identifier = resources.getIdentifier(s, "string", context.getPackageName());
            String string;
            if (identifier != 0) {
                string = resources.getString(identifier);
            }
            else {
                string = "";
            }
            return string;
        }

        public final void hideAppNotification() {
            synchronized (this) {
                // nothing to do while ULSETT_z33 is set
                if (!UltralightSettings.getInstance().getBoolean("ULSETT_z33")) {
                    if (!this.active) {
                        return;
                    }
                    this.active = false;
                    if (this.activeCount > 0) {
                        return;
                    }
                    this.service.stopForegroundNotification();
                }
            }
        }

        private Intent getIntent() {
            if (this.intent == null) {
                try {
                    final String write = UltralightSettings.getInstance().getString("ULSETT_z16");
                    if (!TextUtils.isEmpty((CharSequence)write)) {
                        this.intent = Intent.parseUri(write, 0);
                    }
                }
                catch (SettingException ex2) {}
                catch (Exception ex3) {
                    // drop a stored intent that can't be parsed
                    UltralightSettings.getInstance().putString("ULSETT_z16", "");
                    this.intent = null;
                }
            }
            if (this.intent != null) {
                return this.intent;
            }
            return new Intent();
        }

        public final void showAppNotification() {
            synchronized (this) {
                if (!UltralightSettings.getInstance().getBoolean("ULSETT_z33")) {
                    if (this.active) {
                        return;
                    }
                    this.active = true;
                    // a running scan keeps its own notification
                    if (this.activeCount > 0) {
                        return;
                    }
                    final Notification notification = this.buildNotification(this.appName, this.builder);
                    this.service.startForegroundNotification(342424, notification);
                }
            }
        }

        public final void onScanStarted() {
            synchronized (this) {
                if (!UltralightSettings.getInstance().getBoolean("ULSETT_z33")) {
                    final Notification notification = this.buildNotification(this.scanningText, this.builder);
                    ++this.activeCount;
                    this.service.startForegroundNotification(342424, notification);
                }
            }
        }

        public final void onScanFinished() {
            synchronized (this) {
                if (!UltralightSettings.getInstance().getBoolean("ULSETT_z33")) {
                    boolean lastScan = false;
                    if (this.activeCount > 0) {
                        --this.activeCount;
                        lastScan = this.activeCount == 0;
                    }
                    if (lastScan) {
                        if (this.active) {
                            // brings back the app notification
                            this.active = false;
                            this.showAppNotification();
                        }
                        else {
                            this.service.stopForegroundNotification();
                        }
                    }
                }
            }
        }

        public final void enterForeground() {
            if (Build.VERSION.SDK_INT < 26) {
                return;
            }
            final UltralightSettings settings = UltralightSettings.getInstance();
            int notificationId = settings.getInt("ULSETT_z38");
            if (notificationId == 0) {
                notificationId = 342424;
            }
            Notification notification = this.notification;
            if (notification == null) {
                final String storedChannelId = settings.getString("ULSETT_z39");
                final String channelId = TextUtils.isEmpty((CharSequence)storedChannelId) ? this.channelId : storedChannelId;
                notification = this.buildNotification(this.appName, new Notifications.NotificationBuilder(this.context, channelId));
            }
            this.service.startForegroundNotification(notificationId, notification);
        }

        public final void restoreNotification() {
            UltralightSettings.getInstance().setBoolean("ULSETT_z33", false);
            this.notification = null;
            if (this.active) {
                final Notification notification2 = this.buildNotification(this.appName, this.builder);
                this.service.startForegroundNotification(342424, notification2);
                return;
            }
            this.service.stopForegroundNotification();
        }
    }
}
