package app.core;

import android.util.Log;

import java.util.Locale;

/**
 * The log of the Play Core pieces kept in the app: messages go to the "PlayCore" tag.
 */
public final class PlayCoreLog {

    private PlayCoreLog() {
    }

    /** A logger whose messages carry the name of the part that writes them. */
    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        /** Writes the formatted message as an error under the "PlayCore" tag. */
        public static int format(String tag, String message, Object... args) {
            return Log.e("PlayCore", tag + " : " + String.format(Locale.US, message, args));
        }
    }
}
