package app.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

/**
 * Supplies the title and message for the blocked-app screen. The constructor attaches a
 * TimeStatsObserver permanently to the controller's time stats and then requests a refresh. Each
 * stats value updates availableMorning and rebuilds the texts through updateTexts. onCleared
 * removes the observer and stops the controller, and the texts also depend on limitType, which
 * starts as BED_TIME.
 */
public final class BedtimeViewModel extends ViewModel {
    private final AppLimitController appLimitController;
    private final Context context;
    /**
     * Read only by the default branch of updateTexts; it stays false until the first stats value
     * arrives.
     */
    private boolean availableMorning;
    private Observer<AsyncResult<AppControlTimeStats>> timeStatsObserver;
    public final MutableLiveData<String> titleData;
    public final MutableLiveData<String> messageData;
    public final MutableLiveData<NavigationController.LimitType> limitTypeLive;
    /**
     * Public and mutable; changing it does not rebuild the texts, so updateTexts must be called
     * afterwards.
     */
    public NavigationController.LimitType limitType;

    public static final void setAvailableMorning(final BedtimeViewModel viewModel, final boolean availableMorning) {
        viewModel.availableMorning = availableMorning;
    }

    public static final void refreshTexts(final BedtimeViewModel viewModel) {
        viewModel.updateTexts();
    }

    public BedtimeViewModel(final Context context, final AppLimitController observeAppControlTimeStatsUseCase) {
        this.titleData = new MutableLiveData<>();
        this.messageData = new MutableLiveData<>();
        this.limitTypeLive = new MutableLiveData<>();
        this.limitType = NavigationController.LimitType.BED_TIME;
        this.timeStatsObserver = new TimeStatsObserver<>(this);
        this.context = context;
        this.appLimitController = observeAppControlTimeStatsUseCase;
        // Observing before the refresh lets the refreshed stats reach the observer; observeForever
        // keeps this view model referenced until onCleared removes the observer.
        this.appLimitController.timeStats.observeForever(this.timeStatsObserver);
        this.appLimitController.refresh(Unit.INSTANCE);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.appLimitController.timeStats.removeObserver(this.timeStatsObserver);
        this.appLimitController.stop();
    }

    public final void updateTexts() {
        final Resources resources = this.context.getResources();
        // The tomorrow message is the default; case 1 keeps it, and so does the default branch
        // when availableMorning is false.
        String message = resources.getString(R.string.child_fr_app_available_tomorrow);
        String title;
        // title and message follow the limit type
        switch (TimeLimitReasonMap.$EnumSwitchMapping$0[this.limitType.ordinal()]) {
            case 1:
                title = resources.getString(R.string.child_fr_app_blocked_time_limit_reached_title);
                break;
            case 2:
                title = resources.getString(R.string.child_fr_app_blocked_title);
                // Case 2 formats the blocked message with the family rules string as its argument.
                message = resources.getString(R.string.child_fr_app_blocked_message, resources.getString(R.string.family_rules));
                break;
            default:
                title = resources.getString(R.string.child_fr_app_blocked_bedtime_title);
                if (this.availableMorning) {
                    message = resources.getString(R.string.child_fr_app_available_morning);
                }
                break;
        }
        // setValue must run on the main thread, so updateTexts and the stats observer that calls
        // it must run there too.
        this.titleData.setValue(title);
        this.messageData.setValue(message);
    }
}
