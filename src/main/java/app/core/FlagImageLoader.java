/*
 * Fetches a flag image for each site in the server configuration and tells registered listeners
 * when a bitmap arrives. getInstance creates the single loader on first use. That loader reads the
 * stored flag size and registers for VPN state changes, and each state change calls
 * refreshFlagsIfDue. loadFlag builds an image path from the data dir, size and flag id, records a
 * LoadTask under that path in pendingLoads, and posts the task to the main-thread handler; if an
 * earlier failure set delayRequests, the task is posted after a delay instead. LoadTaskCallback
 * reports each result back: success removes the pending entry and clears the delay, and failure
 * reschedules the same task with a backoff.
 */
package app.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FlagImageLoader implements LoadCallback, VpnController.VpnStateListener {
    /**
     * Created on the first getInstance call and never reset afterwards.
     */
    private static FlagImageLoader instance;
    public static int opCounter = 1;
    public static int lastOpCounter = 0;

    /**
     * Filled by setFlagSize; a duplicate listener is kept once, and onLoaded can iterate the set
     * while other listeners are added.
     */
    private CopyOnWriteArraySet<FlagListener> listeners;
    private long lastCheckTime;
    /**
     * Edge length used for both width and height in the image path and the bitmap request; it is
     * read from prefs with a default of 128.
     */
    public int flagSize;
    public RequestQueueDispatcher requestQueue;
    /**
     * Keyed by full image path; an entry stays until removePendingLoad, so a flag that is loading
     * or waiting to retry is not queued twice.
     */
    final Map<String, LoadTask> pendingLoads;
    /**
     * Set by LoadTaskCallback on most failures and cleared on success; while it is true, new tasks
     * wait retryDelayMs instead of being posted at once.
     */
    boolean delayRequests;
    long retryDelayMs;
    /**
     * Main-looper handler that runs every LoadTask, whether posted at once or delayed, and from
     * which removePendingLoad cancels them.
     */
    final Handler handler;

    private LoadTask getPendingLoad(String str) {
        opCounter = (lastOpCounter + 111) % 128;
        if (opCounter % 2 == 0) {
            ((FlagImageLoader) null).superHashCode();
        }
        // Returns the task recorded for this exact path, or null when there is none.
        if (this.pendingLoads.containsKey(str)) {
            opCounter = (lastOpCounter + 37) % 128;
            return this.pendingLoads.get(str);
        }
        return null;
    }

    /**
     * The request queue is captured once here; flagSize changes only through setFlagSize.
     */
    private FlagImageLoader() {
        this.listeners = new CopyOnWriteArraySet<>();
        this.pendingLoads = new HashMap<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.requestQueue = VpnContext.getVpnManager().getRequestQueue();
        this.flagSize = VpnContext.getPrefs().getInt("FlagDownloadSize", 128);
        VpnContext.getVpnManager().registerListener(this);
    }

    public static FlagImageLoader getInstance() {
        opCounter = (lastOpCounter + 87) % 128;
        if (instance == null) {
            instance = new FlagImageLoader();
        }
        FlagImageLoader loader = instance;
        lastOpCounter = (opCounter + 109) % 128;
        return loader;
    }

    public final void setFlagSize(int i, FlagListener flagListener) {
        opCounter = (lastOpCounter + 15) % 128;
        // The listener is added on every call, even when the size is unchanged.
        this.listeners.add(flagListener);
        boolean z = i != this.flagSize;
        // Only a new size is saved and triggers a refresh; whether that refresh skips the one-day
        // check depends on the parity of the counter value passed below.
        if (z) {
            lastOpCounter = (opCounter + 11) % 128;
            this.flagSize = i;
            VpnContext.getPrefsEditor().putInt("FlagDownloadSize", this.flagSize).apply();
            int i1 = lastOpCounter + 27;
            opCounter = i1 % 128;
            refreshFlagsIfDue(i1 % 2 != 0);
        }
    }

    private void refreshFlagsIfDue(boolean z) {
        int i = opCounter + 65;
        lastOpCounter = i % 128;
        if (i % 2 != 0) {
            ((FlagImageLoader) null).superHashCode();
        }
        // Unless forced, flags are fetched again only once the last check is old enough.
        if (!z && ClockUtils.elapsedSince(this.lastCheckTime) < 86400L) {
            return;
        }
        // The time is stamped before the loop, so an unforced call within 86400 units of
        // elapsedSince is skipped even if some loads fail.
        this.lastCheckTime = ClockUtils.now();
        Iterator<ServerConfig.Site> iterator = VpnContext.getVpnManager().getServerConfig().getSites().iterator();
        lastOpCounter = (opCounter + 43) % 128;
        while (iterator.hasNext()) {
            opCounter = (lastOpCounter + 43) % 128;
            // Results return to this loader's onLoaded; a flag whose path is already pending is
            // skipped inside loadFlag.
            loadFlag(iterator.next().getFlagId(), this);
        }
    }

    /**
     * Returns true only when a new task was queued; it returns false for a rejected id or for a
     * path that is already pending.
     */
    private boolean loadFlag(String str, LoadCallback loadCallback) {
        // The id must be one or more visible ASCII characters with no slash, because it becomes
        // the last segment of the path.
        if (!str.matches("\\p{Graph}+") || str.contains("/")) {
            StringBuilder stringBuilder = new StringBuilder("Invalid flag id: ");
            stringBuilder.append(str);
            Logger3.log(descramble("").intern(), stringBuilder.toString());
            return false;
        }

        VpnContext.getVpnManager();
        // Example: flagSize 128 and id "de" give dataDir +
        // "/clp-data/0/flags/globe/0/128x128/de.png"; this same string is the pendingLoads key and
        // the path handed to the request.
        String format = String.format(Locale.US, "%s/clp-data/0/flags/globe/0/%dx%d/%s.png", new Object[]{VpnController.getDataDir(), Integer.valueOf(this.flagSize), Integer.valueOf(this.flagSize), str});
        if (getPendingLoad(format) != null) {
            return false;
        }
        LoadTask loadTask = new LoadTask(format, loadCallback);
        this.pendingLoads.put(format, loadTask);
        // schedule counts this as an attempt, so when the task runs while the app is in the
        // background, run defers it.
        if (this.delayRequests) {
            lastOpCounter = (opCounter + 113) % 128;
            loadTask.schedule(this.handler, this.retryDelayMs);
            lastOpCounter = (opCounter + 107) % 128;
        } else {
            this.handler.post(loadTask);
        }
        return true;
    }

    /**
     * Posts again the tasks that run deferred while the app was in the background; they kept their
     * pendingLoads entry, so loadFlag will not queue them anew.
     */
    final void retryPending() {
        lastOpCounter = (opCounter + 109) % 128;
        if (lastOpCounter % 2 != 0) {
            ((FlagImageLoader) null).superHashCode();
        }
        for (LoadTask loadTask : this.pendingLoads.values()) {
            lastOpCounter = (opCounter + 33) % 128;
            if (loadTask.deferred) {
                this.handler.post(loadTask);
            }
        }
    }

    /**
     * Cancels any queued run of this path's task and forgets it, so a later loadFlag for the same
     * flag can queue it again.
     */
    final void removePendingLoad(String str) {
        int i = opCounter + 107;
        lastOpCounter = i % 128;
        if (i % 2 != 0) {
            ((FlagImageLoader) null).superHashCode();
        }
        if (this.pendingLoads.containsKey(str)) {
            LoadTask loadTask = this.pendingLoads.get(str);
            this.handler.removeCallbacks(loadTask);
            this.pendingLoads.remove(str);
        }
        lastOpCounter = (opCounter + 51) % 128;
        int i2 = lastOpCounter + 7;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((FlagImageLoader) null).superHashCode();
        }
    }

    private static String descramble(String str) {
        lastOpCounter = (opCounter + 23) % 128;
        char[] toCharArray = str.toCharArray();
        char[] cArr = new char[toCharArray.length];
        char[] cArr2 = new char[2];
        int i2 = 0;
        // Pairs of chars go through R.if_.read with fixed keys, so the input length must be even.
        while (i2 < toCharArray.length) {
            lastOpCounter = (opCounter + 111) % 128;
            cArr2[0] = toCharArray[i2];
            cArr2[1] = toCharArray[i2 + 1];
            R.if_.read(cArr2, '\u08fe', '\uc728', '\u2b5e', '\u2443');
            cArr[i2] = cArr2[0];
            cArr[i2 + 1] = cArr2[1];
            i2 += 2;
        }
        // The first decoded char holds the length of the text that follows it.
        return new String(cArr, 1, cArr[0]);
    }

    @Override
    public final void onLoaded(String str, Bitmap bitmap) {
        // Reduces the path to the flag id; for example, ".../128x128/de.png" gives "de".
        String[] split = str.split("/");
        String split2 = split[split.length - 1].split("\\.")[0];
        // Null results from skipped or failed loads reach no listener.
        if (bitmap != null) {
            int i = opCounter;
            lastOpCounter = (i + 81) % 128;
            Iterator<FlagListener> it = this.listeners.iterator();
            lastOpCounter = (i + 35) % 128;
            while (it.hasNext()) {
                it.next().onFlagLoaded(split2);
            }
        }
    }

    @Override
    public final void onStateChanged(boolean z, ServerConfig serverConfig, ServerConfig serverConfig2) {
        opCounter = (lastOpCounter + 23) % 128;
        // The boolean decides whether the refresh bypasses the one-day check; neither config is
        // used here.
        refreshFlagsIfDue(z);
        lastOpCounter = (opCounter + 81) % 128;
    }

    @Override
    public final void onError(VolleyErrorResult volleyErrorResult) {
    }

    /**
     * Gives LoadTaskCallback the handler on which it reschedules tasks.
     */
    static Handler handlerOf(FlagImageLoader flagImageLoader) {
        int i = opCounter = (lastOpCounter + 59) % 128;
        Handler handler = flagImageLoader.handler;
        int i1 = i + 123;
        lastOpCounter = i1 % 128;
        if (i1 % 2 != 0) {
            ((FlagImageLoader) null).superHashCode();
        }
        return handler;
    }

    /**
     * One load of one flag path, kept in pendingLoads and scheduled again after a failure;
     * attempts counts the scheduled runs and delayMs holds the current backoff.
     */
    final class LoadTask implements Runnable {
        int attempts = 0;
        boolean deferred;
        long delayMs = 0;
        private String path;
        final LoadCallback callback;
        final FlagImageLoader outer = FlagImageLoader.this;

        LoadTask(String str, LoadCallback loadCallback) {
            this.path = str;
            this.callback = loadCallback;
        }

        // A negative delay doubles the previous one, capped at two hours.
        final void schedule(Handler handler, long j) {
            if (j >= 0) {
                this.delayMs = j;
            } else {
                // Example: starting from 60000 ms, repeated negative calls give 120000, 240000 and
                // so on, up to 7200000 ms.
                this.delayMs *= 2;
                if (this.delayMs > 120 * 60 * 1000) {
                    this.delayMs = 120 * 60 * 1000;
                }
            }
            // The first immediate post is not counted, so a task's first run after loadFlag's
            // plain post is never deferred.
            this.attempts++;
            handler.postDelayed(this, this.delayMs);
        }

        @Override
        public final void run() {
            // Only a task that has been scheduled waits for the foreground; it is marked deferred
            // and left in pendingLoads for retryPending.
            if (this.attempts > 0 && !AppLifecycleTracker.isForeground()) {
                this.deferred = true;
                return;
            }
            deferred = false;
            String[] split = path.split("/");
            String str = split[split.length - 1];
            String[] split2 = str.split("\\.");
            str = split2[0];
            // Width and height are both flagSize; the wrapper sends the result back to this task.
            LoadTaskCallback loadTaskCallback = new LoadTaskCallback(this, path, outer.flagSize, outer.flagSize);
            // When the cached image needs no refresh, no request is sent and the callback gets a
            // null bitmap.
            if (!((AbstractBitmapRequest.BitmapRequest) loadTaskCallback.request).shouldRefresh(outer.requestQueue.getCache())) {
                if (callback != null) {
                    callback.onLoaded(path, null);
                }
            } else {
                loadTaskCallback.submit(outer.requestQueue, str, 73);
            }
        }
    }

    /**
     * Receives the bare flag id, such as "de", once its bitmap has loaded.
     */
    public interface FlagListener {
        void onFlagLoaded(String str);
    }

    // Called on a null reference in the counter-guarded branches above, which therefore throw.
    private int superHashCode() {
        return super.hashCode();
    }
}
