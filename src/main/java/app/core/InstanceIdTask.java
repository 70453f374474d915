/*
 * Refreshes the shared provisioning holder each time the task runs and returns Unit. Before the
 * refresh, execute calls a private static string builder with arguments derived from the device
 * clock and process id, interns the result and discards it. The static initializer fills that
 * builder's table and key before any call can reach it.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.Unit;

public final class InstanceIdTask extends LiveDataTask<Unit, Unit> {
    /**
     * Holder passed in by the constructor; execute only triggers its refresh and reads no value
     * back.
     */
    private final ServiceStateHolder provisioning;

    public InstanceIdTask(ServiceStateHolder provisioning) {
        Intrinsics.checkNotNullParameter(provisioning, "provisioning");
        this.provisioning = provisioning;
    }

    @Override
    public Unit execute(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // Only the sign of each clock reading is used. With both positive, the key char becomes
        // 49936 + 1 = 49937 and the offset 1 - 1 = 0, and any pid below 2^22 gives a length of 0 +
        // 25 = 25.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        decode((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 49936),
                1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                (android.os.Process.myPid() >> 22) + 25).intern();
        // The refresh runs after the string step on every call, and no result from it reaches the
        // caller.
        this.provisioning.refresh();
        return Unit.INSTANCE;
    }

    private static char[] decodeChars;
    private static long decodeKey;
    private static String decode(char secretKey, int decodeCharArrayOffset, int encodeStringLength) {
        if (InstanceIdTask.decodeChars.length == 0) {
            return "";
        }
        char[] decodedCharArray = new char[encodeStringLength];
        for (int index = 0; index < encodeStringLength; index++) {
            // index * decodeKey is a long, so the first XOR is done in 64 bits, cast to int, XORed
            // with the key char, then cut to 16 bits. At index 0 only the key char changes the
            // table entry. offset + length must stay within the table.
            decodedCharArray[index] = (char) ((int) ((InstanceIdTask.decodeChars[decodeCharArrayOffset + index]) ^ (index * decodeKey)) ^ secretKey);
        }
        String decodedString = new String(decodedCharArray);
        return decodedString;
    }

    private static void initStatics() {
        InstanceIdTask.decodeChars = "".toCharArray();
        InstanceIdTask.decodeKey = 4421071581963046510L;
    }
    static {
        // Sets decodeChars and decodeKey once, at class load, so decode never reads a null table.
        InstanceIdTask.initStatics();
    }

}
