/*
 * Keeps the finder's settings and messages in a key-value store supplied by BasePreferences, with
 * each entry named by a StateKey constant. The constructor hands the base class a default value
 * for every key, built by initialState. removeMessage reads the stored message container, drops
 * the entries matched by a MessageIdMatcher and writes a new container back. decodeString builds
 * strings from the static tables and offsets, which the static initializer fills before anything
 * else. Each call to either method also advances the two shared static counters.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.telteno.ucf.finder.FinderMessage;
import com.telteno.ucf.finder.FinderMessageContainer;
import com.telteno.ucf.interfaces.finder.FinderStatus;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import app.core.edu;
import app.core.eex;

public final class FinderStateStore extends BasePreferences<FinderStateStore.StateKey> {

    /**
     * Filled by initTables; decodeString reads it at positions shifted by writeOffset.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    /**
     * counterA and counterB are each set from the other, plus a constant, modulo 128, so they stay
     * within 0 to 127.
     */
    private static int counterA;
    private static int counterB;
    private static int writeOffset;
    private static int readOffset;
    private static int offset;

    static {
        // Runs before the counter setup, so the tables and offsets exist before any decodeString
        // call.
        initTables();
        counterA = 1;
        int a = counterA + 113;
        // With counterA at 1, this gives (1 + 113) % 128 = 114.
        counterB = a % 128;
    }

    public FinderStateStore(Context context) {
        // Passes a constant identifier string and the default map to the base class.
        super(context, "9ebbef2a-14e9-49ad-843e-be33cea281ff", initialState(context));
    }

    /**
     * Gives all eight StateKey constants a default value, so none starts without one.
     */
    private static Map initialState(Context context) {
        eex.IconCompatParcelizer(context, "context");
        HashMap m = new HashMap();

        // Boolean is immutable, so the six flag keys can share one instance.
        Boolean falseValue = Boolean.valueOf(false);

        m.put(StateKey.FINDER_ACTIVE, falseValue);
        m.put(StateKey.MESSAGES, new FinderMessageContainer(new ArrayList<>()));
        m.put(StateKey.STATUS, new FinderStatus(false, false, false, false));
        m.put(StateKey.HAS_BEEN_TURNED_ON_BEFORE, falseValue);
        m.put(StateKey.PERMISSIONS_HANDLED, falseValue);
        m.put(StateKey.DISCOVERY_NOTIFICATION_SHOWN, falseValue);
        m.put(StateKey.DEVICE_ADMIN_SKIPPED, falseValue);
        m.put(StateKey.LOCATION_ACCESS_PERMISSION_SKIPPED, falseValue);

        return m;
    }

    // Removes every stored message with the same id as the given one and saves the rest.
    public final void removeMessage(FinderMessage message) {
        eex.IconCompatParcelizer(message, "message");
        // decoded string is not used
        decodeString((byte) (2 - (ViewConfiguration.getEdgeSlop() >> 16)), -33 - Color.alpha(0),
                (short) Color.green(0), 1181802339 - View.MeasureSpec.getSize(0), 58197717 - Color.argb(0, 0, 0, 0))
                .intern();
        // removeAll edits this list in place, so it must be a mutable list.
        List messages = ((FinderMessageContainer) get(StateKey.MESSAGES, FinderMessageContainer.class)).getMessages();
        edu predicate = new MessageIdMatcher(message);
        CollectionsKt.removeAll(messages, predicate);
        byte key = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 2);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        // decoded string is not used
        decodeString(key, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 33,
                (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                1181802339 - TextUtils.indexOf("", "", 0, 0),
                58197717 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
        // A new container wraps the trimmed list, and the class token tells the base class how to
        // store it.
        put(StateKey.MESSAGES, new FinderMessageContainer(messages), FinderMessageContainer.class);
        int a = counterB + 83;
        counterA = a % 128;
    }

    // Builds a string from the static tables.
    public static String decodeString(byte key, int lengthBase, short delta, int indexBase, int firstChar) {
        StringBuilder builder = new StringBuilder();
        // The length is lengthBase shifted by offset. A result of -1 means the length is instead
        // read from the table slot at indexBase + writeOffset.
        int length = lengthBase + offset;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            int step = counterA + 91;
            counterB = step % 128;
            boolean useShorts;
            if (step % 2 != 0) {
                byte[] table = byteTable;
                // always throws NullPointerException
                ((FinderStateStore) null).superHashCode();
                useShorts = table == null;
            } else {
                useShorts = byteTable == null;
            }
            // A null byte table sends the lookup to shortTable. Otherwise the counter's parity
            // decides how the byte index is formed.
            if (useShorts) {
                length = (short) (shortTable[writeOffset + indexBase] + offset);
            } else {
                int next = counterA + 77;
                counterB = next % 128;
                int value;
                if (next % 2 != 0) {
                    value = byteTable[indexBase << writeOffset] << offset;
                } else {
                    value = byteTable[writeOffset + indexBase] + offset;
                }
                length = (byte) value;
            }
        }
        // A zero or negative length returns an empty string.
        if (length > 0) {
            // Reading starts at the last entry of the run and counts down. The extra 1 skips the
            // slot that held the length when the length came from the table.
            int index = indexBase + length - 2 + writeOffset + (lengthFromTable ? 1 : 0);
            // The first character comes from firstChar and readOffset alone, not from a table.
            char c = (char) (firstChar + readOffset);
            builder.append(c);
            for (int n = 1; n < length; n++) {
                int step = counterA + 35;
                counterB = step % 128;
                boolean useShorts;
                if (step % 2 != 0) {
                    byte[] table = byteTable;
                    // always throws NullPointerException
                    ((FinderStateStore) null).superHashCode();
                    useShorts = table == null;
                } else {
                    useShorts = byteTable == null;
                }
                short value;
                if (useShorts) {
                    value = (short) (shortTable[index] + delta);
                } else {
                    value = (byte) (byteTable[index] + delta);
                }
                index--;
                // Each character is the previous one plus (entry + delta) XOR key, so the
                // characters are running sums.
                c += value ^ key;
                builder.append(c);
                int next = counterB + 13;
                counterA = next % 128;
            }
        }
        return builder.toString();
    }

    static void initTables() {
        offset = 32;
        readOffset = -58197647;
        writeOffset = -1181802339;
        byteTable = new byte[]{-18, 14, -5, 7, -9, 2, 13, 16, -29, 15, 3, -12, 7, 33};
    }

    /**
     * Delegates to the superclass hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Each constant carries an explicit id from 1 to 8, so reordering the constants does not
     * change what getId returns.
     */
    public enum StateKey implements PreferenceKey {
        FINDER_ACTIVE(1),
        MESSAGES(2),
        STATUS(3),
        HAS_BEEN_TURNED_ON_BEFORE(4),
        DEVICE_ADMIN_SKIPPED(5),
        PERMISSIONS_HANDLED(6),
        DISCOVERY_NOTIFICATION_SHOWN(7),
        LOCATION_ACCESS_PERMISSION_SKIPPED(8);

        private final int id;

        StateKey(int id) {
            this.id = id;
        }

        @Override
        public final int getId() {
            return this.id;
        }
    }

}
