package app.core;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import io.reactivex.Observer;

public interface DoormanClient {
    void connect();

    void connect(String value);

    /** A new connection after the credentials were refused. */
    default void retryConnection() {
        connect();
    }

    void subscribeServices(Observer<AsyncResult<DoormanServicesJSON>> emitter);
}
