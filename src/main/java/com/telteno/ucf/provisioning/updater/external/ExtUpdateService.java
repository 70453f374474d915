/*
 * A bound service that gives every client the same UpdateStub binder, through which a client
 * registers an ExtUpdateCallback. UpdateStub stores that callback in this service, registers the
 * service with UpdateDispatcher and starts UpdaterService. Dispatcher events then arrive through
 * the three listener methods and reach deliverResult, which hands the status to the callback,
 * unregisters the service and clears the callback. All methods share the static flowState and
 * flowSeed counters, rewriting them modulo 128. The decode calls only advance those counters,
 * because their strings are interned and discarded.
 */
package com.telteno.ucf.provisioning.updater.external;

import android.app.Service;
import android.content.Intent;
import android.graphics.PointF;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.material.R;

import app.core.ExtUpdateCallback;
import app.core.ExtUpdateManager;
import app.core.UpdateStatusListener;
import app.core.UpdateDispatcher;

public class ExtUpdateService extends Service implements UpdateStatusListener {
    /**
     * Alternate table that decode reads when encodedBytes is null; nothing in this class assigns
     * it.
     */
    private static short[] encodedShorts;
    /**
     * flowState and flowSeed are shared step counters; every update sets one to the other plus a
     * constant, modulo 128, so both stay within 0..127.
     */
    private static int flowState = 1;
    private static int flowSeed;
    /**
     * decode adds tableOffset, lengthOffset and charOffset to the index, length and first
     * character it is given, cancelling the large constants that callers pass in.
     */
    private static int tableOffset = -843697353;
    private static int lengthOffset = 99;
    private static int charOffset = 943207394;
    private static byte[] encodedBytes = {-83, 13, -2, 6, -13, 13, 20, -24, -15, 19, -3, -12,
            27, -31, -4, 51};
    ExtUpdateCallback callback = null;
    private ExtUpdateManager.Stub stub = new UpdateStub(this);

    /**
     * Returns the stub field built with this service, so every bound client shares one stub and
     * one callback slot.
     */
    @Override
    public IBinder onBind(Intent intent) {
        try {
            int step = flowSeed + 69;
            flowState = step % 128;
            int parity = step % 2;
            ExtUpdateManager.Stub binder = stub;
            int state;
            try {
                state = flowState;
            } catch (Exception e) {
                throw e;
            }
            int next = state + 43;
            int nextState = next % 128;
            try {
                flowSeed = nextState;
            } catch (Exception e) {
                throw e;
            }
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return binder;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return binder;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Ends one registration: it passes status to the stored callback if there is one, then
     * unregisters this listener from UpdateDispatcher and clears callback, so nothing more is
     * delivered until registerCallback runs again.
     */
    private void deliverResult(int status) {
        int step = flowState + 105;
        flowSeed = step % 128;
        int parity = step % 2;
        byte key = (byte) (getResources().getString(2131886347).substring(0, 3).length() - 3);
        int length = -100 - (ViewConfiguration.getTapTimeout() >> 16);
        short delta = (short) (getResources().getString(2131886745).substring(30, 31).length() - 1);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The decoded string is interned and dropped; only decode's counter updates persist.
        decode(key, length, delta,
                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 843697354,
                getResources().getString(2131886274).substring(2, 3).length() - 943207326).intern();
        ExtUpdateCallback current = callback;
        // With no callback registered, delivery is skipped, but the unregister and clear below
        // still run.
        if ((current != null ? 1 : 0) == 1) {
            try {
                current.onUpdateResult(status);
            } catch (RemoteException e) {
                float pointLength = PointF.length(0.0F, 0.0F);
                decode((byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        getResources().getString(2131886347).substring(0, 3).length() - 103,
                        (short) (getResources().getString(2131886274).substring(2, 3).length() - 1),
                        getResources().getString(R.string.abc_searchview_description_submit).substring(6, 7)
                        .codePointAt(0) + 843697321, TextUtils.indexOf("", "", 0) - 943207325).intern();
            }
        }
        UpdateDispatcher.getInstance().unregister(this);
        callback = null;
        int next = flowState + 103;
        flowSeed = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final void onStatusChanged(int status) {
        decode((byte) (getPackageName().codePointAt(4) - 102),
                getApplicationInfo().targetSdkVersion - 129,
                (short) (getResources().getString(2131886347).substring(0, 3).length() - 3),
                843697353 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                TextUtils.lastIndexOf("", '0', 0, 0) - 943207324).intern();
        // Status 1 is ignored; any other status ends the registration, e.g. status 0 leads to
        // deliverResult(0).
        if ((status != 1 ? 61 : 15) == 61) {
            int step = flowSeed + 51;
            flowState = step % 128;
            int parity = step % 2;
            deliverResult(status);
            int next = flowState + 119;
            flowSeed = next % 128;
            int nextParity = next % 2;
        }
    }

    @Override
    public final void onProgressChanged(int status) {
        decode((byte) (getApplicationInfo().targetSdkVersion - 29),
                getApplicationInfo().targetSdkVersion - 129, (short) View.MeasureSpec.makeMeasureSpec(0, 0),
                getResources().getString(2131886681).substring(1, 3).length() + 843697351,
                getResources().getString(2131886198).substring(2, 3).codePointAt(0) - 943207430).intern();
        // Same rule as onStatusChanged: a status of 1 is ignored and any other status is
        // delivered.
        if ((status == 1 ? 1 : 0) != 1) {
            int step = flowSeed + 53;
            flowState = step % 128;
            int parity = step % 2;
            deliverResult(status);
            int next = flowState + 53;
            flowSeed = next % 128;
            int nextParity = next % 2;
        }
    }

    /**
     * Unlike the other two listener methods, forwards every status to deliverResult.
     */
    @Override
    public final void onResultReceived(int status) {
        int step = flowState + 85;
        flowSeed = step % 128;
        int parity = step % 2;
        byte key = (byte) TextUtils.getOffsetBefore("", 0);
        long elapsed = SystemClock.elapsedRealtimeNanos();
        decode(key, (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 101,
                (short) (getPackageName().length() - 37),
                getResources().getString(R.string.abc_menu_ctrl_shortcut_label).substring(0, 4).codePointAt(0)
                + 843697286, getResources().getString(2131887000).substring(0, 5).length() - 943207330).intern();
        deliverResult(status);
        int next = flowSeed + 35;
        flowState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((ExtUpdateService) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from the encoded tables; callers discard the result.
    private static String decode(byte key, int length, short delta, int index, int firstChar) {
        try {
            StringBuilder builder = new StringBuilder();
            int count = length + lengthOffset;
            int extra = 0;
            int position = 1;
            int fromTable;
            // Example: length -100 gives count -100 + 99 = -1, so the length is taken from the
            // table; index 843697354 with tableOffset -843697353 selects entry 1.
            if (count == -1) {
                int step = flowState + 27;
                flowSeed = step % 128;
                int parity = step % 2;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // encodedBytes is non-null as declared, so the byte table is read; the short table
                // is used only while encodedBytes is null.
                if ((encodedBytes != null ? 1 : 0) != 1) {
                    short value;
                    int offset;
                    try {
                        value = encodedShorts[tableOffset + index];
                        offset = lengthOffset;
                    } catch (Exception e) {
                        throw e;
                    }
                    count = (short) (value + offset);
                    int step = flowState + 63;
                    flowSeed = step % 128;
                    int parity = step % 2;
                } else {
                    count = (byte) (encodedBytes[tableOffset + index] + lengthOffset);
                }
            }
            // A count of zero or less yields an empty string.
            if ((count > 0 ? 0 : 1) == 0) {
                int step = flowSeed + 97;
                flowState = step % 128;
                int parity = step % 2;
                // The walk covers count - 1 entries ending at tableOffset + index; extra shifts it
                // up by one when the length came from the table, so the length entry itself is
                // skipped.
                int start = index + count - 2 + tableOffset;
                if (fromTable != 0) {
                    extra = 1;
                } else {
                    int altStep = flowState + 53;
                    flowSeed = altStep % 128;
                    int altParity = altStep % 2;
                }
                int cursor = start + extra;
                char c = (char) (firstChar + charOffset);
                builder.append(c);
                for (; position < count; position++) {
                    int nextCursor;
                    short value;
                    if (encodedBytes != null) {
                        try {
                            int loopStep = flowSeed + 21;
                            flowState = loopStep % 128;
                            int loopParity = loopStep % 2;
                        } catch (Exception e) {
                            throw e;
                        }
                        byte[] bytes = encodedBytes;
                        nextCursor = cursor - 1;
                        value = (byte) (bytes[cursor] + delta);
                    } else {
                        short[] shorts = encodedShorts;
                        nextCursor = cursor - 1;
                        value = (short) (shorts[cursor] + delta);
                    }
                    // Each char is the previous one plus the masked value, a running sum that
                    // wraps modulo 65536 as char arithmetic.
                    c += value ^ key;
                    cursor = nextCursor;
                    builder.append(c);
                }
            }
            return builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to the type parameter is unchecked, so any Throwable, checked ones included, is
     * thrown as is without a throws clause; the RuntimeException return type only lets callers
     * write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hash code inherited from Service.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
