/*
 * Turns the action string of a push-registration work run into the matching Firebase token
 * operation, or into an immediate failed result when the action is absent or not recognised.
 * FcmRegistrationWorker.startWork builds one resolver per run, passing the action from its input
 * data, and CallbackToFutureAdapter then calls attachCompleter. For "fcmRegister" and
 * "unregisterPush" the completer is handed to fetchToken or startRegistration, whose Firebase
 * callbacks complete it later. Otherwise it is completed at once with a Failure whose data carries
 * an ErrorCode ordinal.
 */
package com.telteno.ucf.services.push.fcm;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import app.core.BlockCipher;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import app.core.Intrinsics;
import androidx.work.ListenableWorker;
import kotlin.Unit;

final class ActionResolver<T> implements CallbackToFutureAdapter.Resolver<T> {
    /**
     * Static key material that decodeString clones for each call.
     */
    private static int[] cipherKey = {};
    /**
     * Null when the worker input had no String under its action key; that case ends as
     * ACTION_MISSING.
     */
    private String action;
    private FcmManager.FcmRegistrationWorker worker;

    ActionResolver(FcmManager.FcmRegistrationWorker fcmRegistrationWorker, String action) {
        this.worker = fcmRegistrationWorker;
        this.action = action;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Intrinsics.checkNotNullParameter(completer, "completer");
        String action = this.action;
        // Null and empty actions both skip the switch and reach the ACTION_MISSING failure at the
        // end.
        if (action != null && !action.equals("")) {
            // The hash only narrows the choice; the equals check in each case confirms the string,
            // so a different string with the same hash breaks out to the UNKNOWN_ACTION failure.
            switch (action.hashCode()) {
                case -950022637:
                    if (action.equals("fcmRegister")) {
                        FcmManager.FcmRegistrationWorker.fetchToken(completer);
                        // Returning without completing leaves the future pending until
                        // TokenListener sets Success or Retry.
                        return Unit.INSTANCE;
                    }
                    break;
                case 1356740982:
                    if (action.equals("unregisterPush")) {
                        // startRegistration deletes the Firebase token, so "unregisterPush"
                        // completes once that deletion task finishes.
                        FcmManager.FcmRegistrationWorker.startRegistration(completer);
                        return Unit.INSTANCE;
                    }
                    break;
                default:
                    break;
            }

            decodeString(21 - ExpandableListView.getPackedPositionType(0L), new int[]{}).intern();
            // A null message text means reportError finds no String under the message key and
            // tracks the error without a message.
            Data unknownAction = FcmManager.ErrorData.build(FcmManager.ErrorCode.UNKNOWN_ACTION.ordinal(), (String) null);
            return completer.set(new ListenableWorker.Result.Failure(unknownAction));
        }

        decodeString(TextUtils.lastIndexOf("", '0', 0) + 22, new int[]{}).intern();
        Data missingAction = FcmManager.ErrorData.build(FcmManager.ErrorCode.ACTION_MISSING.ordinal(), (String) null);
        return completer.set(new ListenableWorker.Result.Failure(missingAction));
    }

    // Decodes an obfuscated string, two ints (four chars) per block.
    private static String decodeString(int length, int[] data) {
        if (data.length == 0) {
            return "";
        }
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        // Each call works on its own copy, so every call starts from the same key contents even if
        // process changes the array it is given.
        int[] key = (int[]) cipherKey.clone();
        int index = 0;
        while (index < data.length) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.process(block, key, false);
            int position = index << 1;
            result[position] = block[0];
            result[position + 1] = block[1];
            result[position + 2] = block[2];
            result[position + 3] = block[3];
            index += 2;
        }
        return new String(result, 0, length);
    }
}
