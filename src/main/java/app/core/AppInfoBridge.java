/*
 * Gives JavaScript in a WebView data about installed packages, and hands each result back through
 * a Handler to the thread that built the bridge. The constructor builds a package registry, then
 * queues a job on a single-thread executor. That job serializes every package except this app's
 * own into one JSON object keyed by package hash, and message 667 stores the string for
 * getAppInfo. getAppIcon queues a lookup on the same executor, and message 666 delivers its result
 * into requestLiveData. Jobs run in the order they were queued, so icon lookups queued after
 * construction run after the JSON build.
 */
package app.core;

import com.google.gson.JsonObject;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppInfoBridge implements Handler.Callback {
    private static int seedA = 1;
    private static long keyLong = 2795434951002011048L;
    private static int seedB = 0;

    /**
     * Created in the constructor; it runs one job at a time in the order submitted, and getAppIcon
     * does nothing while it is null.
     */
    ExecutorService executor;
    /**
     * Bound to the Looper of the constructing thread, so handleMessage and both LiveData writes
     * run on that thread.
     */
    private Handler handler;
    /**
     * JSON of installed packages, null until message 667 has been handled, so an early getAppInfo
     * call gets null.
     */
    private String appInfo;

    /**
     * Receives icon results; handleMessage skips the update when this is null.
     */
    MutableLiveData<PackageInfo2> requestLiveData;
    private BrowsingSettings.PackageRegistry registry;

    /** requestLiveData under the name the safe login view model clears it by. */
    final MutableLiveData<PackageInfo2> getLiveData() {
        return requestLiveData;
    }

    final void setLiveData(MutableLiveData<PackageInfo2> liveData) {
        this.requestLiveData = liveData;
    }

    /**
     * Static accessor through which the anonymous Runnables reach the private handler; the seed
     * arithmetic only changes the static counters.
     */
    static Handler handlerOf(AppInfoBridge bridge) {
        int a = seedA + 105;
        seedB = a % 128;
        int mod2 = a % 2;
        Handler handler = bridge.handler;
        try {
            int b = seedB + 41;
            seedA = b % 128;
            int mod2b = b % 2;
        } catch (Exception e) {
            throw e;
        }
        return handler;
    }


    /**
     * Runs on the thread that invokes the JavaScript interface and returns at once; the registry
     * lookup runs on the executor and the result arrives later as message 666, not as a return
     * value.
     */
    @JavascriptInterface
    public final void getAppIcon(String packageName, String name) {
        int a = seedA + 17;
        seedB = a % 128;
        int mod2 = a % 2;
        ExecutorService executor = this.executor;
        if (executor != null) {
            executor.submit(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    PackageDetails packageDetails = registry.packages.get(packageName);
                    // An unknown package still produces a PackageInfo2, with a null icon.
                    String material = packageDetails != null ? packageDetails.getIcon() : null;
                    PackageInfo2 params = new PackageInfo2(packageName, name, material);
                    // Both handlerOf calls return the same handler, so the message is created for
                    // that handler and sent through it.
                    handlerOf(AppInfoBridge.this).sendMessage(Message.obtain(handlerOf(AppInfoBridge.this), 666, params));
                }
            });
            int a2 = seedB + 101;
            seedA = a2 % 128;
            int mod2a = a2 % 2;
        }
    }

    @JavascriptInterface
    public final String getAppInfo() {
        String str;
        int a = seedA + 57;
        seedB = a % 128;
        if (!(a % 2 != 0)) {
            try {
                str = this.appInfo;
            } catch (Exception e) {
                throw e;
            }
        } else {
            str = this.appInfo;
            Object[] objArr = null;
            int length = objArr.length;
        }
        int b = seedB + 55;
        seedA = b % 128;
        int mod2 = b % 2;
        return str;
    }

    /**
     * Must run on a thread with a Looper, since Handler(this) binds to the current thread's
     * Looper; the registry is built synchronously before the JSON job is queued.
     */
    AppInfoBridge(MutableLiveData<PackageInfo2> liveData, List<PackageInfo> list, Context context) {
        this.handler = new Handler(this);
        this.requestLiveData = liveData;
        this.registry = new BrowsingSettings.PackageRegistry(context, list);
        this.executor = Executors.newSingleThreadExecutor();
        this.executor.submit(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                BrowsingSettings.PackageRegistry packageRegistry = registry;
                String packageName = packageRegistry.context.getPackageName();
                JsonObject packageJson = new JsonObject();
                for (Map.Entry<String, PackageDetails> entry : packageRegistry.packages.entrySet()) {
                    // Leaves the host app's own package out of the JSON.
                    if (!entry.getKey().equals(packageName)) {
                        PackageDetails packageDetails = entry.getValue();
                        // Keys are packageHash values; if two packages share a hash,
                        // JsonObject.add keeps only the last one added.
                        String key = packageDetails.packageHash;
                        JsonObject json = packageDetails.toDataObject();
                        packageJson.add(key, json);
                    }
                }
                String packageJsonString = packageJson.toString();
                handlerOf(AppInfoBridge.this).sendMessage(Message.obtain(handlerOf(AppInfoBridge.this), 667, packageJsonString));
            }
        });
    }

    /**
     * Throws any Throwable without wrapping it; the cast to T is erased, so checked exceptions
     * pass through without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes an encrypted character array into a string.
    private static String decodeText(char[] cArr) {
        try {
            int b = seedB + 65;
            seedA = b % 128;
            int i = b % 2;
            char[] material;
            int start;
            if (i == 0) {
                material = TextCipher.decode(keyLong, cArr);
                start = 2;
            } else {
                try {
                    material = TextCipher.decode(keyLong, cArr);
                    start = 4;
                } catch (Exception e) {
                    throw e;
                }
            }
            // From index start onward, each char is XORed with the char at index start % 4 and
            // with (start - 4) * keyLong; the first four chars are left out of the returned
            // string.
            while (true) {
                if (!(start < material.length)) {
                    return new String(material, 4, material.length - 4);
                }
                char original = material[start % 4];
                long xorKey = start - 4;
                long k = xorKey * keyLong;
                long xored = material[start] ^ original;
                try {
                    material[start] = (char) (k ^ xored);
                    start++;
                    int b2 = seedB + 31;
                    seedA = b2 % 128;
                    int mod2 = b2 % 2;
                } catch (Exception e2) {
                    throw e2;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // 666 carries an icon request result, 667 the JSON list of installed packages.
    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        decodeText(new char[]{}).intern();
        // For any other code it returns false, so Handler.dispatchMessage falls back to the
        // Handler's own handleMessage.
        if (message.what != 666) {
            if (message.what != 667) {
                int b = seedB + 101;
                seedA = b % 128;
                int mod2 = b % 2;
                return false;
            }
            int a = seedA + 113;
            seedB = a % 128;
            int mod2 = a % 2;
            // The cast relies on 667 carrying a String, which is what the constructor's job sends.
            this.appInfo = (String) message.obj;
            int a2 = seedA + 95;
            seedB = a2 % 128;
            int mod2a = a2 % 2;
        } else {
            // A null requestLiveData drops the result, but the message still counts as handled.
            MutableLiveData<PackageInfo2> liveData = this.requestLiveData;
            if (liveData != null) {
                liveData.setValue((PackageInfo2) message.obj);
            }
        }
        return true;
    }
}
