package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import androidx.appcompat.R;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.core.ehh;
import androidx.lifecycle.Observer;

/**
 * Moved out of AntivirusNotifier unchanged: a copy of datatransport's alarm-manager retry scheduler, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class AntivirusNotifierRetryScheduler {
    public static final class RetryAlarmScheduler implements ViewBinder {
        private Context context;
        private EntryStore entryStore;
        private AlarmManager alarmManager;
        private Clock2 clock2;
        private CacheStore cacheStore;

        private RetryAlarmScheduler() {}

        public RetryAlarmScheduler(
                Context context, EntryStore entryStore,
                Clock2 clock2, CacheStore cacheStore
        ) {
            this(
                    context,
                    entryStore,
                    (AlarmManager) context.getSystemService(Context.ALARM_SERVICE),
                    clock2,
                    cacheStore
            );
        }

        private RetryAlarmScheduler(
                Context context,
                EntryStore entryStore,
                AlarmManager alarmManager,
                Clock2 clock2,
                CacheStore cacheStore
        ) {
            this.context = context;
            this.entryStore = entryStore;
            this.alarmManager = alarmManager;
            this.clock2 = clock2;
            this.cacheStore = cacheStore;
        }

        @Override
        public final void bind(ContextId contextId, int attemptNumber) {
            Uri.Builder uriBuilder = new Uri.Builder();
            uriBuilder.appendQueryParameter(
                "backendName", contextId.getBackendName()
            );
            uriBuilder.appendQueryParameter(
                "priority",
                String.valueOf(PriorityCodes.toCode(contextId.getPriority()))
            );

            if (null != contextId.getExtras()) {
                uriBuilder.appendQueryParameter(
                    "extras",
                    Base64.encodeToString(contextId.getExtras(), Base64.DEFAULT)
                );
            }

            Intent intent = new Intent(this.context, RetryReceiver.class);
            intent.setData(uriBuilder.build());
            intent.putExtra("attemptNumber", attemptNumber);

            PendingIntent existingPendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_NO_CREATE
            );

            if (null != existingPendingIntent) {
                return;
            }

            long timeLimit = this.entryStore.getTimeLimit(contextId);
            long scheduledTimestamp = this.cacheStore.getDelay(
                contextId.getPriority(),
                timeLimit,
                attemptNumber
            );

            Long.valueOf(scheduledTimestamp);
            Long.valueOf(timeLimit);
            Integer.valueOf(attemptNumber);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            this.alarmManager.set(
                3,
                this.clock2.getTime() + scheduledTimestamp,
                pendingIntent
            );
        }
    }
}
