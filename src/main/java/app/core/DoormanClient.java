package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import app.core.dza;

public interface DoormanClient {
    void connect();

    void connect(String value);

    void subscribeServices(dza<AsyncResult<DoormanServicesJSON>> emitter);
}
