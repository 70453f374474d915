/*
 * Produces a clock on request: each get() call builds a new DefaultClock. A shared factory
 * instance is held as a static field of the nested Snapshot class, next to six long fields that
 * toJson() exports.
 */
package app.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClockFactory implements ResultListener<Clock2> {
    public static final class Snapshot {
        public long value0;
        /**
         * The shared factory is created when Snapshot is first initialized, not when ClockFactory
         * is.
         */
        public static final ClockFactory instance = new ClockFactory();
        public long value124;
        public long value172;
        public long value28;
        public long value52;
        public long value76;

        /**
         * Each long field goes under a key that is the decimal text of its numeric suffix, so
         * value28 is stored under "28" and value172 under "172".
         */
        public final JSONObject toJson() throws JSONException {
            JSONObject obj = new JSONObject();
        obj.put(String.valueOf(0), this.value0);
        obj.put(String.valueOf(28), this.value28);
        obj.put(String.valueOf(52), this.value52);
        obj.put(String.valueOf(76), this.value76);
        obj.put(String.valueOf(124), this.value124);
        obj.put(String.valueOf(172), this.value172);
            return obj;
        }
    }

    @Override
    public Clock2 get() {
        return new DefaultClock();
    }
}
