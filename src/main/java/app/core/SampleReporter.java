/*
 * Collects detection reports into pending JSON batches keyed by a numeric id and hands them to the
 * upload executor. register must be called for an id first. reportSample then appends one
 * sample-metadata object per detection to that batch's files array, adding package, permission,
 * certificate and manifest data for APK entries. submitReport queues a finished batch for upload.
 * register and reportSample hold the instance lock while they touch pending.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.R;

import com.telteno.ufo.Infection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SampleReporter {

    /**
     * Maps each batch id to an object whose files array receives the samples; entries are never
     * removed here.
     */
    public HashMap<Long, JSONObject> pending;
    private Context context;
    private String filesDir;

    public SampleReporter(Context context) {
        this.context = context;
        this.filesDir = context.getFilesDir().getAbsolutePath();
        this.pending = new HashMap<Long, JSONObject>();
    }

    /**
     * Its kind makes UploadRegistry.buildUrl append "/meta" to the upload endpoint.
     */
    final class ReportRequest implements UploadRegistry.UploadRequest {
        private final JSONObject payload;

        ReportRequest(JSONObject jsonObject) {
            this.payload = jsonObject;
        }

        @Override
        public final JSONObject getPayload() {
            return this.payload;
        }

        @Override
        public final String getKind() {
            return "android_ultralight_sample";
        }
    }

    /**
     * A null or empty set gives an empty array.
     */
    private static JSONArray toJsonArray(Set<String> set) {
        JSONArray jsonArray = new JSONArray();
        if (!(set == null || set.isEmpty())) {
            for (String item : set) {
                jsonArray.put(item);
            }
        }
        return jsonArray;
    }

    private static JSONArray signaturesJson(ApkFile apkFile) {
        JSONArray jsonArray = new JSONArray();
        Set<ApkFile.SignatureInfo> signatures = apkFile.getSignatures();
        if (signatures != null) {
            for (ApkFile.SignatureInfo signatureInfo : signatures) {
                jsonArray.put(signatureInfo.base64);
            }
        }
        return jsonArray;
    }

    /**
     * A JSONException is swallowed, so the returned object holds whatever fields were added before
     * the failure.
     */
    private static JSONObject buildApkInfo(ApkFile apkFile) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mf.packagename", apkFile.getPackageName());
            jsonObject.put("mf.permissions", toJsonArray(apkFile.getPermissions()));
            jsonObject.put("cert", signaturesJson(apkFile));
            jsonObject.put("installer", apkFile.getInstallerPackage());
        } catch (JSONException e) {
            e.getMessage();
        }
        return jsonObject;
    }

    /**
     * Extracts the given entry of the APK into a temporary file and returns its content
     * Base64-encoded, or an empty string if it could not be read.
     */
    private String unpackEntry(ApkFile apkFile, String entryName) {
        // Stays empty when the APK or entry name is missing or any step fails, so callers always
        // get a string.
        String encoded = "";
        if (apkFile != null && !TextUtils.isEmpty(entryName)) {
            String path = apkFile.getPath();
            String[] split = entryName.split("/");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.filesDir);
            stringBuilder.append("/tmp/unpacked_");
            // Only the last path segment names the temporary file: "META-INF/CERT.RSA" becomes
            // filesDir plus "/tmp/unpacked_CERT.RSA".
            stringBuilder.append(split[split.length - 1]);
            String targetPath = stringBuilder.toString();
            FileInputStream fileReader = null;
            try {
                // The target file is read right after this call, so the call must leave the entry
                // at targetPath; any exception ends in the empty catch.
                R.if_.IconCompatParcelizer(path, entryName, targetPath);
                File file = new File(targetPath);
                fileReader = new FileInputStream(file);
                byte[] bytes = ActionModeCallback.StreamReader.readAllBytes(fileReader);
                // Flag 2 is Base64.NO_WRAP, which gives one unbroken line; the temporary file is
                // deleted only when reading and encoding succeeded.
                encoded = Base64.encodeToString(bytes, 2);
                file.delete();
            } catch (Exception e) {
            } finally {
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return encoded;
    }

    /**
     * Returns false if the id is already pending, so an existing batch is never replaced.
     */
    public final boolean register(long id) {
        synchronized (this) {
            if (this.pending.containsKey(id)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("files", new JSONArray());
                this.pending.put(Long.valueOf(id), jsonObject);
                return true;
            } catch (JSONException e) {
                return false;
            }
        }
    }

    /**
     * Returns false when the id was not registered or building the JSON fails; the record's
     * verdict level selects the engine label.
     */
    public final boolean reportSample(long id, Infection infection, FileEntry fileEntry, ScanRecord scanRecord) {
        synchronized (this) {
            JSONObject jsonObject = this.pending.get(Long.valueOf(id));
            if (jsonObject != null) {
                String uuid;
                try {
                    JSONArray files = jsonObject.getJSONArray("files");
                    if (files == null) {
                        return false;
                    }
                    JSONObject sample = new JSONObject();
                    sample.put("type", "samplemeta-v1");
                    if (scanRecord.verdictLevel == ScanEngine.ScanVerdict.VerdictLevel.MIND) {
                        uuid = "Lynx";
                    } else {
                        uuid = "Example Cloud";
                    }
                    sample.put("engine", uuid);
                    sample.put("sha1", fileEntry.getHash());
                    UltralightSettings instance = UltralightSettings.getInstance();
                    // A random UUID is generated on first use and saved in the setting, so later
                    // samples reuse the same value.
                    uuid = instance.getString("ULSETT_z26");
                    if (TextUtils.isEmpty(uuid)) {
                        uuid = UUID.randomUUID().toString();
                        instance.setString("ULSETT_z26", uuid);
                    }
                    sample.put("uuid", uuid);
                    sample.put("test_call", UltralightSettings.getInstance().getBoolean("ULSETT_a4") ? 1 : 0);
                    sample.put("client_os", UltralightDeviceInfo.androidInfo());
                    sample.put("component", UltralightDeviceInfo.sdkInfo());
                    sample.put("fs_product", UltralightDeviceInfo.appInfo(this.context));
                    JSONArray detections = new JSONArray();
                    JSONObject detection = new JSONObject();
                    detection.put("name", infection.name);
                    detection.put("disinfect", "none");
                    detection.put("detected", true);
                    detections.put(detection);
                    sample.put("detections", detections);
                    // APK entries also get the file timestamp, path and hash, plus the Base64
                    // contents of the certificate and manifest entries, each empty when unpacking
                    // fails.
                    if (fileEntry.getType() == FileEntry.Verdict.APK) {
                        ApkFile apkFile = (ApkFile) fileEntry;
                        sample.put("apk", buildApkInfo(apkFile));
                        JSONObject androidFiles = new JSONObject();
                        androidFiles.put("timestamp", new File(apkFile.getPath()).lastModified());
                        androidFiles.put("filename", apkFile.getPath());
                        androidFiles.put("signature", unpackEntry(apkFile, "META-INF/CERT.RSA"));
                        androidFiles.put("sha1", apkFile.getHash());
                        androidFiles.put("manifest", unpackEntry(apkFile, "META-INF/MANIFEST.MF"));
                        sample.put("android_files", androidFiles);
                    }
                    files.put(sample);
                    return true;
                } catch (JSONException e) {
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Returns null when the setting disables uploads, when the batch has no files or no files
     * array, or when the executor rejects the task. UploadRegistry.init must have run first,
     * because the executor it returns is used directly.
     */
    public final Future<Integer> submitReport(JSONObject jsonObject) {
        boolean enabled = UltralightSettings.getInstance().getBoolean("ULSETT_a6");
        Future<Integer> future = null;
        if (!enabled) {
            return null;
        }
        try {
            if (jsonObject.getJSONArray("files").length() > 0) {
                future = UploadRegistry.getExecutor().submit(new ReportRequest(jsonObject));
            }
        } catch (JSONException e) {
        }
        return future;
    }
}
