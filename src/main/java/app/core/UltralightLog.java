/*
 * Provides static logging calls that forward each level to a replaceable `ULog` sink. `log` goes
 * to `info` and `debug` goes to `verbose`. The default sink, `FileLogWriter`, turns the level into
 * a letter and appends one formatted line to a file. The path of that file comes from
 * `UltralightSettings`. When that path is empty, nothing is written.
 */
package app.core;

import android.os.RemoteException;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class UltralightLog {

    private static ULog log = new FileLogWriter();

    public static void setLogger(ULog logger) {
        log = logger;
    }

    /**
     * A `LogListener` is passed directly to `setLogger`, so it must be a `ULog`; it replaces the
     * current sink.
     */
    public static void setListener(LogListener listener) {
        setLogger(listener);
    }

    public static void log(final String tag, final String message) {
        info(tag, message);
    }

    public static void debug(final String tag, final String message) {
        verbose(tag, message);
    }

    public static void info(final String tag, final String message) {
        try {
            // `ULog` calls declare `RemoteException`; `info` and `warn` drop it, while `verbose`
            // prints its stack trace.
            log.log(android.util.Log.INFO, tag, message);
        } catch (RemoteException e) {
            // Failed to log - ignore
        }
    }

    public static void verbose(final String tag, final String message) {
        try {
            log.log(android.util.Log.VERBOSE, tag, message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public static void warn(final String tag, final String message) {
        try {
            log.log(android.util.Log.WARN, tag, message);
        } catch (RemoteException e) {
            // Failed to log - ignore
        }
    }

    /**
     * Extends `ULog.Stub`, so it can serve as the default local sink and also be passed across a
     * binder.
     */
    static class FileLogWriter extends ULog.Stub {
        private static char firstKey;
        private static char secondKey;
        private static char thirdKey;
        private static char fourthKey;
        // Control-flow counters; their values never reach the output
        private static int flowCounter = 1;
        private static final SimpleDateFormat DATE_FORMAT;
        private static int flowState;

        static {
            initKeys();
            DATE_FORMAT = new SimpleDateFormat("", Locale.US);
            flowState = (flowCounter + 87) % 128;
        }

        private FileLogWriter() {
        }

        @Override
        public final void log(final int level, final String tag, final String message) {
            char prefix;

            // Any level other than VERBOSE and WARN, including DEBUG and ERROR, is written with
            // the prefix 'I'.
            switch (level) {
                case android.util.Log.VERBOSE:
                    prefix = 'V';
                    break;
                case android.util.Log.WARN:
                    prefix = 'W';
                    break;
                default:
                    prefix = 'I';
                    break;
            }

            // Locking on the class keeps lines from concurrent callers apart, even when they use
            // different writer objects.
            synchronized (FileLogWriter.class) {
                BufferedWriter writer = null;
                try {
                    // The path is read again on every call, so a change in settings takes effect
                    // on the next line.
                    String path = UltralightSettings.getInstance().getString("ULSETT_z19");
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }

                    final String formattedLine =
                            String.format(Locale.US, "", DATE_FORMAT.format(Calendar.getInstance().getTime()),
                                          android.os.Process.myPid(), android.os.Process.myTid(), prefix, "Ultralight", message);

                    // `true` opens the file in append mode; the buffer holds up to 1024 characters
                    // before it is flushed.
                    writer = new BufferedWriter(new FileWriter(path, true), 1024);
                    writer.write(formattedLine);
                    writer.newLine();
                    writer.close();
                } catch (Exception e) {
                    unscramble(new char[] {}).intern();
                } finally {
                    // Closes the writer when a write failed before the close in the try block;
                    // closing an already closed `BufferedWriter` has no effect.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            // Silently ignore
                        }
                    }
                }
            }
        }

        /**
         * Sets the four key characters that `unscramble` passes to `StringCipher.transform`; the
         * static block calls it before anything else uses them.
         */
        static void initKeys() {
            firstKey = '\ucc55';
            secondKey = '\u7d08';
            thirdKey = '\u3272';
            fourthKey = '\uda0f';
        }

        // Decodes pairs of chars; the first decoded char holds the string length
        private static String unscramble(final char[] array) {
            flowState = (flowCounter + 51) % 128;
            char[] result = new char[array.length];
            final char[] pair = new char[2];
            // The loop reads `array[i + 1]`, so the input must have an even length.
            for (int i = 0, length = array.length; i < length; i += 2) {
                flowCounter = (flowState + 93) % 128;
                pair[0] = array[i];
                pair[1] = array[i + 1];
                StringCipher.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
                result[i] = pair[0];
                result[i + 1] = pair[1];
            }
            return new String(result, 1, result[0]);
        }
    }
}
