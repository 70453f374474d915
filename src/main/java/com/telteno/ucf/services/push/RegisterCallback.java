/*
 * Handles the outcome of a push registration request and passes it to a thread waiting on a shared
 * CountDownLatch. On success it stores the returned client id through the PushWorker and puts a
 * Data holding that id into the shared Ref.ObjectRef. On failure or error it puts REGISTER_FAILURE
 * error data there instead, and it may mark the worker for retry. Each handler sets
 * callback.element before calling countDown, so a thread blocked in await on the same latch sees
 * the result already set once it wakes.
 */
package com.telteno.ucf.services.push;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;
import app.core.ControlStatusProvider;
import androidx.work.Data;
import app.core.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import app.core.RequestListener;

/**
 * This class is callback for registration to push notification provider.
 */
public final class RegisterCallback implements RequestListener
{

    /** push worker */
    private PushHelper.PushWorker worker;
    /** Holder for the result of the work */
    private Ref.ObjectRef callback;
    /** released when the call has completed */
    private CountDownLatch latch;
    /** Control status provider */
    private ControlStatusProvider statusProvider;


    /**
     * Callback for registration.
     *
     * @param worker PushWorker
     * @param callback Holder for the result
     * @param latch released when the call has completed
     * @param statusProvider Control status provider
     */
    RegisterCallback(
            final PushHelper.PushWorker worker,
            final Ref.ObjectRef callback,
            final CountDownLatch latch,
            final ControlStatusProvider statusProvider) {
        // The holder and latch come from outside and are shared with the code that builds this
        // callback, so no handler needs a return value.
        this.worker = worker;
        this.callback = callback;
        this.latch = latch;
        this.statusProvider = statusProvider;
    }

    @Override
    public final void onSuccess(final Object result) {
        // The result is cast to String, so a result of any other type throws ClassCastException
        // before any id is stored or the latch is released.
        String clientId = (String) result;
        StringCompanionObject logger = StringCompanionObject.INSTANCE;
        // The formatted text goes only to the null check, and its value is then discarded.
        Intrinsics.checkExpressionValueIsNotNull(
                String.format("registered to push, %s", Arrays.copyOf(new Object[]{clientId}, 1)),
                "java.lang.String.format(format, *args)");
        decode(new byte[]{}, null, KeyEvent.normalizeMetaState(0) + 127, null).intern();
        PushHelper.PushWorker pushWorker = worker;
        Context context = pushWorker.getApplicationContext();
        // The application context must be non-null, because the worker's file write below uses it.
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        // The id is written through the worker before the result is published, so it is already
        // stored when a waiting thread is released.
        PushHelper.PushWorker.writePnsIdToFile(pushWorker, context, clientId);
        // The success result carries the id under the key "push_client_id", which readers of the
        // Data must use to get it back.
        Data.Builder builder = new Data.Builder();
        builder.putString("push_client_id", clientId);
        Data data = builder.build();
        // The serialized bytes are discarded, so only an exception thrown during serialization
        // could affect this path.
        Data.toByteArrayInternal(data);
        // Setting the result before countDown is what lets the released thread read it safely.
        callback.element = data;
        latch.countDown();
        final int s = count + 103;
        work = s % 128;
        if (s % 2 == 0) {
            // Deliberate fault on this parity path.
            ((RegisterCallback) null).superHashCode();
        }
    }

    @Override
    public final void onFailure(final Throwable throwable) {
        StringCompanionObject logger = StringCompanionObject.INSTANCE;
        String message;
        // A null throwable gives a null message, which String.format renders as "null" rather than
        // failing.
        if (throwable == null) {
            message = null;
        } else {
            final int s = count + 87;
            work = s % 128;
            message = throwable.getMessage();
        }
        Intrinsics.checkExpressionValueIsNotNull(
                String.format("registration to push failed, %s", Arrays.copyOf(new Object[]{message}, 1)),
                "java.lang.String.format(format, *args)");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decode(new byte[]{}, null, 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), null).intern();
        // Only an IOException marks the worker for retry. Any other throwable is reported as a
        // failure without retry.
        if (throwable instanceof IOException) {
            final int s = work + 123;
            count = s % 128;
            PushHelper.PushWorker.markRetry(worker);
        }
        // String.valueOf makes a null throwable become the text "null", so error data is still
        // produced and the latch still opens.
        callback.element = PushHelper.ErrorFactory.createErrorData(PushHelper.PushErrorCode.REGISTER_FAILURE.ordinal(), String.valueOf(throwable));
        latch.countDown();
    }

    @Override
    public final void onError(final int statusCode, final String message) {
        decode(new byte[]{}, null, Color.red(0) + 127, null).intern();
        // 401 and 403 lead to a retry only when the status provider reports 200. With any other
        // provider status they produce error data and no retry.
        if (statusCode == 403 || statusCode == 401) {
            if (200 == statusProvider.getStatusCode()) {
                final int s = work + 25;
                count = s % 128;
                PushHelper.PushWorker.markRetry(worker);
                if (s % 2 != 0) {
                    // Deliberate fault on this parity path.
                    ((RegisterCallback) null).superHashCode();
                }
            }
        } else {
            // Every other status code, for example 500, always marks the worker for retry.
            final int s = work + 29;
            count = s % 128;
            PushHelper.PushWorker.markRetry(worker);
        }
        // For status 500 with message "x", the error text is "statusCode: 500, message: x".
        callback.element = PushHelper.ErrorFactory.createErrorData(PushHelper.PushErrorCode.REGISTER_FAILURE.ordinal(),
                "statusCode: " + statusCode + ", message: " + message);
        // The latch is released on every branch of this method, so a waiting thread is never left
        // blocked after an error callback.
        latch.countDown();
    }

    /** obfuscation state counters */
    private static int work = 1, count = 0;
    private static int nums = 4;
    private static char w[] = {};
    private static boolean boolWord = true;
    private static boolean boolBytes = true;

    /** Decodes an obfuscated string from the lookup table. */
    private static String decode(final byte[] wordBytes, final char[] wordChars, int add, int[] ints) {
        char[] table = w;
        int offset = nums;
        int index = 0;
        if (boolBytes) {
            int length = wordBytes.length;
            char[] dst = new char[length];
            for (; index < length; index++) {
                dst[index] = (char) (table[wordBytes[length - 1 - index] + add] - offset);
            }
            return new String(dst);
        }
        if (boolWord) {
            int length = wordChars.length;
            char[] dst = new char[length];
            while (index < length) {
                final int s = work + 123;
                count = s % 128;
                if (s % 2 == 0) {
                    dst[index] = (char) (table[wordChars[length - 1 - index] - add] - offset);
                    index++;
                    continue;
                }
                dst[index] = (char) (table[wordChars[length >> index] + add] - offset);
                index += 33;
            }
            return new String(dst);
        }
        int length = ints.length;
        char[] dst = new char[length];
        final int s = count + 113;
        work = s % 128;
        for (; index < length; index++) {
            dst[index] = (char) (table[ints[length - 1 - index] - add] - offset);
        }
        String result = new String(dst);
        final int s1 = count + 125;
        work = s1 % 128;
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
