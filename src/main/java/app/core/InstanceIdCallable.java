package app.core;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

public final class InstanceIdCallable implements Callable {
    private Context context;
    private ScheduledExecutorService service;
    private FirebaseInstanceId id;
    private Settings2.SettingsEntry settings;
    private FirebaseRequestBuilder requestBuilder;

    private InstanceIdCallable() {
    }

    public InstanceIdCallable(Context context, ScheduledExecutorService service, FirebaseInstanceId id, Settings2.SettingsEntry settings, FirebaseRequestBuilder requestBuilder) {
        this.context = context;
        this.service = service;
        this.id = id;
        this.settings = settings;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public final Object call() {
        return InstanceIdHelper.create(context, service, id, settings, requestBuilder);
    }
}
