/*
 * Handler that takes a number, narrows it to an int and asks the injected Notifications to send it
 * with a null second argument, returning Unit. Before sending it runs the private decode routine,
 * whose static offsets and tables are filled once by the static initializer; decode reads
 * byteTable and falls back to shortTable only when byteTable is null.
 */
package app.core;

import android.content.Context;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.firebase.FirebaseApp;
import kotlin.Unit;

public final class NotificationSender extends BaseHandler {
    private final Notifications notifications;

    public NotificationSender(Notifications notifications) {
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        this.notifications = notifications;
    }

    @Override
    public Object handle(Object obj) {
        // Any Number subtype is accepted; intValue drops fractions and narrows longs, so 3.9
        // becomes 3.
        int intValue = ((Number) obj).intValue();
        byte key = (byte) View.combineMeasuredStates(0, 0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The decoded string is only interned, its value is not used here.
        decode(key, (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 104,
                (short) ((KeyEvent.getMaxKeyCode() >> 16) - 51), TextUtils.indexOf("", "") + 1925868575,
                878751262 - AndroidCharacter.getMirror('0')).intern();
        this.notifications.send(intValue, (String) null);
        return Unit.INSTANCE;
    }

    /**
     * Only byteTable is assigned here, never shortTable, so decode takes its byteTable branches.
     */
    static void initTables() {
        byteTable = new byte[]{-78, 37, 69, 81, 17, 37, 81, 26, 50, 57, 40, 70, 49, 45, 54, 48, 40, 56, 84, 28, 34, 58, 53, 59, 70};
        charOffset = -878751132;
        keyOffset = 103;
        indexBase = -1925868575;
    }

    static {
        initTables();
    }

    private static byte[] byteTable;
    private static int keyOffset;
    private static int indexBase;
    private static int charOffset;
    private static short[] shortTable;

    private static String decode(byte key, int lengthSeed, short step, int start, int first) {
        StringBuilder builder = new StringBuilder();
        // keyOffset shifts the caller's seed into the real length; a result of zero or below
        // yields an empty string.
        int length = lengthSeed + keyOffset;
        // A length of -1 means the real length is stored in the table.
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                length = (byte) (byteTable[indexBase + start] + keyOffset);
            } else {
                length = (short) (shortTable[indexBase + start] + keyOffset);
            }
        }
        if (length > 0) {
            // Characters are read backward from the end of the run; when the length came from the
            // table the run begins one entry later, just after the stored length.
            int index = start + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
            char c = (char) (first + charOffset);
            builder.append(c);
            for (int i = 1; i < length; i++) {
                short delta;
                if (byteTable != null) {
                    delta = (byte) (byteTable[index--] + step);
                } else {
                    delta = (short) (shortTable[index--] + step);
                }
                // Each char is the previous one plus the step-adjusted entry XOR key, so every
                // output char depends on all earlier ones.
                c += delta ^ key;
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
