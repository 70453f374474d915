/*
 * Lists the notifications currently shown by this app. getActiveNotifications asks the
 * NotificationManager for the active status-bar notifications and keeps those whose package name
 * equals the context's package. It then wraps each kept entry's id and tag in an
 * ActiveNotification inside an ActiveNotifications result. The static counters phase and cycle are
 * shared by every method and updated on each call. decrypt reads charOffset, which initOffset sets
 * during class initialisation. The settings constructor argument is null-checked but not stored.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Furnishes the app with the active notifications posted by the app itself.
 */
public final class AppNotificationSource
{
    /**
     * Subtracted from every character in decrypt; initOffset sets it to 197 from the static
     * initializer, before any instance method can run.
     */
    private static int charOffset;
    // Counters that drive the opaque branch conditions below.
    private static int phase;
    private static int cycle;
    /**
     * Only its package name is read, and only to filter notifications down to this app's own.
     */
    private final Context context;
    private final NotificationManager notificationManager;
    
    static {
        cycle = 1;
        initOffset();
        int i = phase + 69;
        cycle = i % 128;
        if (i % 2 == 0) {
            int zero = 93 / 0;
        }
    }
    
    public AppNotificationSource(final Context context, final NotificationManager notificationManager, final NotificationSettings notificationSettings) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(notificationManager, "notificationManager");
        NullChecks.checkNotNullParameter(notificationSettings, "settings");
        this.context = context;
        this.notificationManager = notificationManager;
    }
    
    public final ActiveNotifications getActiveNotifications() {
        final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decrypt(12 + TextUtils.getTrimmedLength(""), 299 - View.combineMeasuredStates(0, 0), 27 - ((globalActionKeyTimeout < 0L) ? -1 : ((globalActionKeyTimeout == 0L) ? 0 : 1)), new char[]{}, true).intern();
        // An empty array, or one with no entry from this package, yields an ActiveNotifications
        // holding an empty list.
        final StatusBarNotification[] activeNotifications = this.notificationManager.getActiveNotifications();
        NullChecks.checkNotNullExpressionValue(activeNotifications, "notificationManager.activeNotifications");
        final Collection<StatusBarNotification> collection = new ArrayList<StatusBarNotification>();
        for (int length = activeNotifications.length, i = 0; i < length; ++i) {
            final StatusBarNotification statusBarNotification = activeNotifications[i];
            NullChecks.checkNotNullExpressionValue(statusBarNotification, "");
            if (NullChecks.areEqual((Object)statusBarNotification.getPackageName(), (Object)this.context.getPackageName())) {
                final int step = cycle + 13;
                phase = step % 128;
                if (step % 2 != 0) {
                    collection.add(statusBarNotification);
                    ((AppNotificationSource) null).superHashCode();
                }
                else {
                    collection.add(statusBarNotification);
                }
            }
        }
        final Iterable<StatusBarNotification> list = collection;
        NullChecks.checkReceiverNotNull(list, "$this$collectionSizeOrDefault");
        // Sized from the filtered list, so the second pass never has to grow it. That pass maps
        // each StatusBarNotification to just its id and tag, and a null tag is passed through
        // unchanged.
        final Collection<ActiveNotifications.ActiveNotification> collection2 = new ArrayList<ActiveNotifications.ActiveNotification>(((Collection<?>)list).size());
        for (final StatusBarNotification next : list) {
            NullChecks.checkNotNullExpressionValue(next, "");
            collection2.add(new ActiveNotifications.ActiveNotification(next.getId(), next.getTag()));
        }
        // Copied into a fresh ArrayList, so the ActiveNotifications wraps its own list rather than
        // the intermediate collection.
        final ArrayList<ActiveNotifications.ActiveNotification> notifications = new ArrayList<ActiveNotifications.ActiveNotification>(collection2);
        final ActiveNotifications activeNotifications2 = new ActiveNotifications(notifications);
        final int step = cycle + 31;
        phase = step % 128;
        if (step % 2 != 0) {
            int zero = 46 / 0;
        }
        return activeNotifications2;
    }
    
    // Shifts, rotates and optionally reverses the characters to restore a string.
    private static String decrypt(final int n, final int length, final int n2, final char[] array, final boolean b) {
        // Works in three steps over n2 characters. Each input char gets length added and
        // charOffset subtracted. Then, when n is positive, the array is rotated left by n places:
        // with n2 = 4 and n = 1, abcd becomes bcda through the copy into array3 and the two
        // arraycopy calls. Finally, when b is true, the order is reversed. The input must hold at
        // least n2 characters, and n must not exceed n2.
        final int step = cycle + 117;
        phase = step % 128;
        char[] array2 = new char[n2];
        for (int i = 0; i < n2; ++i) {
            array2[i] = (char)(array[i] + length);
            array2[i] -= charOffset;
        }
        if (n > 0) {
            final int rotateStep = phase + 121;
            cycle = rotateStep % 128;
            final char[] array3 = new char[n2];
            System.arraycopy(array2, 0, array3, 0, n2);
            System.arraycopy(array3, 0, array2, n2 - n, n);
            System.arraycopy(array3, n, array2, 0, n2 - n);
            final int afterStep = cycle + 25;
            phase = afterStep % 128;
        }
        if (b) {
            final char[] array5 = new char[n2];
            for (int j = 0; j < n2; ++j) {
                array5[j] = array2[n2 - j - 1];
            }
            array2 = array5;
        }
        return new String(array2);
    }
    
    static void initOffset() {
        charOffset = 197;
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
