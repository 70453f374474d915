package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;

import io.reactivex.subjects.PublishSubject;

/**
 * Interceptor that keeps a child away from the screens that could switch app control off: the
 * settings screens on the whitelist's block list (device admin, reset, date and time, app details,
 * the uninstall dialogs, ...) and Chrome's Lite mode settings. A blocked screen is left for the
 * home screen and reported on blockEvents.
 */
public final class LiteModeEventFilter implements PermissionChecker {
    public final ComplianceWhitelist whitelist;
    public final PublishSubject<AsyncResult<AppControlBlockInfo>> blockEvents = PublishSubject.create();
    private final Context context;

    public LiteModeEventFilter(Context context, ScanController4 scanner) {
        this.context = context;
        this.whitelist = new ComplianceWhitelist(context, scanner);
    }

    @Override
    public final boolean enforce(TaskInfo taskInfo) {
        if (taskInfo.chromeLiteModeSettingsEnabled || taskInfo.chromeLiteModeDialog) {
            return true;
        }
        if (taskInfo.topActivity == null) {
            return false;
        }
        String component = taskInfo.topActivity.flattenToShortString();
        Boolean allowed = whitelist.flags.get(component);
        if (Boolean.TRUE.equals(allowed)) {
            return false;
        }
        return whitelist.names.contains(component) || Boolean.FALSE.equals(allowed);
    }

    @Override
    public final void onBlocked(TaskInfo taskInfo) {
        taskInfo.handled = true;
        try {
            WeatherTracker.openHomeScreen(context);
        } catch (SecurityException | ActivityNotFoundException e) {
        }
        blockEvents.onNext(new AsyncResult.SuccessResult<>(
                new AppControlBlockInfo(BlockReason.EXPLOIT, taskInfo.usedHomeButton)));
    }
}
