/*
 * Keeps a user profile LiveData in step with the sub-profile setting of a SettingsStore. invoke
 * registers the settings' sub-profile LiveData as a source of the inherited MediatorLiveData
 * result, using a UserTypeObserver that turns each Boolean into a UserProfile. onCleared removes
 * that observer from the settings LiveData and then runs the base cleanup. The static accessors
 * getAppSettings and getUserLiveData let the observer reach the private store and result. profile
 * is the same object as result.
 */
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import androidx.lifecycle.Observer;

/**
 * Provides the current user's profile type by observing the sub-profile setting of the
 * app settings.
 *
 * @param appSettings  app settings from which the information is taken from
 *
 */
public final class UserTypeController extends ObservableTask {
    /** The current user profile; the same LiveData as result. */
    public final MediatorLiveData profile = this.result;
    /**
     * Supplies both the sub-profile flag watched by invoke and the profile name that the observer
     * reads through getAppSettings.
     */
    private final SettingsStore appSettings;

    /**
     * Created once and reused, so the instance passed to addSource is the same one that onCleared
     * hands to removeObserver; a fresh observer would not match.
     */
    private final Observer<Boolean> observer;

    public UserTypeController(SettingsStore appSettings) {
        super();
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.appSettings = appSettings;
        // Hands this controller to the observer so that its callbacks can reach result and
        // appSettings.
        this.observer = ((Observer)(new UserTypeObserver(this)));
    }

    /**
     * MediatorLiveData.addSource ignores a repeat registration with the same observer, but throws
     * IllegalArgumentException if the source was already added with a different one. Sources are
     * only observed while result itself has active observers.
     */
    @Override
    public final void invoke(Object parameters) {
        int i = writeSeq + 77;
        readSeq = i % 128;
        if (i % 2 != 0) {
            Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
            buildLabel(new char[]{}).intern();
            this.result.addSource(this.appSettings.getSubProfile(), this.observer);
            int length = ((Object[]) null).length;
        } else {
            Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
            buildLabel(new char[]{}).intern();
            this.result.addSource(this.appSettings.getSubProfile(), this.observer);
        }

    }

    /**
     * Detaches the shared observer from the settings' sub-profile LiveData before the base cleanup
     * runs.
     */
    @Override
    public final void onCleared() {
        int i = readSeq + 17;
        writeSeq = i % 128;
        int i1 = i % 2;
        this.appSettings.getSubProfile().removeObserver(this.observer);
        super.onCleared();
        int i2 = readSeq + 123;
        writeSeq = i2 % 128;
        int i3 = i2 % 2;
    }

    private static long key;
    private static int readSeq;
    private static int writeSeq = 1;

    static {
        initKey();
        int i = writeSeq + 123;
        readSeq = i % 128;
        int i1 = i % 2;
    }

    /**
     * Cipher2.decode yields an array whose first four characters feed the mixing through index % 4
     * and are left out of the returned string. The array needs at least four characters, or the
     * String constructor throws StringIndexOutOfBoundsException.
     */
    private static String buildLabel(char[] encoded) {
        int i = writeSeq + 65;
        readSeq = i % 128;
        int i1 = i % 2;
        char[] chars = Cipher2.decode(key, encoded);
        int index = 4;

        while (index < chars.length) {
            int i2 = readSeq + 103;
            writeSeq = i2 % 128;
            if (i2 % 2 == 0) {
                int next = index + 3;
                long combined = chars[index] | chars[next];
                chars[index] = (char) (combined | (long) next / key);
                index += 11;
            } else {
                // Character i becomes itself XOR the prefix character at i % 4 XOR (i - 4) * key,
                // truncated to char. For example, index 5 mixes with prefix character 1 and 1 *
                // key.
                chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * key);
                ++index;
            }

            int i3 = readSeq + 73;
            writeSeq = i3 % 128;
            int i4 = i3 % 2;
        }

        return new String(chars, 4, chars.length - 4);
    }

    static void initKey() {
        key = -4412602697659695209L;
    }

    /**
     * Thread factory that wraps each runnable in RunnableWrapper, lets the default factory build
     * the thread, and gives every thread from one instance the same fixed name.
     */
    public static final class NamedThreadFactory implements ThreadFactory {
        private ThreadFactory delegate;
        private String name;

        private NamedThreadFactory() {
        }

        /**
         * The byte argument only selects this public overload, which forwards to the private
         * constructor that rejects a null name.
         */
        public NamedThreadFactory(String name, byte ignored) {
            this(name);
        }

        private NamedThreadFactory(String name) {
            this.delegate = Executors.defaultThreadFactory();
            if (name == null) {
                throw new NullPointerException("Name must not be null");
            } else {
                this.name = name;
            }
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = this.delegate.newThread(new RunnableWrapper(runnable, 0));
            // Every thread from this instance gets the identical name, so thread dumps cannot tell
            // them apart by name.
            thread.setName(this.name);
            return thread;
        }
    }

    /**
     * Static accessor through which UserTypeObserver reads the private settings store of a given
     * controller.
     */
    public static final SettingsStore getAppSettings(UserTypeController controller) {
        int i = readSeq + 77;
        writeSeq = i % 128;
        int i1 = i % 2;
        SettingsStore settings = controller.appSettings;
        int i2 = readSeq + 125;
        writeSeq = i2 % 128;
        int i3 = i2 % 2;
        return settings;
    }

    /**
     * Returns the controller's result, the same MediatorLiveData that is exposed as profile, so
     * the observer can publish into it.
     */
    public static final MediatorLiveData getUserLiveData(UserTypeController controller) {
        int i = writeSeq + 107;
        readSeq = i % 128;
        int i1 = i % 2;
        MediatorLiveData<AsyncResult<UserProfile>> data = controller.result;
        int i2 = readSeq + 39;
        writeSeq = i2 % 128;
        int i3 = i2 % 2;
        return data;
    }
}
