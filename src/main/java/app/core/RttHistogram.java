/*
 * Combines two unrelated parts that share no state. The first is a set of static helpers that run,
 * await and join Play services Tasks using ResultHolder2 results and listeners on
 * NetworkStats.directExecutor. The second is a 15-bucket round-trip-time histogram that counts
 * samples, merges with another histogram, and converts to and from a JSONObject keyed by each
 * bucket's lower bound. await blocks a non-main thread on a one-shot latch until the task settles,
 * then reads the outcome through getResult. whenAll tallies outcomes in AllCompletionListener and
 * settles once every task has reported.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/** Maintains counters for rtt histogram.
 *  Stored as JSON object.
 */
public final class RttHistogram {
    /**
     * Each field name is its bucket's inclusive lower bound, and the next bucket's bound is the
     * exclusive upper bound, so bucket20 counts samples from 20 to 39.
     */
    private long bucket0;
    private long bucket20;
    private long bucket40;
    private long bucket80;
    private long bucket160;
    private long bucket320;
    private long bucket640;
    private long bucket1280;
    private long bucket2560;
    private long bucket5120;
    private long bucket10240;
    private long bucket20480;
    private long bucket40960;
    private long bucket81920;
    /**
     * Counts samples of 163840 and above.
     */
    private long bucketOverflow;

    /**
     * Returns the holder right after posting a CallableTaskRunnable, which receives both the
     * holder and the callable.
     */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        ResultHolder2<TResult> resultHolder = new ResultHolder2<>();
        executor.execute(new CallableTaskRunnable(resultHolder, callable));
        return resultHolder;
    }

    /**
     * Blocks until the task settles and returns its result, or throws ExecutionException on
     * failure and CancellationException on cancel. It is refused on the main thread, where
     * blocking would stall the UI.
     */
    public static <TResult> TResult await(Task<TResult> task) throws InterruptedException,
            ExecutionException {
        if (MainThreadChecker.isMainThread()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        } else if (task == null) {
            throw new NullPointerException("Task must not be null");
        }

        // A task that has already settled needs no listeners and no wait.
        if (task.isComplete()) {
            return getResult(task);
        }

        // All three outcome listeners count down the same latch, so the wait is released however
        // the task ends.
        LatchListener listener = new LatchListener();
        task.addOnSuccessListener(NetworkStats.directExecutor, listener);
        task.addOnFailureListener(NetworkStats.directExecutor, listener);
        task.addOnCanceledListener(NetworkStats.directExecutor, listener);
        listener.latch.await();
        return getResult(task);
    }

    /**
     * Same as the untimed await, but waits at most timeout in unit; a null unit is rejected before
     * anything is registered.
     */
    public static <TResult> TResult await(Task<TResult> task,
            long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
        if (MainThreadChecker.isMainThread()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        } else if (task == null) {
            throw new NullPointerException("Task must not be null");
        } else if (unit == null) {
            throw new NullPointerException("TimeUnit must not be null");
        }

        if (task.isComplete()) {
            return getResult(task);
        }

        LatchListener listener = new LatchListener();
        task.addOnSuccessListener(NetworkStats.directExecutor, listener);
        task.addOnFailureListener(NetworkStats.directExecutor, listener);
        task.addOnCanceledListener(NetworkStats.directExecutor, listener);
        // The latch returns false when time runs out before any listener fires. For example,
        // timeout 5 with SECONDS on a task that stays pending throws TimeoutException after about
        // five seconds, and the task itself keeps running.
        if (!listener.latch.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return getResult(task);
    }

    /**
     * The result succeeds with null when every task succeeds, fails if any task failed, and is
     * canceled if none failed but some were canceled. An empty collection gives an already
     * successful result.
     */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        if (tasks.isEmpty()) {
            ResultHolder2<Void> resultHolder = new ResultHolder2<>();
            resultHolder.setResult(null);
            return resultHolder;
        }

        // Null entries are rejected before any listener is added, so a bad collection leaves no
        // partial registrations.
        for (Task<?> task : tasks) {
            if (task == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
        }

        ResultHolder2<Void> resultHolder = new ResultHolder2<>();
        // One shared listener compares the outcome count against tasks.size().
        AllCompletionListener listener = new AllCompletionListener(tasks.size(), resultHolder);
        for (Task<?> task : tasks) {
            task.addOnSuccessListener(NetworkStats.directExecutor, listener);
            task.addOnFailureListener(NetworkStats.directExecutor, listener);
            task.addOnCanceledListener(NetworkStats.directExecutor, listener);
        }
        return resultHolder;
    }

    /**
     * Maps a settled task's state to Future conventions: the result, CancellationException, or
     * ExecutionException wrapping the task's exception.
     */
    private static <TResult> TResult getResult(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    /**
     * Adds the other histogram's counters bucket by bucket.
     */
    public final void merge(RttHistogram other) {
        bucket0 += other.bucket0;
        bucket20 += other.bucket20;
        bucket40 += other.bucket40;
        bucket80 += other.bucket80;
        bucket160 += other.bucket160;
        bucket320 += other.bucket320;
        bucket640 += other.bucket640;
        bucket1280 += other.bucket1280;
        bucket2560 += other.bucket2560;
        bucket5120 += other.bucket5120;
        bucket10240 += other.bucket10240;
        bucket20480 += other.bucket20480;
        bucket40960 += other.bucket40960;
        bucket81920 += other.bucket81920;
        bucketOverflow += other.bucketOverflow;
    }

    /**
     * Picks the first bucket whose upper bound exceeds the sample. For 100, the tests against 20,
     * 40 and 80 fail and 160 passes, so bucket80 is incremented; negative samples land in bucket0.
     */
    private void addSample(long sample) {
        // Each bucket is twice as wide as the one before it
        if (sample < 20) {
            bucket0++;
            return;
        } else if (sample < 40) {
            bucket20++;
            return;
        } else if (sample < 80) {
            bucket40++;
            return;
        } else if (sample < 160) {
            bucket80++;
            return;
        } else if (sample < 320) {
            bucket160++;
            return;
        } else if (sample < 640) {
            bucket320++;
            return;
        } else if (sample < 1280) {
            bucket640++;
            return;
        } else if (sample < 2560) {
            bucket1280++;
            return;
        } else if (sample < 5120) {
            bucket2560++;
            return;
        } else if (sample < 10240) {
            bucket5120++;
            return;
        } else if (sample < 20480) {
            bucket10240++;
            return;
        } else if (sample < 40960) {
            bucket20480++;
            return;
        } else if (sample < 81920) {
            bucket40960++;
            return;
        } else if (sample < 163840) {
            bucket81920++;
            return;
        } else {
            bucketOverflow++;
            return;
        }
    }

    /**
     * Each Long is unboxed, so a null element throws NullPointerException and buckets already
     * counted keep their increments.
     */
    public final void addSamples(List<Long> samples) {
        for (Long sample: samples) {
            addSample(sample);
        }
    }

    /**
     * The overflow bucket is keyed by its lower bound 163840, matching the key fromJson reads.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("0", bucket0);
        json.put("20", bucket20);
        json.put("40", bucket40);
        json.put("80", bucket80);
        json.put("160", bucket160);
        json.put("320", bucket320);
        json.put("640", bucket640);
        json.put("1280", bucket1280);
        json.put("2560", bucket2560);
        json.put("5120", bucket5120);
        json.put("10240", bucket10240);
        json.put("20480", bucket20480);
        json.put("40960", bucket40960);
        json.put("81920", bucket81920);
        json.put("163840", bucketOverflow);
        return json;
    }

    /**
     * Replaces every counter rather than adding to it. getLong throws JSONException on a missing
     * key, and counters assigned before that key keep their new values.
     */
    public final void fromJson(JSONObject json) throws JSONException {
        bucket0 = json.getLong("0");
        bucket20 = json.getLong("20");
        bucket40 = json.getLong("40");
        bucket80 = json.getLong("80");
        bucket160 = json.getLong("160");
        bucket320 = json.getLong("320");
        bucket640 = json.getLong("640");
        bucket1280 = json.getLong("1280");
        bucket2560 = json.getLong("2560");
        bucket5120 = json.getLong("5120");
        bucket10240 = json.getLong("10240");
        bucket20480 = json.getLong("20480");
        bucket40960 = json.getLong("40960");
        bucket81920 = json.getLong("81920");
        bucketOverflow = json.getLong("163840");
    }

    /**
     * One-shot waiter for await: any of the three callbacks takes the latch from 1 to 0, and later
     * count-downs have no effect.
     */
    static final class LatchListener implements TaskListener {
        final CountDownLatch latch = new CountDownLatch(1);

        private LatchListener() {
        }

        @Override
        public final void onSuccess(Object o) {
            latch.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public final void onCancel() {
            latch.countDown();
        }
    }

    /**
     * Tallies outcomes across totalCount tasks under one lock and settles resultHolder when the
     * tally reaches totalCount. Failure wins over cancellation: with three tasks where one fails,
     * one is canceled and one succeeds, the result fails with "1 out of 3 underlying tasks
     * failed". Each failure overwrites failure, so the cause is the last one reported.
     */
    static final class AllCompletionListener implements TaskListener {

        private final Object lock = new Object();
        private final int totalCount;
        private final ResultHolder2<Void> resultHolder;

        private int successCount;
        private int failureCount;
        private int cancelCount;
        private boolean hasCancelled;
        private Exception failure;

        public AllCompletionListener(int totalCount, ResultHolder2<Void> resultHolder) {
            this.totalCount = totalCount;
            this.resultHolder = resultHolder;
        }

        @Override
        public void onFailure(Exception e) {
            synchronized (lock) {
                failureCount += 1;
                failure = e;
                checkCompletion();
            }
        }

        @Override
        public void onSuccess(Object o) {
            synchronized (lock) {
                successCount += 1;
                checkCompletion();
            }
        }

        @Override
        public void onCancel() {
            synchronized (lock) {
                cancelCount += 1;
                hasCancelled = true;
                checkCompletion();
            }
        }

        private void checkCompletion() {
            // Checked after every callback, so the holder is settled by the callback that brings
            // the tally to totalCount.
            int accountedForTasks = successCount + failureCount + cancelCount;
            if (accountedForTasks == totalCount) {
                if (failure != null) {
                    resultHolder.setException(new ExecutionException(
                            failureCount + " out of " + totalCount + " underlying tasks failed",
                            failure));
                } else if (hasCancelled) {
                    resultHolder.setCanceled();
                } else {
                    resultHolder.setResult(null);
                }
            }
        }
    }

    /** fromJson under the name the telemetry report calls. */
    public final void parseJson(JSONObject json) throws JSONException {
        fromJson(json);
    }

    /** addSamples under the name the telemetry report calls. */
    public final void record(List<Long> samples) {
        addSamples(samples);
    }
}
