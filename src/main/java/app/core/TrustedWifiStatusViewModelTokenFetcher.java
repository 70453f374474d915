package app.core;

import android.os.Bundle;
import com.google.firebase.iid.FirebaseInstanceId;
import app.core.amu;
import app.core.amv;
import app.core.dep;
import app.core.dsg;
import app.core.dso;

public final class TrustedWifiStatusViewModelTokenFetcher implements dso.If {
    private FirebaseInstanceId instanceId;
    private String id;
    private String entity;
    private String scope;

    private TrustedWifiStatusViewModelTokenFetcher() {}

    public TrustedWifiStatusViewModelTokenFetcher(FirebaseInstanceId instanceId, String id, String entity, String scope) {
        this.instanceId = instanceId;
        this.id = id;
        this.entity = entity;
        this.scope = scope;
    }

    @Override
    public final dep MediaBrowserCompat$CustomActionResultReceiver() {
        amu.iF client = instanceId.MediaBrowserCompat$ItemReceiver;
        return client.read(id, entity, scope, new Bundle()).write(dsg.read(), new amv.iF(client))
                .RemoteActionCompatParcelizer(instanceId.IconCompatParcelizer, new TokenSaver(instanceId, entity, scope, id));
    }
}
