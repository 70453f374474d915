/*
 * A static logging front end that forwards every message to one pluggable LogSink with a numeric
 * priority: 2 verbose, 3 debug, 4 info, 5 warn, 6 error, matching android.util.Log. Each write
 * reads the sink once and drops the message when none is set, so logging before setSink does
 * nothing. Per-tag levels in a static map are replayed into each new sink before its init runs.
 * The later methods are aliases onto the core ones, and logScreenConfig reports screen layout,
 * density and dp sizes at info priority.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Logger3 {
    /**
     * Null until setSink is called; every writer checks for that.
     */
    private static LogSink sink;
    /**
     * Tag-to-level pairs replayed into every sink that setSink installs.
     */
    private static Map<String, Integer> levels = new HashMap<>();

    public static void setSink(LogSink newSink) {
        // A null argument installs a fresh LogDispatcher, so after this call the sink is never
        // null.
        if (newSink == null) {
            newSink = new LogDispatcher();
        }
        sink = newSink;
        // Levels are applied before init so the sink already knows them while initialising.
        for (Map.Entry<String, Integer> next : levels.entrySet()) {
            sink.setLevel(next.getKey(), next.getValue().intValue());
        }
        sink.init();
    }

    public static void log(String level) {
        // Reading the field once means the null check and the call use the same sink, even if
        // setSink replaces it in between.
        LogSink logSink = sink;
        if (logSink == null) {
            return;
        }
        logSink.log(level);
    }

    public static void debug(String name, String message, Throwable throwable) {
        // The throwable's stack trace is appended after a newline, giving one message with the
        // text first.
        String str = message + '\n' + Log.getStackTraceString(throwable);
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(3, name, str);
        }
    }

    public static void debug(String name, String message, Object... args) {
        // Formats with Locale.US, so decimals use a dot whatever the device locale. A call without
        // extra arguments binds to the two-string overload below and is not formatted.
        String str = String.format(Locale.US, message, args);
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(3, name, str);
        }
    }

    public static void debug(String name, String message) {
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(3, name, message);
        }
    }

    public static void verbose(String name, String message) {
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(2, name, message);
        }
    }

    public static void info(String name, String message) {
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(4, name, message);
        }
    }

    public static void warn(String name, String message, Throwable throwable) {
        String str = message + '\n' + Log.getStackTraceString(throwable);
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(5, name, str);
        }
    }

    public static void warn(String name, Throwable throwable) {
        String stackTraceString = Log.getStackTraceString(throwable);
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(5, name, stackTraceString);
        }
    }

    public static void warn(String name, String message) {
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(5, name, message);
        }
    }

    public static void error(String name, String message, Throwable throwable) {
        String str = message + '\n' + Log.getStackTraceString(throwable);
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(6, name, str);
        }
    }

    public static void error(String name, String message) {
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(6, name, message);
        }
    }

    public static void error(String name, Throwable throwable) {
        String stackTraceString = Log.getStackTraceString(throwable);
        LogSink logSink = sink;
        if (logSink != null) {
            logSink.write(6, name, stackTraceString);
        }
    }

    // The other names that callers give the methods above.

    public static void log(String name, String message) {
        info(name, message);
    }

    public static void log(String name, Throwable throwable) {
        warn(name, throwable);
    }

    public static void write(String name, String message) {
        debug(name, message);
    }

    public static void debugf(String name, String message, Object... args) {
        debug(name, message, args);
    }

    public static void logDebug(String name, String message) {
        debug(name, message);
    }

    public static void logInfo(String name, String message) {
        info(name, message);
    }

    public static void logWarn(String name, String message) {
        warn(name, message);
    }

    public static void logError(String name, String message) {
        error(name, message);
    }

    public static void logError(String name, Throwable throwable) {
        // The throwable's toString becomes the message, and its stack trace follows it on the next
        // line.
        error(name, String.valueOf(throwable), throwable);
    }

    public static void fatal(String name, String message, Throwable throwable) {
        error(name, message, throwable);
    }

    public static void exception(String name, Throwable throwable) {
        error(name, String.valueOf(throwable), throwable);
    }

    public static void write(String name, Throwable throwable) {
        warn(name, throwable);
    }

    public static void setup(Context context, String tag) {
        logScreenConfig(context, tag);
    }

    static void logScreenConfig(Context context, String tag) {
        Configuration config = context.getResources().getConfiguration();
        // Bit 16 is checked before bit 32, so only one of the two long-layout lines is written.
        if ((config.screenLayout & 16) != 0) {
            LogSink logSink = sink;
            if (logSink != null) {
                logSink.write(4, tag, "SCREENLAYOUT_LONG_NO");
            }
        } else if ((config.screenLayout & 32) != 0) {
            LogSink logSink = sink;
            if (logSink != null) {
                logSink.write(4, tag, "SCREENLAYOUT_LONG_YES");
            }
        }
        // The size tests run in this order and stop at the first non-zero mask. For example,
        // screenLayout size 4 matches the first test and logs XLARGE.
        if ((config.screenLayout & 4) != 0) {
            LogSink logSink = sink;
            if (logSink != null) {
                logSink.write(4, tag, "SCREENLAYOUT_SIZE_XLARGE");
            }
        } else if ((config.screenLayout & 3) != 0) {
            LogSink logSink = sink;
            if (logSink != null) {
                logSink.write(4, tag, "SCREENLAYOUT_SIZE_LARGE");
            }
        } else if ((config.screenLayout & 2) != 0) {
            LogSink logSink = sink;
            if (logSink != null) {
                logSink.write(4, tag, "SCREENLAYOUT_SIZE_NORMAL");
            }
        } else if ((config.screenLayout & 1) != 0) {
            LogSink logSink = sink;
            if (logSink != null) {
                logSink.write(4, tag, "SCREENLAYOUT_SIZE_SMALL");
            }
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        String density = "density:" + metrics.density;
        LogSink densitySink = sink;
        if (densitySink != null) {
            densitySink.write(4, tag, density);
        }
        String densityDpi = "densityDpi:" + metrics.densityDpi;
        LogSink densityDpiSink = sink;
        if (densityDpiSink != null) {
            densityDpiSink.write(4, tag, densityDpi);
        }
        String dpi = String.format(Locale.US, "", new Object[]{Float.valueOf(metrics.xdpi), Float.valueOf(metrics.ydpi)});
        LogSink dpiSink = sink;
        if (dpiSink != null) {
            dpiSink.write(4, tag, dpi);
        }
        int screenWidthDp = config.screenWidthDp;
        int screenHeightDp = config.screenHeightDp;
        int smallestScreenWidthDp = config.smallestScreenWidthDp;
        String screenDp = String.format(Locale.US, "screenWidthDp:%d screenHeightDp:%d smallestScreenWidthDp:%d", new Object[]{Integer.valueOf(screenWidthDp), Integer.valueOf(screenHeightDp), Integer.valueOf(smallestScreenWidthDp)});
        LogSink screenDpSink = sink;
        if (screenDpSink != null) {
            screenDpSink.write(4, tag, screenDp);
        }
    }

    /**
     * Implementations supply only init, log(String), setLevel and write. The default methods map
     * the alternate names onto these four.
     */
    public interface LogSink {
        void init();

        void log(String level);

        void setLevel(String tag, int level);

        void write(int priority, String tag, String message);

        /** init() under the name LogDispatcher implements. */
        default void start() {
            init();
        }

        /** setLevel under the name LogDispatcher implements: the tag's lines go to log file id. */
        default void registerTag(String tag, int id) {
            setLevel(tag, id);
        }

        /** write under the name LogDispatcher implements. */
        default void log(int level, String tag, String message) {
            write(level, tag, message);
        }

        /** log(String) under the name LogDispatcher implements: flushes the tag's log (all if null). */
        default void flush(String tag) {
            log(tag);
        }
    }
}
