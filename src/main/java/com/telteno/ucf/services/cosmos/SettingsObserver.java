/*
 * Receives Doorman results for a CosmosManager as an RxJava Observer, which the manager's
 * constructor subscribes to its DoormanClient. Each onNext result is handed to
 * R.if_.IconCompatParcelizer together with a new DoormanResponseHandler, the shared ErrorLogger
 * and UnitSupplier. An error from the stream is written to the file log, and completion needs no
 * action.
 */
package com.telteno.ucf.services.cosmos;

import android.telephony.cdma.CdmaCellLocation;

import androidx.appcompat.R;

import app.core.AsyncResult;
import app.core.FileLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.core.eex;

public final class SettingsObserver
implements Observer {
    /**
     * Subtracted from each char that decode looks up in table.
     */
    private static int offset = 253;
    private static char[] table = {};
    private static boolean fromChars = true;
    private static boolean fromBytes = true;
    /**
     * Package-private so that DoormanResponseHandler can reach the manager it updates.
     */
    final CosmosManager manager;

    SettingsObserver(CosmosManager cosmosManager) {
        this.manager = cosmosManager;
    }

    @Override
    public final void onNext(Object object) {
        AsyncResult asyncResult = (AsyncResult) object;
        eex.IconCompatParcelizer(asyncResult, "");
        // A new DoormanResponseHandler for each result keeps the handler tied to this observer and
        // so to its manager.
        R.if_.IconCompatParcelizer(asyncResult, new DoormanResponseHandler(this), ErrorLogger.INSTANCE,
                UnitSupplier.INSTANCE);
    }

    @Override
    public final void onError(Throwable throwable) {
        eex.IconCompatParcelizer(throwable, "");
        byte[] bytes = {};
        // The degrees value is reduced to its sign, -1, 0 or 1, and added to 127 to form the
        // lookup base.
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        FileLogger.log("",
                decode(bytes, null, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 127, null).intern(),
                "Received error from DoormanHelper", true);
    }

    // Decodes an obfuscated string by looking up its reversed indices in the table.
    private static String decode(byte[] bytes, char[] chars, int base, int[] indices) {
        // Performs the same reversed lookup as DoormanResponseHandler.decode, with this class's
        // own table and an offset of 253.
        char[] lookup = table;
        int shift = offset;
        if (fromBytes) {
            int length = bytes.length;
            char[] decoded = new char[length];
            for (int k = 0; k < length; k++) {
                decoded[k] = (char) (lookup[bytes[length - 1 - k] + base] - shift);
            }
            return new String(decoded);
        }
        if (!fromChars) {
            int length = indices.length;
            char[] decoded = new char[length];
            for (int k = 0; k < length; k++) {
                decoded[k] = (char) (lookup[indices[length - 1 - k] - base] - shift);
            }
            return new String(decoded);
        }
        int length = chars.length;
        char[] decoded = new char[length];
        for (int k = 0; k < length; k++) {
            decoded[k] = (char) (lookup[chars[length - 1 - k] - base] - shift);
        }
        return new String(decoded);
    }

    @Override
    public final void onComplete() {
    }

    /**
     * The disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
        eex.IconCompatParcelizer(disposable, "");
    }
}
