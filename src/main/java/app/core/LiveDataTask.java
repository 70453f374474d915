/*
 * Wraps a unit of work, the abstract execute(P), so callers can run it on the calling thread or
 * hand it to AppScheduler.background and get an AsyncResult back instead of a thrown exception.
 * The synchronous path, runSync and its aliases, wraps the return value in SuccessResult or the
 * caught Exception in ErrorResult. The deferred path, runTask and its aliases, builds an
 * InvokeTask holding this task, the parameter and the target MutableLiveData; that task later runs
 * execute and posts the wrapped outcome with postValue. AppDataPayload is a separate JSON holder
 * nested here.
 */
package app.core;

import android.util.Log;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.MutableLiveData;

/**
 * P is the parameter type and R the result type; subclasses supply only execute(P), and most
 * public entry points funnel into runSync or runTask.
 */
public abstract class LiveDataTask<P, R> {
    private final AppScheduler scheduler = AppScheduler.INSTANCE;

    /**
     * Does the actual work and may throw; runSync and InvokeTask turn any Exception into an
     * ErrorResult, but send calls it unwrapped.
     */
    public abstract R execute(P param);

    /**
     * Returns before the work runs: the outcome reaches liveData later through postValue, so
     * observers see it on the main thread, and if several values are posted before dispatch only
     * the last is delivered.
     */
    public final void runTask(P param, MutableLiveData<AsyncResult<R>> liveData) {
        try {
            Function0<Unit> task = new InvokeTask(this, param, liveData);
            // If building or posting the task throws, the catch below posts an ErrorResult at
            // once, so liveData still receives an outcome.
            AppScheduler.background.post(task);
        } catch (Exception e) {
            decodeChars(new char[]{}).intern();
            liveData.postValue(new AsyncResult.ErrorResult(e));
            return;
        }
        int next = counter + 49;
        seed = next % 128;
        int parity = next % 2;
    }

    /**
     * A fresh MutableLiveData is made per call, so two calls never share results; the returned
     * LiveData holds no value until the task posts one.
     */
    public final LiveData<AsyncResult<R>> asLiveData(P param) {
        MutableLiveData<AsyncResult<R>> liveData = new MutableLiveData<>();
        runTask(param, liveData);
        int next = counter + 45;
        seed = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return liveData;
    }

    public final AsyncResult<R> invoke(P param) {
        return runSync(param);
    }

    public final void invoke(P param, MutableLiveData<AsyncResult<R>> liveData) {
        runTask(param, liveData);
    }

    /**
     * Runs execute on the calling thread; a return value, null included, becomes a SuccessResult
     * and any Exception it throws becomes an ErrorResult, while Errors still propagate.
     */
    public final AsyncResult<R> runSync(P param) {
        AsyncResult<R> result;
        try {
            result = new AsyncResult.SuccessResult<>(execute(param));
        } catch (Exception e) {
            result = new AsyncResult.ErrorResult(e);
        }
        int next = counter + 53;
        seed = next % 128;
        if (next % 2 == 0) {
            ((LiveDataTask) null).superHashCode();
        }
        return result;
    }

    /** runSync under the names other callers use. */
    /** runTask under the name other callers use: the result is posted to liveData. */
    public final void execute(P param, MutableLiveData<AsyncResult<R>> liveData) {
        runTask(param, liveData);
    }

    public final AsyncResult<R> runForResult(P param) {
        return runSync(param);
    }

    public final AsyncResult<R> executeForResult(P param) {
        return runSync(param);
    }

    /** Runs the task now on the calling thread, for callers that need no result. */
    public final void send(P param) {
        // With one argument this resolves to the abstract execute, not the LiveData overload, so
        // the result is discarded and any exception reaches the caller unwrapped.
        execute(param);
    }

    public final AsyncResult<R> read(P param) {
        return runSync(param);
    }

    private static int seed = 1;
    private static int counter = 0;
    private static long key = 0;

    // Decodes an encoded string; also advances the state counters.
    private static String decodeChars(char[] chars) {
        if (chars != null && chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char first = chars[0];
        int odd = 1;
        char[] out = new char[chars.length - 1];
        int next = counter + 21;
        seed = next % 128;
        int parity = next % 2;
        int k = 1;
        while (k < chars.length) {
            int step = seed + 91;
            counter = step % 128;
            if (step % 2 == 0) {
                out[k - 1] = (char) (int) (chars[k] ^ k * first ^ key);
                k++;
                continue;
            }
            out[k >>> 1] = (char) (int) ((chars[k] ^ k >> first) & key);
            k += 86;
        }
        String decoded = new String(out);
        int last = counter + 35;
        seed = last % 128;
        if ((last % 2 == 0 ? 0 : odd) != 0) {
            return decoded;
        }
        int zero = 13 / 0;
        return decoded;
    }

    private static void initKey() {
        key = -2825774110745419256L;
    }

    static {
        initKey();
        int next = seed + 37;
        counter = next % 128;
        int parity = next % 2;
    }

    /**
     * Holds one JSON object shaped as {version, data}; it does not use LiveDataTask's type
     * parameters.
     */
    public static final class AppDataPayload {
        public JSONObject payload;

        @SuppressWarnings("unused") private AppDataPayload() {
        }

        /**
         * data must not be null, since data.toString() would throw NullPointerException, which the
         * catch does not handle; on JSONException both lines are logged and payload keeps whatever
         * keys were put before the failure.
         */
        public AppDataPayload(String version, JSONObject data) {
            this.payload = new JSONObject();
            try {
                this.payload.put("version", version);
                // Re-parsing data's text copies it, so later changes to the caller's object do not
                // show up in payload.
                this.payload.put("data", new JSONObject(data.toString()));
            } catch (JSONException e) {
                PipelineLog.log("Upstream.AppData", e.toString());
                PipelineLog.log("Upstream.AppData", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Deferred form of one runTask call: it captures the owner task, its input and the target
     * LiveData, and does the work only when invoke is called.
     */
    private static final class InvokeTask extends Lambda implements Function0 {
        private static int counter = 1;
        private static long decodeKey = -8207452422936639173L;
        private static int tempIndex = 0;
        private LiveDataTask owner;
        private Object input;
        private MutableLiveData result;

        /**
         * Same wrapping as runSync, but the outcome is posted to result instead of returned;
         * Unit.INSTANCE is returned on both paths because Function0 must yield a value.
         */
        @Override
        public Object invoke() {
            try {
                Object compute = owner.execute(input);
                MutableLiveData lData = result;
                lData.postValue(new AsyncResult.SuccessResult(compute));
            } catch (Exception exception) {
                decodeChars(new char[]{}).intern();
                result.postValue(new AsyncResult.ErrorResult(exception));
                return Unit.INSTANCE;
            }
            int next = counter + 19;
            tempIndex = next % 128;
            boolean isLoop = next % 2 != 0;
            Unit uu = Unit.INSTANCE;
            return uu;
        }

        // Decodes an encoded string; also advances the state counters.
        private static String decodeChars(char[] chars) {
            if (chars != null && chars.length == 0) {
                return ""; // the hidden string is empty in this source
            }
            int next = tempIndex + 45;
            counter = next % 128;
            int parity = next % 2;
            char first = chars[0];
            char[] out = new char[chars.length - 1];
            int k = 1;
            while (k < chars.length) {
                int step = tempIndex + 25;
                counter = step % 128;
                int stepParity = step % 2;
                long mixed = chars[k] ^ k * first;
                out[k - 1] = (char) (int) (mixed ^ decodeKey);
                k++;
            }
            return new String(out);
        }

        InvokeTask(LiveDataTask owner, Object input, MutableLiveData result) {
            super(0);
            this.owner = owner;
            this.input = input;
            this.result = result;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
