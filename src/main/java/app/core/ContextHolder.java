package app.core;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/** Holds the application context for the user data cleaner of AppDataResetter. */
public final class ContextHolder {
    private final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }
}
