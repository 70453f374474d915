package app.core;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CredentialsRequest {
    private static int offset = 158;
    private final String authType;
    private final String clientName;
    private final String passwordSha1;
    private final List<DialogHelper> requestApis;
    private final String username;

    public CredentialsRequest(String authType, String clientName, String username, String passwordSha1, List<DialogHelper> requestApis) {
        this.authType = authType;
        this.clientName = clientName;
        this.username = username;
        this.passwordSha1 = passwordSha1;
        this.requestApis = requestApis;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONObject mrApis = new JSONObject();
            for (DialogHelper type : this.requestApis) {
                JSONObject apiVersion = new JSONObject();
                apiVersion.put("version", 1);
                mrApis.put(type.tag, apiVersion);
            }
            json.put("request_apis", mrApis);
            JSONObject crd = new JSONObject();
            crd.put("password_sha1", this.passwordSha1);
            crd.put("username", this.username);
            json.put("credentials", crd);
            json.put("client_name", this.clientName);
            json.put("auth_type", this.authType);
        } catch (JSONException e) {
            e.getMessage();
            char[] cArr = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            decode(cArr, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6, 13 - (ViewConfiguration.getWindowTouchSlop() >> 8), false, View.combineMeasuredStates(0, 0) + 261).intern();
        }
        return json;
    }

    // Shifts each char by delta minus offset, rotates left by rotation and optionally reverses the result.
    private static String decode(char[] chars, int rotation, int length, boolean reverse, int delta) {
        char[] cArr = new char[length];
        int reverseIndex = 0;
        int index = 0;
        while (index < length) {
            cArr[index] = (char) (chars[index] + delta);
            cArr[index] = (char) (cArr[index] - offset);
            index++;
        }
        if (!(rotation <= 0)) {
            char[] copy = new char[length];
            System.arraycopy(cArr, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, cArr, tail, rotation);
            System.arraycopy(copy, rotation, cArr, 0, tail);
        }
        if (reverse) {
            char[] reversed = new char[length];
            while (reverseIndex < length) {
                reversed[reverseIndex] = cArr[(length - reverseIndex) - 1];
                reverseIndex++;
            }
            cArr = reversed;
        }
        return new String(cArr);
    }
}
