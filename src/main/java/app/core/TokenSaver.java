package app.core;

import android.content.SharedPreferences;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import app.core.amr;
import app.core.dep;
import app.core.der;
import app.core.dfp;
import app.core.dsn;

public final class TokenSaver implements der {
    private FirebaseInstanceId instanceId;
    private String entity;
    private String scope;
    private String id;

    private TokenSaver() {}

    public TokenSaver(FirebaseInstanceId instanceId, String entity, String scope, String id) {
        this.instanceId = instanceId;
        this.entity = entity;
        this.scope = scope;
        this.id = id;
    }

    @Override
    public final dep write(Object o1) {
        String token = (String) o1;
        dsn store = FirebaseInstanceId.write;
        FirebaseApp app = instanceId.read;
        if (app.MediaBrowserCompat$CustomActionResultReceiver.get()) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
        String keyPrefix = "[DEFAULT]".equals(app.MediaBrowserCompat$ItemReceiver) ? "" : instanceId.read.write();
        String version = instanceId.RemoteActionCompatParcelizer.MediaBrowserCompat$CustomActionResultReceiver();
        synchronized (store) {
            String entry = dsn.IF.MediaBrowserCompat$CustomActionResultReceiver(token, version, System.currentTimeMillis());
            if (entry != null) {
                SharedPreferences.Editor editor = store.IconCompatParcelizer.edit();
                editor.putString(dsn.IconCompatParcelizer(keyPrefix, entity, scope), entry);
                editor.commit();
            }
        }
        amr.aux tokenResult = new amr.aux(id, token);
        dfp task = new dfp<>();
        task.IconCompatParcelizer(tokenResult);
        return task;
    }
}
