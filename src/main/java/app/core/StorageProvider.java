package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.telteno.ms.elisa.yritystietoturva.BuildConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * The tampering check of the app's start (AppInitTask): on when the running package is this build's
 * own and a release build has not been made debuggable.
 */
public final class StorageProvider implements Toggle {
    private final Context context;

    public StorageProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final boolean isOn() {
        if (!BuildConfig.APPLICATION_ID.equals(context.getPackageName())) {
            return false;
        }
        return BuildConfig.DEBUG || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}
