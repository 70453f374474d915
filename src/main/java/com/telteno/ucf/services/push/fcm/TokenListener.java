/*
 * Completes the registration work from the outcome of the Firebase token request. A failed task,
 * or a null or empty token, completes it with Retry, so WorkManager runs it again with backoff and
 * no error is reported. A usable token completes it with Success, carrying the token under
 * key_reg_id, which FcmManager's work observer reads and saves through saveRegistration.
 */
package com.telteno.ucf.services.push.fcm;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import app.core.FileLogger;
import app.core.Intrinsics;
import androidx.work.ListenableWorker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class TokenListener<TResult> implements OnCompleteListener<String> {
    private static char[] decodeTable = {};
    /**
     * Completer supplied by ActionResolver through fetchToken; it is set once per onComplete call.
     */
    private CallbackToFutureAdapter.Completer completer;

    TokenListener(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onComplete(Task<String> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task is logged and retried rather than failed, so the work ends only when a
        // token arrives or WorkManager stops retrying.
        if (!task.isSuccessful()) {
            FileLogger.log("", decodeString(new byte[]{}, new int[]{}, true).intern(), "Fetching FCM token failed", true);
            completer.set(new ListenableWorker.Result.Retry());
        } else {
            String token = task.getResult();
            // 1 means no usable token; it stays 1 for both null and "".
            int isEmpty = 1;
            if (token != null) {
                if (token.length() != 0) {
                    isEmpty = 0;
                }
            }

            if (isEmpty != 0) {
                completer.set(new ListenableWorker.Result.Retry());
            } else {
                Data.Builder builder = new Data.Builder();
                builder.put("key_reg_id", token);
                Data data = builder.build();
                Data.toByteArrayInternal(data);
                Intrinsics.checkNotNullExpressionValue(data, "Data.Builder()\n         \u2026                 .build()");
                completer.set(new ListenableWorker.Result.Success(data));
            }
        }
    }

    // Decodes an obfuscated string from the lookup table.
    private static String decodeString(byte[] flags, int[] params, boolean reverse) {
        if (params.length == 0) {
            return "";
        }
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] result = new char[length];
        System.arraycopy(decodeTable, start, result, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                // flags must hold at least length entries, since it is indexed in step with the
                // output.
                if (flags[i] == 1) {
                    decoded[i] = (char) ((result[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((result[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            result = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int rest = length - rotation;
            System.arraycopy(copy, 0, result, rest, rotation);
            System.arraycopy(copy, rotation, result, 0, rest);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = result[length - i - 1];
            }
            result = reversed;
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                result[i] -= params[2];
            }
        }
        return new String(result);
    }
}
