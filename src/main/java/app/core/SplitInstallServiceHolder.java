package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SplitInstallServiceHolder {
    private static final Intent bindIntent;
    public BinderConnection<InstallRequestPayload> connection;
    public String packageName;
    public static final ActivationUseCase.LogMessage logMessage;

    private SplitInstallServiceHolder() {
    }

    public SplitInstallServiceHolder(Context context) {
        this.packageName = context.getPackageName();
        if (androidx.cardview.R.aux.write(context)) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            this.connection = new BinderConnection<>(applicationContext, logMessage, "SplitInstallService", bindIntent, ConnectionPolicy.INSTANCE);
        }
    }

    public static ArrayList toLanguageBundles(Collection collection) {
        ArrayList list = new ArrayList(collection.size());
        int size = ((List) collection).size();
        for (int i = 0; i < size; i++) {
            String item = (String) ((List) collection).get(i);
            Bundle listItem = new Bundle();
            listItem.putString("language", item);
            Bundle collectionItemCopy = listItem;
            list.add(collectionItemCopy);
        }
        return list;
    }

    static {
        logMessage = new ActivationUseCase.LogMessage("SplitInstallService");
        Intent bIntent = new Intent("com.google.android.play.core.splitinstall.BIND_SPLIT_INSTALL_SERVICE").setPackage("com.android.vending");
        bindIntent = bIntent;
    }
}
