/*
 * Shows a promotion for the app entry held by InfoStore and re-arms itself through AlarmManager
 * until the entry's link has been opened. start() sends an intent with the scheduleOnly extra.
 * Each onStartCommand checks the launched flag in PreferenceStore, then either opens the entry's
 * URI, shows a notification and reschedules, or only reschedules, and finally stops that start id.
 * schedulePromotion turns the entry's start, end, time of day and version into a delay, and stores
 * the resulting alarm time under SCHEDULED_PROMOTION_TIME for later calls to read back. The static
 * counters branchCounter and branchState are updated by most methods, and their parity picks
 * between branches.
 */
package com.telteno.ucf.provisioning.promotionmessage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;
import java.util.Date;

import app.core.AppControlViewModel;
import app.core.DateTimeUtils;
import kotlin.jvm.functions.Function0;
import app.core.InfoStore;
import app.core.Intrinsics;
import app.core.Notifications;
import app.core.PreferenceStore;
import org.koin.core.qualifier.Qualifier;
import app.core.ServiceLocator2;

public class PromotionService extends Service
{
    /**
     * Each step adds a constant to one counter and stores the sum modulo 128 in the other. The
     * sum's parity selects the branch, so the order of earlier calls changes later choices.
     */
    private static int branchCounter = 0;
    private static int branchState = 1;
    /**
     * Character table and key read only by decodeString.
     */
    private static char[] encodedChars = {'P', '\u98ea', '\u315f', '\uc9a5', '\u620f', '\ufa8c', '\u93f9', '\u2c47', '\uc4ae',
            '\u5d0b', '\uf595', '\u8efa', '\u2756', '\ubfd1', '\u5833', '\uf08d'};
    private static long decodeKey = -7244333551541249896L;

    private static void schedulePromotion(Context context, AppControlViewModel.AppEntry appEntry, PreferenceStore preferenceStore)
    {
        // A null entry schedules nothing and leaves the stored time untouched.
        if (appEntry != null)
        {
            Calendar calendar = Calendar.getInstance();
            Time time = appEntry.time;
            long now = calendar.getTime().getTime();
            // The time of a pending alarm. Zero means none is pending, because the launch path in
            // onStartCommand stores Date(0).
            long scheduledTime = preferenceStore.getDate(PreferenceStore.ConfigKey.SCHEDULED_PROMOTION_TIME).getTime();
            long delay;
label0:
            {
                int dayOffset;
                // Before the entry's start, the offset is the day count until the start, so the
                // alarm lands at the entry's time of day on the start day.
                if (now < appEntry.start.getTime())
                {
                    dayOffset = DateTimeUtils.daysBetween(calendar.getTime(), appEntry.start);
                }
                else if (scheduledTime == 0L)
                {
                    // On an even step, the current time as HHMM plus 2 is compared with the
                    // entry's HHMM. For example, 14:30 gives 1432 against 14:31 giving 1431, which
                    // yields 16 and an offset of 1 (tomorrow). Against 15:00 giving 1500, it
                    // yields 12 and an offset of 0 (today).
                    int step = branchState + 77;
                    branchCounter = step % 128;
                    if (step % 2 != 0
                            ? ((calendar.get(71) >>> 8) % calendar.get(11) >>> 4 > time.hour % 47 >>> time.minute ? 32
                            : 0) == 0
                            : (calendar.get(11) * 100 + calendar.get(12) + 2 > time.hour * 100 + time.minute ? 16 : 12)
                            != 16)
                    {
                        dayOffset = 0;
                    }
                    else
                    {
                        int next = branchCounter + 19;
                        branchState = next % 128;
                        int parity = next % 2;
                        dayOffset = 1;
                    }
                }
                else
                {
                    // A stored alarm still in the future is kept as is: the delay is simply its
                    // remaining time, and no new target is computed.
                    if (scheduledTime > now)
                    {
                        int next = branchState + 67;
                        branchCounter = next % 128;
                        int parity = next % 2;
                        delay = scheduledTime - now;
                        break label0;
                    }
                    // The stored alarm has already passed, so the next one is pushed appId entry's
                    // version days ahead.
                    dayOffset = appEntry.version;
                }
                // Calendar fields 5, 11, 12, 13 and 14 are DATE, HOUR_OF_DAY, MINUTE, SECOND and
                // MILLISECOND. Seconds and milliseconds are zeroed so the target falls exactly on
                // the minute.
                Calendar calendar2 = Calendar.getInstance();
                calendar2.add(5, dayOffset);
                calendar2.set(11, time.hour);
                calendar2.set(12, time.minute);
                calendar2.set(13, 0);
                calendar2.set(14, 0);
                // A target after the entry's end gives -1, which skips scheduling below.
                if (calendar2.getTime().getTime() > appEntry.end.getTime())
                {
                    delay = -1L;
                }
                else
                {
                    // Measured against the clock at this moment rather than against now.
                    delay = calendar2.getTime().getTime() - System.currentTimeMillis();
                }
            }
            // Only a positive delay arms an alarm; zero or a negative delay falls through without
            // storing anything.
            if (delay > 0L)
            {
                AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                // 268435456 is FLAG_UPDATE_CURRENT. With the same request code and intent each
                // time, the existing PendingIntent is reused, so a new alarm replaces the previous
                // one.
                PendingIntent service = PendingIntent.getService(context, 0,
                        new Intent(context, PromotionService.class), 268435456);
                // With no alarm manager or pending intent, the method returns before storing a
                // time, so the next call computes the target afresh.
                if ((alarmManager != null ? 0 : 1) != 0 || service == null)
                {
                    char c = (char) Color.blue(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    decodeString(c,
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                            -16777200 - Color.rgb(0, 0, 0)).intern();
                    return;
                }
                // The delay is added to a fresh reading of the clock. Alarm type 1 is RTC_WAKEUP,
                // a wall-clock alarm that wakes the device.
                long timeInMillis = Calendar.getInstance().getTimeInMillis() + delay;
                alarmManager.set(1, timeInMillis, service);
                Date date2 = new Date(timeInMillis);
                Intrinsics.checkNotNullParameter(date2, "scheduledTime");
                // Stored so that a call made before the alarm fires takes the scheduledTime > now
                // branch and keeps the same time.
                preferenceStore.put(PreferenceStore.ConfigKey.SCHEDULED_PROMOTION_TIME, date2);
                decodeString((char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                        View.getDefaultSize(0, 0), TextUtils.lastIndexOf("", '0') + 17).intern();
                return;
            }
            // No alarm was armed, so SCHEDULED_PROMOTION_TIME keeps its previous value.
            decodeString((char) Drawable.resolveOpacity(0, 0),
                    ViewConfiguration.getScrollBarFadeDuration() >> 16,
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 16).intern();
            int next = branchState + 111;
            branchCounter = next % 128;
            int parity = next % 2;
        }
    }

    // Decodes length characters of encodedChars starting at offset, mixed with the seed and decodeKey.
    private static String decodeString(char seed, int offset, int length)
    {
        char[] chars = new char[length];
        int index = 0;
        // The parity of branchCounter picks the form of each step. One form advances index by one
        // and the other by 55, and both counters change on every pass.
        while ((index < length ? 1 : 0) == 1)
        {
            int step = branchCounter + 107;
            branchState = step % 128;
            if ((step % 2 == 0 ? 4 : 59) != 59)
            {
                chars[index] = (char) (int) (encodedChars[offset >>> index] % (index ^ decodeKey) | seed);
                index += 55;
            }
            else
            {
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ seed);
                index++;
            }
            int next = branchState + 117;
            branchCounter = next % 128;
            int parity = next % 2;
        }
        return new String(chars);
    }

    /**
     * The intent carries scheduleOnly=true and no launch URL, so onStartCommand only reschedules
     * and shows no notification.
     */
    public static void start(Context context)
    {
        synchronized (PromotionService.class)
        {
            Intent intent = new Intent(context, PromotionService.class);
            intent.putExtra("com.telteno.promotionmessage.notify.scheduleOnly", true);
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returns null, so the service can only be started, not bound.
        int i = branchState + 17;
        branchCounter = i % 128;
        if ((i % 2 != 0 ? 17 : 14) == 17)
        {
            int quotient = 22 / 0;
        }
        int next = branchState + 69;
        branchCounter = next % 128;
        int parity = next % 2;
        return null;
    }

    @Override
    public void onCreate()
    {
        int i = branchCounter + 19;
        branchState = i % 128;
        int parity = i % 2;
    }

    @Override
    public void onDestroy()
    {
        // Advances the shared counters before the teardown steps and the call to super.onDestroy.
        int i = branchCounter + 71;
        branchState = i % 128;
        char c;
        int offset;
        int length;
        if ((i % 2 == 0 ? 23 : 63) != 23)
        {
            c = (char) (getPackageName().codePointAt(35) - 118);
            offset = 129 - PhoneNumberUtils.toaFromString("");
            length = getPackageName().codePointAt(29) - 85;
        }
        else
        {
            c = (char) (getPackageName().codePointAt(35) << 31);
            offset = 27552 % PhoneNumberUtils.toaFromString("");
            length = getPackageName().codePointAt(29) << 112;
        }
        decodeString(c, offset, length).intern();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        int i = branchCounter + 57;
        branchState = i % 128;
        PreferenceStore preferenceStore;
        if (i % 2 == 0)
        {
            super.onStartCommand(intent, flags, startId);
            PreferenceStore.getInstance();
            preferenceStore = PreferenceStore.getInstance();
            ((PromotionService) null).superHashCode();
            if (preferenceStore == null)
            {
                Intrinsics.throwNullPointer();
            }
        }
        else
        {
            super.onStartCommand(intent, flags, startId);
            PreferenceStore.getInstance();
            preferenceStore = PreferenceStore.getInstance();
            if (preferenceStore == null)
            {
                Intrinsics.throwNullPointer();
            }
        }
        // Once this flag is true, every later start stops at once without showing or scheduling
        // anything.
        Boolean valueOf = preferenceStore.get(PreferenceStore.ConfigKey.PROMOTION_MESSAGE_URL_LAUNCHED);
        if (valueOf == null)
        {
            int i5 = branchCounter + 23;
            branchState = i5 % 128;
            if (i5 % 2 == 0)
            {
                Intrinsics.throwNullPointer();
                ((PromotionService) null).superHashCode();
            }
            else
            {
                Intrinsics.throwNullPointer();
            }
        }
        if (valueOf)
        {
            decodeString((char) (getResources().getString(2131886292).substring(6, 7)
                    .codePointAt(0) - 116), getApplicationInfo().targetSdkVersion - 29, getPackageName().length() - 21)
                    .intern();
            stopSelf(startId);
            // 1 is START_STICKY, so the system may restart the service later with a null intent.
            return 1;
        }
        // A null intent, as after a sticky restart, skips to the final block and only stops.
        if ((intent == null ? 85 : 4) != 85)
        {
            AppControlViewModel.AppEntry appEntry = InfoStore.get(this).getAppEntry();
            String stringExtra = intent.getStringExtra("com.telteno.promotionmessage.notify.launchUrl");
            boolean scheduleOnly = intent.getBooleanExtra("com.telteno.promotionmessage.notify.scheduleOnly", false);
            // Without an app entry, nothing is shown or scheduled; the service just stops.
            if ((appEntry != null ? 5 : 73) != 5)
            {
                decodeString((char) (getResources().getString(2131887528)
                        .substring(11, 12).length() - 1),
                        getResources().getString(2131887510).substring(2, 3).codePointAt(0) - 110,
                        getApplicationInfo().targetSdkVersion - 13).intern();
            }
            else if (stringExtra != null && stringExtra.equals(appEntry.uri.toString()))
            {
                // Reached only when the launch URL equals the entry's URI string exactly. The link
                // is opened and no new alarm is armed.
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                decodeString((char) ((globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) - 1), Gravity.getAbsoluteGravity(0, 0),
                        View.combineMeasuredStates(0, 0) + 16).intern();
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(stringExtra));
                intent2.addCategory("android.intent.category.BROWSABLE");
                // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when starting an activity from a
                // non-activity context.
                intent2.addFlags(268435456);
                getApplicationContext().startActivity(intent2);
                Date date = new Date(0L);
                Intrinsics.checkNotNullParameter(date, "scheduledTime");
                // Clearing the stored time and setting the launched flag together end all later
                // promotions, because each start now stops at the flag check.
                preferenceStore.put(PreferenceStore.ConfigKey.SCHEDULED_PROMOTION_TIME, date);
                preferenceStore.put(PreferenceStore.ConfigKey.PROMOTION_MESSAGE_URL_LAUNCHED, true);
                int i16 = branchState + 125;
                branchCounter = i16 % 128;
                int parity = i16 % 2;
            }
            else if ((!scheduleOnly ? 79 : 6) != 6)
            {
                // Notification -18 is cancelled before it is shown again with the entry's name and
                // URI, so repeats replace the old notification instead of adding more. The next
                // alarm is then armed.
                Notifications notifications = ServiceLocator2.get(Notifications.class, (Qualifier) null, (Function0) null);
                notifications.cancel(-18, null);
                notifications.show(-18, null, appEntry.name, appEntry.uri.toString());
                schedulePromotion(this, appEntry, preferenceStore);
            }
            else
            {
                // The scheduleOnly path, used by start(), arms the next alarm with no
                // notification.
                schedulePromotion(this, appEntry, preferenceStore);
            }
            // Every path through an intent stops only this start id and returns START_STICKY.
            stopSelf(startId);
            return 1;
        }
        decodeString((char) (getApplicationInfo().targetSdkVersion - 29),
                getPackageName().codePointAt(18) - 115,
                getResources().getString(2131886720).substring(0, 2).length() + 14).intern();
        stopSelf(startId);
        return 1;
    }

    /**
     * Returns the identity hash code inherited from the superclass.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }
}
