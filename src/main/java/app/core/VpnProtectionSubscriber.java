/*
 * Task that, when executed, subscribes one CosmosSchemaObserver to the CosmosClient so schema
 * updates reach this object's LiveData, and disposes that observer when cleared. The constructor
 * builds the observer with a back reference to this subscriber, and VpnProtectionSchemaHandler
 * reaches the LiveData through getLiveData. A nested Continuation turns a Bundle result into a
 * token string or an IOException. Static counters, shared by every instance, are stepped modulo
 * 128.
 */
package app.core;

import android.os.Bundle;

import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.iid.GmsRpc;
import io.reactivex.Observer;
import androidx.lifecycle.MediatorLiveData;

public final class VpnProtectionSubscriber extends ObservableTask {
    private static int offsetA = 0;
    private static int offsetB = 1;
    private static char[] chars = null;
    /**
     * Created once per subscriber and reused for every execute call; onCleared disposes it.
     */
    private final CosmosSchemaObserver observer;
    private final CosmosClient cosmos;

    @Override
    public final void execute(Object parameters) {
        int next = offsetA + 3;
        offsetB = next % 128;
        String decoded;
        if (next % 2 == 0) {
            Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
            decoded = decode(new byte[]{}, new int[]{}, true);
        } else {
            Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
            decoded = decode(new byte[]{}, new int[]{}, false);
        }
        decoded.intern();
        this.cosmos.subscribe((Observer) this.observer);
        int after = offsetA + 103;
        offsetB = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final void onCleared() {
        int next = offsetA + 111;
        offsetB = next % 128;
        int parity = next % 2;
        decode(new byte[]{}, new int[]{}, false).intern();
        // Disposing cuts the upstream subscription, so no further schema results are published
        // after the owner is cleared.
        observer.dispose();
        int after = offsetB + 111;
        offsetA = after % 128;
        if (after % 2 == 0) {
            return;
        }
        // Always throws a NullPointerException on this path.
        int length = ((Object[]) null).length;
    }

    /**
     * Static accessor to the liveData field of the given instance; the counter updates around it
     * do not change the returned value.
     */
    public static final MediatorLiveData getLiveData(VpnProtectionSubscriber $this) {
        int next = offsetA + 31;
        offsetB = next % 128;
        int parity = next % 2;
        MediatorLiveData<AsyncResult<CosmosSchema.Common.Properties.VpnProtection>> liveData = $this.liveData;
        int after = offsetA + 47;
        offsetB = after % 128;
        int afterParity = after % 2;
        return liveData;
    }

    // Rebuilds a string from a slice of the packed character table.
    private static String decode(final byte[] key, final int[] indices, final boolean decrypt) {
        // Every call shown passes empty arrays, so each one returns here. Otherwise indices needs
        // at least four entries: offset, length, mod and rotation.
        if (indices.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        final int offset = indices[0];
        final int length = indices[1];
        final int mod = indices[2];
        final int xor = indices[3];
        final char[] shiftedChars = new char[length];
        // chars must hold offset + length entries, or arraycopy throws.
        System.arraycopy(chars, offset, shiftedChars, 0, length);
        if (key != null) {
            final char[] xorChars = new char[length];
            char previousChar = '\0';
            for (int i = 0; i < length; ++i) {
                // Each output char depends on the previous output. When key[i] is not 1, it
                // becomes twice the input minus the previous char, so key must be at least length
                // long.
                if (key[i] == 1) {
                    int next = offsetB + 119;
                    offsetA = next % 128;
                    if (next % 2 != 0) {
                        xorChars[i] = (char) (shiftedChars[i] * 0 >> 0 >>> previousChar);
                    } else {
                        xorChars[i] = (char) ((shiftedChars[i] << 1) + 1 - previousChar);
                    }
                }
                else {
                    xorChars[i] = (char)((shiftedChars[i] << 1) - previousChar);
                }
                previousChar = xorChars[i];
                int step = offsetA + 89;
                offsetB = step % 128;
                int stepParity = step % 2;
            }
            System.arraycopy(xorChars, 0, shiftedChars, 0, length);
        }
        if (xor > 0) {
            final char[] line = new char[length];
            System.arraycopy(shiftedChars, 0, line, 0, length);
            // Rotates left by xor places: with length 5 and xor 2, "abcde" becomes "cdeab". xor
            // must not exceed length.
            System.arraycopy(line, 0, shiftedChars, length - xor, xor);
            System.arraycopy(line, xor, shiftedChars, 0, length - xor);
        }
        // With decrypt true, the array is reversed after the rotation, so the order of these steps
        // matters.
        if (decrypt) {
            int next = offsetB + 63;
            offsetA = next % 128;
            int parity = next % 2;
            final char[] reversedChars = new char[length];
            for (int i = 0; i < length; ++i) {
                reversedChars[i] = shiftedChars[length - i - 1];
            }
            System.arraycopy(reversedChars, 0, shiftedChars, 0, length);
        }
        // A positive mod (indices[2]) is subtracted from every char; zero or a negative value
        // skips this step.
        if ((mod > 0 ? 26 : 99) == 26) {
            for (int j = 0; j < length; ++j) {
                shiftedChars[j] -= indices[2];
            }
        }
        final String internedString = new String(shiftedChars);
        return internedString;
    }

    static void initChars() {
        chars = new char[]{};
    }

    /**
     * The observer is created last, after cosmos is set, and receives this instance so its handler
     * can reach getLiveData.
     */
    public VpnProtectionSubscriber(final CosmosClient cosmos) {
        Intrinsics.checkNotNullParameter(cosmos, "cosmos");
        this.cosmos = cosmos;
        this.observer = new CosmosSchemaObserver(this);
    }

    static {
        initChars();
        int next = VpnProtectionSubscriber.offsetA + 5;
        VpnProtectionSubscriber.offsetB = next % 128;
        int parity = next % 2;
    }

    public static final class TokenFetcher implements Continuation
    {
        private GmsRpc builder;

        @Override
        public final Object then(final Task parameters) throws Exception {
            // getResult(IOException.class) rethrows an IOException failure of the task as is;
            // other failures arrive wrapped.
            final Bundle bundle = (Bundle) ((Task<?>) parameters).getResult(IOException.class);
            if (bundle != null) {
                // Keys are checked in a fixed order, registration_id before unregistered, so a
                // bundle with both returns the registration id.
                final String registration_id = bundle.getString("registration_id");
                if (registration_id != null) {
                    return registration_id;
                }
                final String unregistered = bundle.getString("unregistered");
                if (unregistered != null) {
                    return unregistered;
                }
                final String error = bundle.getString("error");
                // An empty error string maps to INSTANCE_ID_RESET and any other error text becomes
                // the exception message. A null bundle, or one with none of the three keys, gives
                // SERVICE_NOT_AVAILABLE.
                if ("".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        
        private TokenFetcher() {
        }
        
        public TokenFetcher(final GmsRpc builder) {
            this.builder = builder;
        }
        
    }
}
