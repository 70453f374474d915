package app.core;

import org.json.JSONObject;

/** The device activation's login: the activation token and the JSON objects it came with. */
public final class DeviceActivation {
    private DeviceActivation() {
    }

    public interface LoginOptions {
        String getActivationToken();

        JSONObject getFirstObject();

        JSONObject getSecondObject();
    }
}
