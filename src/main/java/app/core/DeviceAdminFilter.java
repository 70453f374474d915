package app.core;

import android.util.TypedValue;
import kotlin.Unit;

public final class DeviceAdminFilter extends LiveDataTask {
    // Bookkeeping counters; the static check below throws when the first step is odd.
    private static int guardCounter = 1;
    private static int[] keyTable;
    private static int guardValue;
    private final LifecycleController deviceAdmin;

    static {
        initKeyTable();
        int step = guardCounter + 29;
        guardValue = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    @Override
    public final Object execute(final Object parameters) {
        int step = guardCounter + 87;
        guardValue = step % 128;
        final DeviceAdminPermissionParameters params = (DeviceAdminPermissionParameters) parameters;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        trace(32 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), new int[]{}).intern();
        deviceAdmin.requestAdmin(params.activity, 1);
        step = guardValue + 115;
        guardCounter = step % 128;
        return Unit.INSTANCE;
    }

    public DeviceAdminFilter(final LifecycleController deviceAdmin) {
        this.deviceAdmin = deviceAdmin;
    }

    public static final class ConfigHolder {
        public String first;
        public String second;
        public String third;
        public String fourth;
        public String fifth;
        public String sixth;
        public SettingsEntry entry;

        private ConfigHolder() {}

        public ConfigHolder(
            final String first,
            final String second,
            final String third,
            final String fourth,
            final String fifth,
            final String sixth,
            final SettingsEntry entry) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.fifth = fifth;
            this.sixth = sixth;
            this.entry = entry;
        }
    }

    // Decodes an obfuscated string literal, four chars per pair of ints.
    private static String trace(int length, int[] data) {
        if (data.length == 0) return ""; // the hidden string is empty in this source
        int step = guardValue + 113;
        guardCounter = step % 128;
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        int[] key = keyTable.clone();
        step = guardCounter + 119;
        guardValue = step % 128;
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockCipher.process(block, key, false);
            out[i * 2] = block[0];
            out[(i * 2) + 1] = block[1];
            out[(i * 2) + 2] = block[2];
            out[(i * 2) + 3] = block[3];
        }
        return new String(out, 0, length);
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }
}
