package app.core;

import android.content.Context;

import com.telteno.ms.elisa.yritystietoturva.BuildConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tampering check of the app's start (AppInitTask): on when the running package is this
 * build's own, i.e. the app has not been repackaged under another name.
 */
public final class StorageProvider implements Toggle {
    private final Context context;

    public StorageProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final boolean isOn() {
        return BuildConfig.APPLICATION_ID.equals(context.getPackageName());
    }
}
