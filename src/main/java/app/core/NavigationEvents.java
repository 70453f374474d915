package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * A screen's way to ask for navigation: send navigates at once, post on the main thread's next
 * turn.
 */
public final class NavigationEvents {
    private final NavigateAction navigateManuallyUseCase;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public NavigationEvents(NavigateAction navigateManuallyUseCase) {
        Checks.checkNotNull(navigateManuallyUseCase, "navigateManuallyUseCase");
        this.navigateManuallyUseCase = navigateManuallyUseCase;
    }

    public final void send(NavigationParams params) {
        navigateManuallyUseCase.navigate(params);
    }

    /** The same as send, under the name the privacy and finder screens use. */
    public final void setValue(NavigationParams params) {
        send(params);
    }

    public final void post(final NavigationParams params) {
        handler.post(new Runnable() {
            @Override
            public final void run() {
                navigateManuallyUseCase.navigate(params);
            }
        });
    }
}
