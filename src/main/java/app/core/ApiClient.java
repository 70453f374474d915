package app.core;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;

/**
 * The update manager's client of the MSP licence server: sends an update (licence check) or a
 * promotion request and the acceptance of a received licence, each to the resource of its
 * message type (UpdateClient), and keeps the HTTP status of the last request in response.
 */
public final class ApiClient {
    /** Operation of an update request: the licence check with the stored or a new key. */
    public static final int OP_UPDATE = 1;
    /** Operation of a promotion request. */
    public static final int OP_PROMOTION = 4;

    public final Response response = new Response();
    private final Context context;
    private final MspConfig config;

    public ApiClient(Context context, MspConfig config) {
        this.context = context;
        this.config = config;
    }

    /** The ARG value of an update request: "1" when the key's own check was skipped, else "0". */
    public static String buildArgument(String key, boolean skipCheck) {
        return skipCheck ? "1" : "0";
    }

    /**
     * Sends the request; the answer's stream, or null when the server answered other than 200
     * (its status is in response.statusCode).
     */
    public final InputStream execute(Request request) throws IOException {
        MessageType type;
        if (request.operation == OP_PROMOTION) {
            type = MessageType.mmtPromotionMessage;
        } else if (request.key != null) {
            type = MessageType.mmtActivate;
        } else {
            type = MessageType.mmtUpdate;
        }
        Hashtable<String, String> parameters = new Hashtable<>();
        String key = request.key != null ? request.key : InfoStore.getInstance(this.context).getKey();
        if (key != null && key.length() > 0) {
            parameters.put("KEY", key);
        }
        if (request.argument != null) {
            parameters.put("ARG", request.argument);
        }
        if (request.extra != null) {
            parameters.put("EXTRA", request.extra);
        }
        return send(type, parameters);
    }

    /**
     * Tells the server that the received licence values were taken: an activation's when a new key
     * was sent, else an update's.
     */
    public final InputStream submit(boolean activation, Hashtable<String, String> values) throws IOException {
        Hashtable<String, String> parameters = new Hashtable<>();
        String key = values.get("avupdate_product_license_information_key");
        if (key == null || key.length() == 0) {
            key = InfoStore.getInstance(this.context).getKey();
        }
        if (key != null && key.length() > 0) {
            parameters.put("KEY", key);
        }
        return send(activation ? MessageType.mmtActivateKeyAccept : MessageType.mmtUpdateKeyAccept, parameters);
    }

    private InputStream send(MessageType type, Hashtable<String, String> parameters) throws IOException {
        HttpResponseHandler handler = new HttpResponseHandler(this.context, PreferenceStore.getInstance(), this.config);
        String resource = handler.updateClient.getMessage(type);
        URL url = new URL(HttpResponseHandler.buildUrl(resource, UpdateClient.encode(parameters)));
        HttpURLConnection connection = handler.requestClient.connect(url);
        InputStream stream = handler.getInputStream(connection);
        this.response.statusCode = handler.responseCode;
        return stream;
    }

    /** One request: its operation and the values sent with it. */
    public static final class Request {
        public final int operation;
        public String argument;
        public String key;
        public String extra;

        public Request(int operation) {
            this.operation = operation;
        }
    }

    /** The HTTP status of the last request; 0 before the first. */
    public static final class Response {
        public int statusCode;
    }
}
