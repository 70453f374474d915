package o;

import app.core.Callback4;
import app.core.Key;
import app.core.SecureFile;
import app.core.TokenCipher;
import app.core.TokenCipherProvider;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.internal.Primitives;
import android.content.Context;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Base class for the preferences data structure.
 *
 * All its content is kept in memory while the program runs. The data in settings is persisted
 * to just one file made of a serialized map in json of Integer key identifier to value json strings,
 * optionally encrypted.
 *
 * Values are serialized into json unless they are already given as strings during the put flow.
 */
public class BasePreferences<T extends Key> {
    /**
     * Directory where the file is saved
     */
    private final File settingsDir;
    /**
     * Internal stored data
     */
    private volatile Map<Integer, String> cache;
    /**
     * Used for notifying listeners of changes when a batch is closed
     */
    private volatile ArrayList<T> batch;
    /**
     * Current batch edit level
     */
    private volatile int batchDepth;
    /**
     * Application's context
     */
    private final Context context;
    /**
     * File name to use for the preferences file
     */
    private final String fileName;
    /**
     * Default values for the preferences object. They will be read that way if they are not set.
     */
    private final Map<T, Object> defaults;
    /**
     * List of preference listeners
     */
    private final ArrayList<Callback4> listeners = new ArrayList<>();
    /**
     * Json serializer for converting values from their class into json and back.
     */
    public final Gson gson;
    {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("");
        builder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        gson = builder.create();
    }
    /**
     * Whether values are encrypted when they are saved
     */
    private final boolean encrypted;
    /**
     * Cypher used to encrypt data for this preferences file if it needs to run encrypted
     */
    private final TokenCipher cipher;
    /**
     * Lock object guarding the stored data and the file
     */
    private final Object lock = new Object();
    /**
     * Cleans up all the preferences content
     * @param context Application's context
     */
    public static void clear(Context context) {
        File settingsDir = new File(context.getFilesDir(), "settings");
        if (settingsDir.exists() && settingsDir.isDirectory()) for (File file : settingsDir.listFiles()) {
            file.delete();
        }
    }
    /**
     * Creates a new preferences with a name using the default location
     * @param context Application's context
     * @param prefsName default preferences file
     */
    public BasePreferences(final Context context, final String prefsName) {
        this(context, prefsName, null, true);
    }

    /**
     * Constructor
     * @param context Application's context
     * @param prefsName default preferences file
     * @param val Map of value defaults. Key types
     */
    public BasePreferences(final Context context, final String prefsName, final Map<T, Object> val) {
        this(context, prefsName, val, true);
    }

    /**
     * Constructor
     * @param context Application's context
     * @param prefsName default preferences file
     * @param val Map of value defaults. Key types
     * @param encrypted encrypts values when they are to be saved
     */
    private BasePreferences(final Context context, final String prefsName, final Map<T, Object> val, final Boolean encrypted) {
        synchronized(lock) {
            this.context = context;
            fileName = prefsName;
            settingsDir = new File(this.context.getFilesDir(), "settings");
            if (!settingsDir.exists()) {
                settingsDir.mkdir();
            }
            if (val == null) {
                defaults = new HashMap<>();
            } else {
                defaults = val;
            }
            this.encrypted = encrypted;
            if (this.encrypted) {
                cipher = TokenCipherProvider.get(context);
            } else {
                cipher = null;
            }
            cache = loadCache();
        }
    }

    /**
     * Begins a batch operation. Used for when we want to save many keys at once or notify
     * listeners of changes in many keys at once as a batch is closed.
     */
    public final void beginBatch() {
        synchronized (lock) {
            batchDepth++;
            if (batchDepth == 1) {
                batch = new ArrayList<>();
            }
        }
    }

    /**
     * Flushes the current batch operation and notifies of settings changes if any happened
     */
    public final void flush() {
        ArrayList<T> batch = endBatch();
        if (!(batch == null)) {
            Iterator iterator = batch.iterator();
            while(iterator.hasNext()) {
                T k = (T) iterator.next();
                notifyListeners(k);
            }
        }
    }
    /**
     * Checks if the data structure is currently being edited in batch
     * @return true if it is in batch, false otherwise
     */
    private Boolean isInBatch() {
        synchronized (lock) {
            return batchDepth > 0;
        }
    }
    /**
     * Reloads the stored data from the file
     */
    public final void reload() {
        synchronized (lock) {
            cache = loadCache();
        }
    }
    /**
     * Deletes the preferences file and empties the stored data
     */
    public void clear() {
        synchronized (lock) {
            File therefile = new File(settingsDir, fileName);
            therefile.delete();
            cache = new HashMap<>();
        }
    }
    /**
     * Stores a property into this object
     * @param key setting to store
     * @param value value to store
     * @param <R> Type of object
     */
    public final <R> void put(T key, R value, Class<R> cls) {
        if (value == null) {
            putString(key, (String)null);
            return;
        }
        String str = value instanceof String ? (String)value : gson.toJson(value, cls);
        putString(key, str);
    }

    /**
     * Stores a property into this object
     * @param key setting to store
     * @param value value to store
     * @param <R> Type of object
     */
    public final <R> void put(T key, R value, Type type) {
        if (value == null) {
            putString(key, (String) null);
            return;
        }
        String str = value instanceof String ? (String)value : gson.toJson(value, type);
        putString(key, str);
    }

    /**
     * Stores a string property into this object
     * @param value value to store
     */
    public final void putLongString(T key, String value) {
        putString(key, value);
    }

    /**
     * Stores a integer property into this object
     * @param key setting to store
     * @param value integer value to store
     */
    public final void putInt(T key, int value) {
        String str = gson.toJson(value, int.class);
        putString(key, str);
    }

    /**
     * Stores a long property into this object
     * @param key setting to store
     * @param value long value to store
     */
    public final void putLong(T key, long value) {
        String str = gson.toJson(value, long.class);
        putString(key, str);
    }

    /**
     * Stores a boolean property into this object
     * @param key setting to store
     * @param value boolean value to store
     */
    public final void putBoolean(T key, boolean value) {
        String str = gson.toJson(value, boolean.class);
        putString(key, str);
    }

    /**
     * Stores a date property into this object
     * @param key setting to store
     * @param date value to store
     */
    public final void putDate(T key, Date date) {
        String str = date != null ? dateFormat.get().format(date) : null;
        putString(key, str);
    }

    /**
     * Stores many settings in a single round
     * @param entries Entries to be stored
     */
    public final void putAll(Map<T, Object> entries) {
        ArrayList<T> batch;
        synchronized (lock) {
            beginBatch();
            try {
                for (Map.Entry e: entries.entrySet()) {
                    Object value = e.getValue();
                    if (value instanceof Date) {
                        Date date = (Date)value;
                        putDate((T)e.getKey(), date);
                    } else {
                        put((T)e.getKey(), value, value != null ? value.getClass() : null);
                    }
                }
                batch = endBatch();
            } catch (Throwable error) {
                // Cancels the batch and reloads the stored data from the file
                synchronized (lock) {
                    if (batchDepth != 1) {
                        throw new UnsupportedOperationException("cancelBatchEdit");
                    }
                    batchDepth = 0;
                    BasePreferences.this.batch.clear();
                    cache = loadCache();
                }
                throw error;
            }
        }
        if (batch != null) {
            for(T key: batch) {
                notifyListeners(key);
            }
        }
    }

    /**
     * Obtains a string value from this object.
     * @param key property to be retrieved
     * @return Value of this key
     */
    public final String getString(T key) {
        try {
            return lookupString(key);
        } catch(Exception e) {
            decode(new char[]{}).intern();
            return null;
        }
    }

    /**
     * Obtains an integer value of a property of this object
     * @param key property to be retrieved
     * @return value of this key, 0 if not set
     */
    public final int getInt(T key) {
        try {
            String s = lookupString(key);
            if (s != null) {
                Object value = gson.fromJson(new StringReader(s), int.class);
                return ((Integer) Primitives.wrap(int.class).cast(value)).intValue();
            }
        } catch(Exception e) {
            decode(new char[]{}).intern();
        }
        return 0;
    }

    /**
     * Obtains a long value of a property of this object
     * @param key property to be retrieved
     * @return value of this key, 0 if not set
     */
    public final long getLong(T key) {
        try {
            String s = lookupString(key);
            if (s != null) {
                Object value = gson.fromJson(new StringReader(s), long.class);
                return ((Long) Primitives.wrap(long.class).cast(value)).longValue();
            }
        } catch(Exception e) {
            decode(new char[]{}).intern();
        }
        return 0;
    }

    /**
     * Obtains a boolean value of a property of this object
     * @param key property to be retrieved
     * @return value of this key, false if not set
     */
    public final Boolean getBoolean(T key) {
        try {
            String s = lookupString(key);
            if (s != null) {
                Object value = gson.fromJson(new StringReader(s), Boolean.class);
                return (Boolean) Primitives.wrap(Boolean.class).cast(value);
            }
        } catch(Exception e) {
            decode(new char[]{}).intern();
        }
        return false;
    }

    /**
     * Obtains a Date value of a property of this object
     * @param key property to be retrieved
     * @return value of this key, the epoch if not set
     */
    public final Date getDate(T key) {
        try {
            String s = lookupString(key);
            if (s != null) {
                return dateFormat.get().parse(s);
            }
        } catch(Exception e) {
            decode(new char[]{}).intern();
        }
        return epoch;
    }

    /**
     * Obtains an object value of a property of this object
     * @param key property to be retrieved
     * @return value of this key, null if not set
     */
    public final <R> R getObject(T key, Class<R> type) {
        try {
            String s = lookupString(key);
            if (s != null) {
                Object value = gson.fromJson(new StringReader(s), type);
                return Primitives.wrap(type).cast(value);
            }
        } catch(Exception e) {
            decode(new char[]{}).intern();
        }
        return null;
    }

    /**
     * Obtains an object value of a property of this object
     * @param key property to be retrieved
     * @return value of this key, null if not set
     */
    public final <R> R getObject(T key, Type type) {
        try {
            String s = lookupString(key);
            if (s != null) {
                return gson.fromJson(new StringReader(s), type);
            }
        } catch(Exception e) {
            decode(new char[]{}).intern();
        }
        return null;
    }

    /**
     * Registers a callback to be invoked when a change to a property is made.
     * This registered callback will be notified after the change is stored.
     * @param cb Callback to register
     */
    public final boolean addListener(Callback4 cb) {
        synchronized (lock) {
            if (listeners.contains(cb)) return false;
            return listeners.add(cb);
        }
    }

    /**
     * De registers a callback when a change to a property is made.
     * @param cb Callback to de-register
     */
    public final boolean removeListener(Callback4 cb) {
        synchronized (lock) {
            return listeners.remove(cb);
        }
    }
    /**
     * Static function that checks if every key has different identifiers. If one specifies
     * the same key twice while it should be unique then the stored values overwrite each other.
     *
     * @param array list of keys to investigate
     * @return true if no two keys are the same, false otherwise
     */
    protected static boolean allUnique(Key[] array) {
        HashSet<Integer> ids = new HashSet<>();
        boolean duplicateFound = false;
        for (Key k : array) {
            int id = k.getId();
            if (ids.contains(id)) {
                duplicateFound = true;
                break;
            }
            ids.add(id);
        }
        return !duplicateFound;
    }

    private void notifyListeners(T key) {
        ArrayList<Callback4> listeners;
        synchronized (lock) {
            listeners = new ArrayList<>(BasePreferences.this.listeners);
        }
        for (Callback4 cb : listeners) {
            try {
                cb.onPreferenceChanged(key);
            } catch(Exception e) {
                decode(new char[]{}).intern();
            }
        }
    }

    private Map<Integer, String> loadCache() {
        try {
            File settingsFile = new File(settingsDir, fileName);
            SecureFile file = new SecureFile(settingsFile);
            byte[] raw = file.read();
            if (raw == null) {
                return new HashMap<>();
            }
            if (encrypted) {
                raw = cipher.decrypt(raw);
                if ((raw == null ? 0 : raw.length) == 0) {
                    return new HashMap<>();
                }
            }
            String json = new String(raw);
            decode(new char[]{}).intern();
            decode(new char[]{}).intern();
            final Type hashMapToken = new StringMapType().getType();
            final Map<Integer, String> map = gson.fromJson(new StringReader(json), hashMapToken);
            return map != null ? map : new HashMap<>();
        } catch(Exception e) {
            decode(new char[]{}).intern();
        }
        return new HashMap<>();
    }

    private void saveCache(Map<Integer, String> cache) {
        final String json = cache != null ? gson.toJson(cache, cache.getClass()) : gson.toJson(JsonNull.INSTANCE);
        byte[] data = encrypted ? cipher.encrypt(json.getBytes()) : json.getBytes();
        File settingsFile = new File(settingsDir, fileName);
        SecureFile file = new SecureFile(settingsFile);
        file.write(data);
        decode(new char[]{}).intern();
        decode(new char[]{}).intern();
    }

    public final void putString(T key, String value) {
        Boolean notify = null;
        synchronized (lock) {
            cache.put(key.getId(), value);
            if (!isInBatch()) {
                saveCache(cache);
                notify = true;
            } else {
                if (!batch.contains(key)) {
                    batch.add(key);
                }
            }
        }
        if (notify != null) {
            notifyListeners(key);
        }
    }

    private String lookupString(T key) {
        Integer id = key.getId();
        synchronized (lock) {
            if (cache.containsKey(id)) {
                return cache.get(id);
            }
            if (defaults.containsKey(key)) {
                Object val = defaults.get(key);
                if (val instanceof String) {
                    return (String)val;
                }
                if (val instanceof Date) {
                    Date date = (Date)val;
                    return dateFormat.get().format(date);
                }
                String json = null;
                if (val != null) {
                    json = val == null ? gson.toJson(JsonNull.INSTANCE) : gson.toJson(val, val.getClass());
                }
                return json;
            }
            return null;
        }
    }

    private ArrayList<T> endBatch() {
        ArrayList<T> batch = null;
        synchronized (lock) {
            batchDepth--;
            if (batchDepth < 0) {
                throw new UnsupportedOperationException("endBatchEdit");
            }
            if (batchDepth == 0) {
                saveCache(cache);
                batch = new ArrayList<>(BasePreferences.this.batch);
                BasePreferences.this.batch.clear();
            }
        }
        return batch;
    }

    /**
     * Decodes an obfuscated string
     */
    private static String decode(char[] arg) {
        if (arg.length == 0) return "";
        int local = ((int) arg[0]);
        char[] charArray = new char[arg.length - 1];
        int index = 1;
        while(index < arg.length) {
            charArray[index - 1] = ((char)(((int)(local * index) ^ ((int) arg[index])) ^ ((int) decodeKey)));
            ++index;
        }
        return new String(charArray);
    }

    /**
     * Key used by the string decoder
     */
    private static long decodeKey;

    static {
        initDecodeKey();
    }

    static void initDecodeKey() {
        decodeKey = 816300383443904145L;
    }

    /**
     * Date format used to store dates as strings
     */
    public final static ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
        @Override
        protected final DateFormat initialValue() {
            return new SimpleDateFormat("", Locale.US);
        }
    };
    /**
     * Epoch date
     */
    private static Date epoch = new Date(0);
}
