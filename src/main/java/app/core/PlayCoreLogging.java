package app.core;

import android.util.Log;

import java.util.Locale;

/**
 * The log of the Play Core service connections kept in the app: messages go to the "PlayCore" tag.
 */
public final class PlayCoreLogging {

    private PlayCoreLogging() {
    }

    /** A logger whose messages carry the name of the connection that writes them. */
    public static final class LogMessage {
        public final String tag;

        public LogMessage(String tag) {
            this.tag = tag;
        }

        /** Writes the formatted message as information under the "PlayCore" tag. */
        public static int logInfo(String tag, String message, Object... args) {
            return Log.i("PlayCore", tag + " : " + String.format(Locale.US, message, args));
        }
    }
}
