package app.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's notifications (Koin single): posts and cancels them by id and optional tag on one
 * channel, and builds the ongoing notification of the foreground services.
 */
public class Notifications {

    /** The channel every notification of this class is posted on. */
    public static final String CHANNEL_ID = "app_notifications";

    protected final Context context;
    private final NotificationManager manager;

    /** What was posted last under each id and tag, so update can post it again. */
    private final Map<String, Notification> posted = new LinkedHashMap<>();

    private ForegroundNotificationLocation foregroundLocation =
            ForegroundNotificationLocation.FOREGROUND_NOTIFICATION_NOT_NEEDED;

    public Notifications(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Removes the notification id (the callers hand a null tag where they mean its removal). */
    public void show(int id, String tag) {
        cancel(id, tag);
    }

    public void show(int id, PendingIntent contentIntent) {
        post(id, null, null, contentIntent);
    }

    /**
     * A notification about details (a scan state, an expiration) that opens contentIntent when
     * tapped. The details stay on the notification as its extras' "details" text; a found
     * infection gives its title (the infection's name) and text (the app or file it was found in),
     * and is tagged by its file, "av_infection_" and the path's hash, as AntivirusNotifier finds it.
     */
    public void show(int id, PendingIntent contentIntent, Object details) {
        String tag = details instanceof InfectedFile ? "av_infection_" + ((InfectedFile) details).getAbsolutePath().hashCode() : null;
        post(id, tag, null, contentIntent, details);
    }

    /** A notification with a message that opens url when tapped. */
    public void show(int id, String tag, String message, String url) {
        PendingIntent contentIntent = null;
        if (url != null) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            contentIntent = PendingIntent.getActivity(context, id, view, pendingFlags());
        }
        post(id, tag, message, contentIntent);
    }

    public void showTagged(int id, String tag, Object contentIntent) {
        post(id, tag, null, (PendingIntent) contentIntent);
    }

    public void showNotification(int id, String tag, Object contentIntent) {
        post(id, tag, null, (PendingIntent) contentIntent);
    }

    public void notify(int id, PendingIntent contentIntent) {
        post(id, null, null, contentIntent);
    }

    /** Removes the notification id: the remove-notification use case (NotificationSender) calls it. */
    public void send(int id, String tag) {
        cancel(id, tag);
    }

    public void cancel(int id, String tag) {
        posted.remove(key(id, tag));
        manager.cancel(tag, id);
    }

    public void cancelNotification(int id, String tag) {
        cancel(id, tag);
    }

    /** The notifications of this app that are showing now, by id and tag. */
    public ActiveNotifications getActiveNotifications() {
        java.util.ArrayList<ActiveNotifications.ActiveNotification> items = new java.util.ArrayList<>();
        for (android.service.notification.StatusBarNotification shown : manager.getActiveNotifications()) {
            items.add(new ActiveNotifications.ActiveNotification(shown.getId(), shown.getTag()));
        }
        return new ActiveNotifications(items);
    }

    public void cancelAll() {
        posted.clear();
        manager.cancelAll();
    }

    /** Posts again what is showing, e.g. after the provisioning state changed. */
    public void update() {
        for (Map.Entry<String, Notification> entry : posted.entrySet()) {
            String key = entry.getKey();
            int split = key.indexOf(':');
            int id = Integer.parseInt(key.substring(0, split));
            String tag = split + 1 < key.length() ? key.substring(split + 1) : null;
            manager.notify(tag, id, entry.getValue());
        }
    }

    public void setForegroundLocation(ForegroundNotificationLocation location) {
        this.foregroundLocation = location;
    }

    public ForegroundNotificationLocation getForegroundLocation() {
        return foregroundLocation;
    }

    /** The ongoing notification a foreground service shows. */
    public Notification build() {
        NotificationBuilder builder = new NotificationBuilder(context, channel());
        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        builder.setOngoing(true);
        builder.setContentIntent(launchIntent(0));
        return builder.build();
    }

    /** A message with its own title (an in-app push message) that opens contentIntent when tapped. */
    public void showMessage(int id, String title, String message, PendingIntent contentIntent) {
        NotificationBuilder builder = new NotificationBuilder(context, channel());
        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.setContentTitle(title != null ? title : context.getApplicationInfo().loadLabel(context.getPackageManager()));
        if (message != null) {
            builder.setContentText(message);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent);
        Notification notification = builder.build();
        posted.put(key(id, null), notification);
        manager.notify(null, id, notification);
    }

    private void post(int id, String tag, String message, PendingIntent contentIntent) {
        post(id, tag, message, contentIntent, null);
    }

    private void post(int id, String tag, String message, PendingIntent contentIntent, Object details) {
        NotificationBuilder builder = new NotificationBuilder(context, channel());
        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        if (message == null && !(details instanceof InfectedFile)) {
            message = describe(id, details, builder);
        }
        if (message != null) {
            builder.setContentText(message);
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        if (details instanceof InfectedFile) {
            InfectedFile infection = (InfectedFile) details;
            builder.setContentTitle(infection.getInfectionName());
            builder.setContentText(infection.getPackageName() != null ? infection.getPackageName() : infection.getFileName());
        }
        if (details != null) {
            android.os.Bundle extras = new android.os.Bundle();
            extras.putString("details", String.valueOf(details));
            builder.addExtras(extras);
        }
        builder.setAutoCancel(true);
        builder.setContentIntent(contentIntent != null ? contentIntent : launchIntent(id));
        Notification notification = builder.build();
        posted.put(key(id, tag), notification);
        manager.notify(tag, id, notification);
    }

    /**
     * Sets the title of a notification that its caller posts by id alone and answers its text, with
     * the detail the caller hands (the days left, a scan's results); null for an id of no such caller.
     */
    private String describe(int id, Object details, NotificationBuilder builder) {
        android.content.res.Resources resources = context.getResources();
        CharSequence app = context.getApplicationInfo().loadLabel(context.getPackageManager());
        int title;
        String text;
        switch (id) {
            case 3:
                title = R.string.notification_app_scan_title;
                text = resources.getString(R.string.notification_app_scan_text);
                break;
            case 4:
                title = R.string.notification_app_scanned_title;
                text = resources.getString(R.string.av_details_no_infections);
                break;
            case 6:
                title = R.string.notification_file_scan_title;
                text = resources.getString(R.string.notification_file_scan_text);
                break;
            case 7:
                // counted as the antivirus screen does: the harmful items, else the unwanted apps
                ScanningStateData scan = details instanceof ScanningStateData ? (ScanningStateData) details : null;
                int harmful = scan != null ? scan.countNonPuaInfections() : 0;
                int unwanted = scan != null ? scan.countPuaInfections() : 0;
                title = R.string.notification_scan_results_title;
                text = harmful > 0 || unwanted == 0
                        ? resources.getQuantityString(R.plurals.core_sa_threat_count, harmful, harmful)
                        : resources.getQuantityString(R.plurals.core_sa_pua_count, unwanted, unwanted);
                break;
            case 8:
                title = R.string.notification_scan_reminder_title;
                text = resources.getString(R.string.notification_scan_reminder_text);
                break;
            case 14:
                title = R.string.settings_permissions_missing;
                text = resources.getString(R.string.notification_permissions_text, app);
                break;
            case 15:
                title = R.string.restriction_title_check_settings;
                text = resources.getString(R.string.background_restricted_description_check_settings, app);
                break;
            case 17:
                title = R.string.error_generic_vpn_title;
                text = resources.getString(R.string.notification_vpn_error_text);
                break;
            case 18:
                title = R.string.eula_title;
                text = resources.getString(R.string.eula_message, app);
                break;
            case 19:
                title = R.string.notification_finder_reminder_title;
                text = resources.getString(R.string.notification_finder_reminder_text);
                break;
            case 21:
                title = R.string.vpn_mainView_vpnProtectionTitle;
                text = resources.getString(R.string.notification_privacy_nudge_text);
                break;
            case 22:
                int days = details instanceof Number ? ((Number) details).intValue() : 0;
                title = R.string.subscription_alert_expiring_title;
                text = resources.getQuantityString(R.plurals.expiring_days, days, days);
                break;
            case 23:
                title = R.string.subscription_status_expired_title;
                text = resources.getString(R.string.subscription_alert_expiring_message);
                break;
            case 24:
                title = R.string.subscription_alert_expiring_title;
                text = resources.getString(R.string.expires_at_midnight);
                break;
            case 25:
                title = R.string.notification_finder_permission_title;
                text = resources.getString(R.string.notification_finder_permission_text);
                break;
            default:
                return null;
        }
        builder.setContentTitle(resources.getString(title));
        return text;
    }

    private PendingIntent launchIntent(int requestCode) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return null;
        }
        return PendingIntent.getActivity(context, requestCode, launch, pendingFlags());
    }

    private String channel() {
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        return CHANNEL_ID;
    }

    private static int pendingFlags() {
        return Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    private static String key(int id, String tag) {
        return id + ":" + (tag != null ? tag : "");
    }

    /**
     * androidx.core.app.NotificationCompat.Builder under the name the services use; nothing added.
     */
    public static class NotificationBuilder extends NotificationCompat.Builder {
        public NotificationBuilder(Context context, String channelId) {
            super(context, channelId);
        }
    }
}
