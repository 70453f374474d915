package app.core;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

/**
 * The MSP update and licence server as the provisioning sees it: the resource of each message
 * type on the server that the MSP configuration names (address, port and file path, from the
 * app's settings), and the encoding of the request parameters.
 */
public final class UpdateClient {
    public final Context info;
    private final PreferenceStore preferenceStore;
    private final MspConfig config;

    public UpdateClient(Context context, PreferenceStore preferenceStore, MspConfig config) {
        this.info = context;
        this.preferenceStore = preferenceStore;
        this.config = config;
    }

    /**
     * The resource of a message type: https://address:port/filePath/type, where type is the
     * message type's name without its "mmt" prefix. The parameters are added by
     * HttpResponseHandler.buildUrl.
     */
    public final String getMessage(MessageType type) {
        if (type == MessageType.mmtAntitheftResponseMessage) {
            // The finder responses go to the address the licence server gave (its responseurl).
            String responseUrl = InfoStore.getInstance(this.info).getString(26);
            if (responseUrl != null && !responseUrl.isEmpty()) {
                return responseUrl;
            }
        }
        String name = type.name();
        if (name.startsWith("mmt")) {
            name = name.substring(3);
        }
        String path = this.config.filePath;
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        return "https://" + this.config.address + ":" + this.config.port + path + name;
    }

    /** The parameters with their values URL-encoded (UTF-8); a null value is left out. */
    public static Hashtable<String, String> encode(Hashtable<String, String> parameters) {
        Hashtable<String, String> encoded = new Hashtable<>();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            try {
                encoded.put(entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                encoded.put(entry.getKey(), entry.getValue());
            }
        }
        return encoded;
    }
}
