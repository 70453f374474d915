/*
 * Reacts to a dismissal broadcast. onReceive ignores null intents and any action other than the
 * expected one. It reads a channel id, a notification type, a second int and additional data from
 * the extras, and sends a notification_dismissed analytics event. It then publishes a Span of the
 * type and the second int as a success result on the shared PublishSubject, so subscribers see one
 * event per matching broadcast, after the analytics call has returned.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telteno.ucf.appcontrol.AppControlForegroundService;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

/**
 * A descendant of {@link android.content.BroadcastReceiver} listening to notification
 * dismissals. Each dismissal is tracked and published to the dismissed-notification subject.
 *
 * @see AppControlForegroundService
 */
public final class NotificationDismissReceiver extends BroadcastReceiver
{
    private final AnalyticsTracker analyticsTracker;
    private final PublishSubject<AsyncResult<AppControlForegroundService.Span>> notificationDismissedSubject;
    
    public NotificationDismissReceiver(final AnalyticsTracker analyticsTracker, final PublishSubject<AsyncResult<AppControlForegroundService.Span>> subject) {
        NullChecks.checkNotNullParameter(analyticsTracker, "tracking");
        NullChecks.checkNotNullParameter(subject, "notificationDismissedSubject");
        this.analyticsTracker = analyticsTracker;
        this.notificationDismissedSubject = subject;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }
        
        final String action = intent.getAction();
        if (action != null && action.equals("")) {
            final String stringExtra = intent.getStringExtra("");
            final int intExtra = intent.getIntExtra("", 0);
            // Defaults to -1001 when the extra is absent; this value and the type together form
            // the Span published below.
            final int intExtra2 = intent.getIntExtra("", -1001);

            final AnalyticsTracker analyticsTracker = this.analyticsTracker;
            String additionalData;
            if ((additionalData = intent.getStringExtra("")) == null) {
                // A missing extra is sent to analytics as the literal text null rather than as a
                // null value.
                additionalData = "null";
            }
            analyticsTracker.track("notification_view", "notification_dismissed", analyticsTracker.createPayload("channel_id", stringExtra, "notification_type", Integer.valueOf(intExtra), "additional_data", additionalData), null, false);
            final AppControlForegroundService.Span span = new AppControlForegroundService.Span(intExtra, intExtra2);
            final Observer<AsyncResult<AppControlForegroundService.Span>> emitter = (Observer<AsyncResult<AppControlForegroundService.Span>>)this.notificationDismissedSubject;
            NullChecks.checkNotNullParameter(emitter, "$this$onNextSuccess");
            AsyncResult<AppControlForegroundService.Span> asyncResult = new AsyncResult.SuccessResult<>(span);
            // onNext on a PublishSubject reaches only observers already subscribed, so a dismissal
            // that arrives before anyone subscribes is not replayed later.
            emitter.onNext(asyncResult);
        }
    }
}
