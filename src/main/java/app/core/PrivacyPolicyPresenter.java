/*
 * Applies a ConsentRequest to a ProvisioningViewModel. execute casts its argument, writes the
 * request's key and value through privacy.update, and returns ebh.read as its result. loadFlag and
 * request both hand the request to the inherited invoke. The static offsets and tables are set
 * once by initialize in the static block and read by decode; counter and state are shared by all
 * instances and change as execute and decode run.
 */
package app.core;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class PrivacyPolicyPresenter extends LiveDataTask {
    private static int indexOffset;
    private static int charOffset;
    private static short[] shortData;
    private static int state;
    private static int baseOffset;
    private static byte[] byteData;
    private static int counter;
    private final ProvisioningViewModel privacy;

    static {
        // counter is set before initialize; state is still 0 here, so counter ends at 41.
        counter = 1;
        initialize();
        int i = state + 41;
        counter = i % 128;
    }

    public @Override final Object execute(Object obj) {
        int i = state + 69;
        counter = i % 128;
        ConsentRequest parameters = (ConsentRequest) obj;
        eex.IconCompatParcelizer(parameters, "parameters");
        byte key = (byte) TextUtils.indexOf("", "", 0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // With complexToFloat(0) at 0.0 the length argument is -100. The decoded string is
        // interned and discarded.
        decode(key, -100 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                1443456037 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                855882747 - android.os.Process.getGidForName("")).intern();
        // This is the step that carries the request into the provider; the request's key and value
        // are passed unchanged.
        privacy.update(parameters.key, parameters.value);
        // ebh.read is returned as the task's Unit result, whatever update did.
        Unit unit = ebh.read;
        int next = counter + 41;
        state = next % 128;
        return unit;
    }

    /** Loads the request's flag image into its view. */
    public final void loadFlag(ConsentRequest request) {
        // Delegates entirely to the inherited invoke with the same request.
        invoke(request);
    }

    /** loadFlag under the name the sites screen uses. */
    public final void request(ConsentRequest request) {
        // Adds nothing beyond loadFlag, so both names follow one path.
        loadFlag(request);
    }

    public PrivacyPolicyPresenter(ProvisioningViewModel privacy) {
        super();
        // Runs the same eex check the other classes make inline, before the field is assigned.
        Intrinsics(privacy);
        this.privacy = privacy;
    }

    private static void Intrinsics(ProvisioningViewModel privacy) {
        eex.IconCompatParcelizer(privacy, "privacy");
    }

    static void initialize() {
        // indexOffset cancels the large constant execute passes as index, so indexOffset + index
        // reduces to -(getScrollDefaultDelay() >> 16); likewise first + charOffset reduces to 75
        // minus the gid value passed.
        baseOffset = 115;
        charOffset = -855882672;
        indexOffset = -1443456037;
        // byteData is non-null, so decode reads byteData and never shortData, which is never
        // assigned.
        byteData = new byte[]{};
    }

    public static final class Options {
        public String url;
        public boolean enabled;
        public int level;

        public String summary;
        public String title;
        public String footer;
        public int position;
        public String label;

        /**
         * Plain holder; every field is public and can be changed after construction.
         */
        public Options(String title, String summary, String url, String label, String footer, boolean enabled, int position, int level) {
            this.title = title;
            this.summary = summary;
            this.url = url;
            this.label = label;
            this.footer = footer;
            this.enabled = enabled;
            this.position = position;
            this.level = level;
        }

        private Options() {
            super();
        }

        public Options(String title, String summary, String url, String label, boolean enabled) {
            // Leaves footer null and position and level at 0.
            this(title, summary, url, label, null, enabled, 0, 0);
        }

    }

    // Decodes an obfuscated string constant from byteData or shortData.
    private static String decode(byte key, int length, short shift, int index, int first) {
        StringBuilder builder = new StringBuilder();
        // With execute's length of -100 and baseOffset 115, count is 15.
        int count = length + baseOffset;
        int extra = 0;
        // A count of -1 means the length is stored in the table at indexOffset + index, plus
        // baseOffset, and reading then starts one entry further along (extra = 1).
        boolean storedLength = count == -1;
        if (storedLength) {
            int next = counter + 59;
            state = next % 128;
            if (next % 2 == 0) {
                if (byteData == null) {
                    count = (short) (shortData[indexOffset + index] + baseOffset);
                } else {
                    count = (byte) (byteData[indexOffset + index] + baseOffset);
                }
            } else {
                byte[] data = byteData;
                int size = ((Object[]) null).length;
                if (data == null) {
                    count = (short) (shortData[indexOffset + index] + baseOffset);
                } else {
                    count = (byte) (byteData[indexOffset + index] + baseOffset);
                }
            }
        }
        if (count > 0) {
            // cursor starts at the end of the segment and moves down, so table entries are read
            // from last to first.
            int start = index + count - 2 + indexOffset;
            if (storedLength) {
                int next = counter + 101;
                state = next % 128;
                extra = 1;
            }
            int cursor = start + extra;
            // The first char comes straight from first + charOffset. Each later char adds (entry +
            // shift) ^ key to the one before, a running sum, so count chars use count - 1 table
            // entries.
            char c = (char) (first + charOffset);
            builder.append(c);
            for (int pos = 1; pos < count; pos++) {
                if (byteData != null) {
                    byte[] data = byteData;
                    c += (byte) (data[cursor] + shift) ^ key;
                } else {
                    short[] data = shortData;
                    c += (short) (data[cursor] + shift) ^ key;
                    int next = state + 113;
                    counter = next % 128;
                }
                cursor--;
                builder.append(c);
            }
        }
        return builder.toString();
    }

}
