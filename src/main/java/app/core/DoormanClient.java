package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import io.reactivex.Observer;

public interface DoormanClient {
    void connect();

    void connect(String value);

    void subscribeServices(Observer<AsyncResult<DoormanServicesJSON>> emitter);
}
