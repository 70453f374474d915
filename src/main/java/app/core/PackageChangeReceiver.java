package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.subjects.PublishSubject;

/**
 * Publishes each package broadcast that PackageMonitor registers it for as a PackageEvent. A
 * removal that is part of an update is PACKAGE_REMOVED_REPLACEMENT.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    private final PublishSubject<AsyncResult<PackageEvent>> events;

    public PackageChangeReceiver(PublishSubject<AsyncResult<PackageEvent>> events) {
        this.events = events;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String action = intent.getAction();
        if (data == null || action == null) {
            return;
        }
        String packageName = data.getSchemeSpecificPart();
        PackageEventType type;
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
                type = PackageEventType.PACKAGE_ADDED;
                break;
            case Intent.ACTION_PACKAGE_CHANGED:
                type = PackageEventType.PACKAGE_CHANGED;
                break;
            case Intent.ACTION_PACKAGE_REPLACED:
                type = PackageEventType.PACKAGE_REPLACED;
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                type = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                        ? PackageEventType.PACKAGE_REMOVED_REPLACEMENT : PackageEventType.PACKAGE_REMOVED;
                break;
            default:
                return;
        }
        events.onNext(new AsyncResult.SuccessResult<>(new PackageEvent(packageName, type)));
    }
}
