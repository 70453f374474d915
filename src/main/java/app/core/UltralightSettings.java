/*
 * Stores app settings in a private SharedPreferences file, using a fixed map of known keys whose
 * default values also set each key's type. The typed getters throw for unknown keys or keys whose
 * default has a different type. They fall back to the default when the key is absent or stored as
 * another type. The setters write and commit only when the value changes, then call that key's
 * listeners. String settings pass through an AesCipher built from the device ANDROID_ID and
 * package name. On construction the singleton re-encrypts the listed string keys once, recorded by
 * a marker value. If any listed key then fails to decrypt, it removes them all.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.telteno.ufo.SettingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UltralightSettings {
    /**
     * Callback for one key, called after a successful commit with the new value (the plaintext for
     * strings).
     */
    public interface SettingListener {
        void onSettingChanged(String key, Object newValue);
    }

    public final SharedPreferences prefs;
    /**
     * Registry of known keys; a key is settable only if present here, and the class of its default
     * decides which typed getter accepts it.
     */
    public final Map<String, Object> defaults;
    /**
     * The known keys with the values kept in memory (the defaults map itself).
     */
    public final Map<String, Object> values;
    /**
     * Per-key listener lists, read and changed only while holding the instance lock.
     */
    private final Map<String, List<SettingListener>> listeners;
    private static UltralightSettings instance;

    private AesCipher cipher = null;

    /**
     * String keys that the one-time migration re-encrypts and that are removed together when any
     * of them cannot be decrypted; every one has a String default.
     */
    private static final String[] ENCRYPTED_KEYS = {"ULSETT_z13", "ULSETT_z14", "ULSETT_z16", "ULSETT_z18", "ULSETT_z19", "ULSETT_z23", "ULSETT_z26", "ULSETT_z28", "ULSETT_z36", "ULSETT_z37", "ULSETT_z39"};
    /**
     * Marker read straight from prefs; it is not in defaults, so getLong(Z24) would throw
     * SettingException.
     */
    private static final String Z24 = "ULSETT_z24";

    private UltralightSettings(Context context) {
        prefs = context.getSharedPreferences("UltralightPrefs", Context.MODE_PRIVATE);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The cipher must exist before the migration and decrypt check below, which both use it.
        cipher = new AesCipher(androidId, context.getPackageName());

        defaults = new HashMap<>();
        values = defaults;
        defaults.put("ULSETT_a1", false);
        defaults.put("ULSETT_a2", false);
        defaults.put("ULSETT_a3", true);
        defaults.put("ULSETT_a4", false);
        defaults.put("ULSETT_a10", true);
        defaults.put("ULSETT_a8", false);
        defaults.put("ULSETT_a7", true);
        defaults.put("ULSETT_a9", true);
        defaults.put("ULSETT_a5", true);
        defaults.put("ULSETT_a6", true);
        defaults.put("ULSETT_a11", false);
        defaults.put("ULSETT_a12", false);
        defaults.put("ULSETT_a13", false);
        defaults.put("ULSETT_a14", true);
        defaults.put("ULSETT_a15", false);
        defaults.put("ULSETT_a16", false);
        defaults.put("ULSETT_a17", true);
        defaults.put("ULSETT_a18", true);

        defaults.put("ULSETT_z1", true);
        defaults.put("ULSETT_z2", true);
        defaults.put("ULSETT_z13", "");
        defaults.put("ULSETT_z14", "");
        defaults.put("ULSETT_z16", "");

        defaults.put("ULSETT_z17", 0L);
        defaults.put("ULSETT_z20", 0L);

        defaults.put("ULSETT_z18", "{ }");
        defaults.put("ULSETT_z19", "");
        defaults.put("ULSETT_z21", true);
        defaults.put("ULSETT_z22", 0L);
        defaults.put("ULSETT_z23", "{ }");
        defaults.put("ULSETT_z26", "");
        defaults.put("ULSETT_z27", 0L);
        defaults.put("ULSETT_z28", "");
        defaults.put("ULSETT_z29", 0L);
        defaults.put("ULSETT_z30", 0L);
        defaults.put("ULSETT_z31", 0L);
        defaults.put("ULSETT_z32", 5L);
        defaults.put("ULSETT_z33", false);
        defaults.put("ULSETT_z36", "");
        defaults.put("ULSETT_z37", "");
        defaults.put("ULSETT_z38", 0);
        defaults.put("ULSETT_z39", "");
        defaults.put("ULSETT_z40", false);

        listeners = new HashMap<>();

        // An absent marker reads as -1, so the first run always migrates; after it, the stored 2
        // skips this step.
        if(prefs.getLong(Z24, -1L) != 2){
            migrateEncryptedValues();
        }

        if(!canDecryptAll()){
            clearEncryptedValues();
        }
    }

    public static synchronized UltralightSettings getInstance() {
        return getInstance(UltraLightScanner.appContext);
    }

    public static UltralightSettings fromContext(Context context) {
        return getInstance(context);
    }

    /**
     * The context from the first call builds the instance; contexts passed in later calls are
     * ignored.
     */
    public static synchronized UltralightSettings getInstance(Context context) {
        if (instance == null) {
            instance = new UltralightSettings(context);
        }
        return instance;
    }


    /**
     * Duplicates are kept, so a listener added twice for a key is called twice per change.
     */
    public final void addListener(String key, SettingListener listener) {
        synchronized (this) {
            if (listeners.containsKey(key)) {
                listeners.get(key).add(listener);
            } else {
                List<SettingListener> list = new ArrayList<>();
                list.add(listener);
                listeners.put(key, list);
            }
        }
    }

    public final void notifyListeners(String key, Object newValue) {
        List<SettingListener> snapshot;
        synchronized (this) {
            List<SettingListener> list = listeners.get(key);
            if (list == null) {
                return;
            }
            // The list is copied under the lock so callbacks run unlocked and may add listeners
            // without changing the list being iterated.
            snapshot = new ArrayList<>(list);
        }
        for (SettingListener listener : snapshot) {
            listener.onSettingChanged(key, newValue);
        }
    }

    /**
     * A value stored under this key with another type raises ClassCastException, which is turned
     * into the default here.
     */
    private int getIntOrDefault(String key, int defaultValue){
        try{
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException ignored){
            return defaultValue;
        }
    }

    private long getLongOrDefault(String key, long defaultValue) {
        try {
            return prefs.getLong(key, defaultValue);
        } catch (ClassCastException ignored) {
            return defaultValue;
        }
    }

    private boolean getBooleanOrDefault(String key, boolean defaultValue){
        try{
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException ignored) {
            return defaultValue;
        }
    }

    /**
     * Returns the default when the key is absent or holds a non-string. Other exceptions from
     * cipher.decrypt are not caught here, which canDecryptAll relies on.
     */
    private String getDecryptedString(String key, String defaultValue) {
        String decrypted = defaultValue;
        try {
            if(prefs.contains(key)){
                String encrypted = prefs.getString(key, defaultValue);
                if (encrypted != defaultValue) {
                    decrypted = cipher.decrypt(encrypted);
                }
            }
        } catch (ClassCastException ignored) {
        }
        return decrypted;
    }

    /**
     * For example getString("ULSETT_a1") throws, because that key's default is a Boolean.
     */
    public final String getString(String key) {
        if (!defaults.containsKey(key) || !(defaults.get(key) instanceof String)) {
            throw new SettingException("Unknown setting " + key);
        } else {
            return getDecryptedString(key, (String) defaults.get(key));
        }
    }

    /**
     * Checks only that the key is known, not that its default is a String. The plaintext is
     * encrypted before being compared with the stored string, so a write happens only when the
     * ciphertext differs.
     */
    public final boolean setString(String key, String value) {
        if (!defaults.containsKey(key)) {
            return false;
        } else {
            boolean success = true;
            String encrypted = cipher.encrypt(value);
            if (!encrypted.equals(prefs.getString(key, null))) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, encrypted);
                success = editor.commit();
                if (success) {
                    notifyListeners(key, value);
                }
            }
            return success;
        }
    }

    public final boolean getBoolean(String key){
        if (!defaults.containsKey(key) || !(defaults.get(key) instanceof Boolean)) {
            throw new SettingException("Unknown setting " + key);
        } else {
            return getBooleanOrDefault(key, (Boolean) defaults.get(key));
        }
    }

    /**
     * Returns false for null or unknown keys. It throws SettingException, through getBoolean, for
     * a known key whose default is not a Boolean.
     */
    public final boolean setBoolean(String key, boolean value){
        if (key == null || !defaults.containsKey(key)) {
            return false;
        } else {
            boolean success = true;
            // Comparing with the current value (stored or default) skips the commit and the
            // listeners when nothing changes.
            if (getBoolean(key) != value) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(key, value);
                success = editor.commit();
                if (success) {
                    notifyListeners(key, value);
                }
            }
            return success;
        }
    }

    public final long getLong(String key) {
        if (!defaults.containsKey(key) || !(defaults.get(key) instanceof Long)) {
            throw new SettingException("Unknown setting " + key);
        } else {
            return getLongOrDefault(key, (Long) defaults.get(key));
        }
    }

    /**
     * As with setBoolean, the getLong comparison throws for a known key whose default is not a
     * Long.
     */
    public final boolean setLong(String key, long value) {
        if (!defaults.containsKey(key)) {
            return false;
        } else {
            boolean success = true;
            if (getLong(key) != value) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(key, value);
                success = editor.commit();
                if (success) {
                    notifyListeners(key, value);
                }
            }
            return success;
        }
    }

    public final boolean readBoolean(String key) {
        return getBoolean(key);
    }

    /**
     * Because values is the defaults map, this adds or replaces a default. A new key becomes
     * settable, and its value fixes the type and fallback the getters use.
     */
    public final void cache(String key, Object value) {
        values.put(key, value);
    }

    public final boolean isValid(String key) {
        return key != null && defaults.containsKey(key);
    }

    /**
     * Among the listed defaults only ULSETT_z38 is an Integer, so it is the only one of them this
     * accepts without getInt throwing.
     */
    public final boolean setInt(String key, int value) {
        if (!defaults.containsKey(key)) {
            return false;
        } else {
            boolean success = true;
            if (getInt(key) != value) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(key, value);
                success = editor.commit();
                if (success) {
                    notifyListeners(key, value);
                }
            }
            return success;
        }
    }

    public final int getInt(String key) {
        if (!defaults.containsKey(key) || !(defaults.get(key) instanceof Integer)) {
            throw new SettingException("Unknown setting " + key);
        } else {
            return getIntOrDefault(key, (Integer) defaults.get(key));
        }
    }

    /**
     * Each present key gets its own commit, and the stored plain value is replaced by its
     * encryption. The marker is written only after the loop finishes.
     */
    private void migrateEncryptedValues() {
        for (int i = 0; i < ENCRYPTED_KEYS.length; i++) {
            if (prefs.contains(ENCRYPTED_KEYS[i])) {
                String unencrypted = prefs.getString(ENCRYPTED_KEYS[i], (String) defaults.get(ENCRYPTED_KEYS[i]));
                if (unencrypted != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(ENCRYPTED_KEYS[i], cipher.encrypt(unencrypted));
                    editor.commit();
                }
            }
        }

        //success
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(Z24, 2);
        editor.commit();
    }

    /**
     * Tries each listed key in order and stops at the first exception. For example, if the stored
     * ciphertext was made under a different ANDROID_ID and decrypt throws, this returns false.
     */
    private boolean canDecryptAll() {
        for (int i = 0; i < ENCRYPTED_KEYS.length; i++) {
            try {
                getDecryptedString(ENCRYPTED_KEYS[i], "");
            } catch (Exception e) {
                e.getMessage();
                return false;
            }
        }

        return true;
    }

    // reset all encrypted values if cannot decrypt
    private void clearEncryptedValues() {
        // All removals go through one editor, so they are committed together; the getters then
        // return the defaults for these keys.
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < ENCRYPTED_KEYS.length; i++) {
            editor.remove(ENCRYPTED_KEYS[i]);
        }
        editor.commit();
    }

    /** getInstance() under the name the telemetry report calls. */
    public static UltralightSettings instance() {
        return getInstance();
    }

    /** getString under the name the telemetry report calls. */
    public final String get(String key) {
        return getString(key);
    }

    /** setString under the name TelemetryManager calls. */
    public final boolean putString(String key, String value) {
        return setString(key, value);
    }

    /** setString under the name the telemetry report calls. */
    public final boolean put(String key, String value) {
        return setString(key, value);
    }
}
