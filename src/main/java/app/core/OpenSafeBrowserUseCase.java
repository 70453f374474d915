package app.core;

import android.content.Context;
import android.content.Intent;

import com.telteno.browser.BrowserActivity;

import kotlin.Unit;

/**
 * Use case: opens the secure browser in a task of its own.
 */
public final class OpenSafeBrowserUseCase extends LiveDataTask<Unit, Unit> {
    private final Context context;

    public OpenSafeBrowserUseCase(Context context) {
        Checks.checkNotNull(context, "context");
        this.context = context;
    }

    @Override
    public final Unit execute(Unit parameters) {
        Checks.checkNotNull(parameters, "parameters");
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
