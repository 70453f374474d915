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

    /** subscribeServices under the name PushRegistrar calls. */
    default void observe(Observer<AsyncResult<DoormanServicesJSON>> emitter) {
        subscribeServices(emitter);
    }

    /** Subscribes to the services JSON results (subscribeServices' implementation). */
    void subscribe(Observer<AsyncResult<DoormanServicesJSON>> observer);

    /** Sets the doorman URL and fetches the services JSON again (connect(String)). */
    void setServiceUrl(String serviceUrl);

    /** Fetches the services JSON from the doorman (connect()). */
    void updateServicesJson();

    /** Fetches the service information again. */
    default void refresh() {
        updateServicesJson();
    }

    /** What the doorman queries of one scan cost and how they ended (ScanRecord.doormanResult). */
    final class Result {
        public long queries;
        public long timeouts;
        public long errors;
        public long socketTimeoutExceptions;
        public long socketExceptions;
        public long endOfFileExceptions;
        public long keyManagementExceptions;
        public long noSuchAlgorithmExceptions;
        public long certificateExceptions;
        public long nullPointerExceptions;
        public long otherExceptions;
        public final java.util.List<Integer> statusCodes = new java.util.ArrayList<>();
    }
}
