package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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

    /** Opens the browser on the given address, as execute does without one. */
    public final void open(String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
