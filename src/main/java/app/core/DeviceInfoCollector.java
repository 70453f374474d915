/*
 * Builds a device record with OS, manufacturer, model, screen size, device id, language, timezone
 * and SDK fields, and submits it to a JsonSink when run as a Callable. The device id is read from
 * the key-value store in a checksummed base64 form; when that is missing or fails its check, it
 * comes from android_id or else a random 64-bit hex value and is stored so later runs reuse it.
 * The id is passed through R.TabHelper.sha256Of before it goes into the record.
 */
package app.core;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.telteno.browser.R;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

final class DeviceInfoCollector implements Callable<Object> {
    private final Context context;
    private final JsonSink sink;
    private final KeyValueStore keyValueStore;

    public DeviceInfoCollector(JsonSink sink, KeyValueStore keyValueStore, Context context) {
        this.sink = sink;
        this.keyValueStore = keyValueStore;
        this.context = context;
    }

    // Stored ids are base64 of a CRC32 checksum followed by the id bytes.
    private static String getDeviceIDFromString(String deviceID) {
        // Returns null for null input, strings under 6 chars, bad base64 or a checksum mismatch;
        // e.g. a CRC32 prefix followed by "abc" yields "abc" only when that prefix matches the
        // CRC32 of "abc".
        if (deviceID != null && deviceID.length() >= 6) {
            try {
                byte[] decodeResult = Base64.decode(deviceID, 0);
                // Masking turns the signed int into the unsigned value CRC32.getValue returns, so
                // stored bytes FF FF FF FF compare as 4294967295, not -1.
                long storedChecksum = ByteBuffer.wrap(decodeResult, 0, 4).getInt() & 0xFFFFFFFFL;
                CRC32 crc = new CRC32();
                crc.update(decodeResult, 4, decodeResult.length - 4);
                if (crc.getValue() == storedChecksum) {
                    return new String(decodeResult, 4, decodeResult.length - 4);
                }
            } catch (Exception e) {
                PipelineLog.log("Upstream.CollectDeviceInfoCallable", e.toString());
                PipelineLog.log("Upstream.CollectDeviceInfoCallable", Log.getStackTraceString(e));
            }
        }
        return null;
    }

    @Override
    public final Object call() {
        try {
            JSONObject payload = new JSONObject();
            JSONObject deviceObject = new JSONObject();
            JSONObject osObject = new JSONObject();
            osObject.put("kind", "android");
            osObject.put("version", Build.VERSION.RELEASE);
            osObject.put("name", "Android " + Build.VERSION.RELEASE);
            deviceObject.put("operating_system", osObject);
            deviceObject.put("manufacturer", Build.MANUFACTURER);
            deviceObject.put("model", Build.MODEL);

            JSONObject resolution = new JSONObject();
            WindowManager wm = (WindowManager) this.context.getSystemService("window");
            Display display = wm.getDefaultDisplay();
            // API level 13 and above use getSize; older versions use the width and height getters.
            if (Build.VERSION.SDK_INT >= 13) {
                Point size = new Point();
                display.getSize(size);
                resolution.put("width", size.x);
                resolution.put("height", size.y);
            } else {
                resolution.put("width", display.getWidth());
                resolution.put("height", display.getHeight());
            }
            deviceObject.put("display_resolution", resolution);

            // Reuse the stored id when its checksum holds; otherwise derive a new one and persist
            // it.
            String deviceId = getDeviceIDFromString(this.keyValueStore.getString("", null));
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = Long.toHexString(new SecureRandom().nextLong());
                }
                KeyValueStore store = this.keyValueStore;
                if (TextUtils.isEmpty(deviceId)) {
                    throw new IllegalArgumentException();
                }
                byte[] idBytes = deviceId.getBytes();
                CRC32 crc = new CRC32();
                crc.update(idBytes, 0, idBytes.length);
                // Stored as base64 of the 4-byte big-endian CRC32 followed by the id bytes, the
                // layout getDeviceIDFromString reads; flag 3 is NO_PADDING plus NO_WRAP.
                store.putString("",
                        Base64.encodeToString(
                                ByteBuffer.allocate(idBytes.length + 4)
                                        .putInt((int) crc.getValue())
                                        .put(idBytes)
                                        .array(),
                                3));
            }
            // The record carries only the processed id, never the raw stored value.
            deviceObject.put("device_id", R.TabHelper.sha256Of(deviceId, ""));
            deviceObject.put("language", Locale.getDefault().getLanguage());
            deviceObject.put("timezone", TimeZone.getDefault().getID());
            // Reported as false on every call; no check is made.
            deviceObject.put("rooted", false);
            payload.put("device", deviceObject);

            JSONObject sdkObject = new JSONObject();
            sdkObject.put("version", "0.0.0-SNAPSHOT");
            sdkObject.put("date", "");
            payload.put("sdk", sdkObject);

            this.sink.submit(payload);
        } catch (JSONException e) {
            PipelineLog.log("Upstream.CollectDeviceInfoCallable", e.toString());
            PipelineLog.log("Upstream.CollectDeviceInfoCallable", Log.getStackTraceString(e));
        }

        return null;
    }
}
