/*
 * Appends timestamped, level-tagged log lines to a rotating pair of files and collects those files
 * for sending by e-mail. Callers use info, warn, error or log, which resolve the current file from
 * logPathPattern and pass the line to writeLog. writeLog filters by the enable flags and the level
 * set, rotates the file once it grows large, shortens URLs, optionally encrypts the line through
 * tokenCipher and posts it to the current session's sink. All configuration lives in public static
 * fields, and nothing is written while logPathPattern is null, so updateLogPath or a direct
 * assignment must run first. Writes are serialized on the FileLogger class lock, and sendLogs
 * later attaches the log files and the newest crash file to a mail chooser.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.FileProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.regex.Matcher;

public class FileLogger
{

    /**
     * Formats every line prefix and is only used inside blocks locked on FileLogger.class, which
     * matters because SimpleDateFormat keeps mutable state between calls.
     */
    private static final SimpleDateFormat timestampFormat;
    private static int guardState;
    private static int tick;

    /**
     * Format pattern with a single %d slot for the file generation: formatting with 1 gives the
     * file being written, and formatting with 2 gives the previous file kept by rotateLogs.
     */
    public static String logPathPattern;
    /**
     * Counts writes since the last size check; writeLog resets it to zero after each check,
     * whether or not a rotation happened.
     */
    private static int writeCount;
    /**
     * Set on the first IOException in writeLog, so the path is rebuilt and the write retried at
     * most once; nothing here clears it again.
     */
    private static boolean rotateFailed;
    /**
     * Master switch checked first in writeLog; while it is false nothing reaches the file or the
     * session sink.
     */
    public static boolean loggingEnabled;
    /**
     * When true, writeLog drops calls whose flag is false, and written lines reach the session
     * sink only if alwaysLog is also true.
     */
    public static boolean verbose;
    /**
     * Forces the session-sink post even while verbose is true.
     */
    public static boolean alwaysLog;
    /**
     * When set, each finished line goes through its encrypt method before it is written and
     * posted; while null, plain text is written.
     */
    public static TokenCipher tokenCipher;
    public static String supportEmail;
    public static String appVersion;
    public static String buildTag;
    /**
     * Consulted only by writeVersionLine, which writes the header only when this is true and
     * external storage is mounted.
     */
    public static boolean writeToExternal;
    /**
     * Fallback directory for updateLogPath, used when external storage is not mounted or
     * externalDir is null or empty.
     */
    public static String logDirectory;
    public static String externalDir;
    /**
     * Level letters that writeLog accepts, such as "I", "W" or "E"; a null set blocks every line.
     */
    public static HashSet<String> enabledTags;
    private static int keyOffset;
    private static byte byteData[];
    private static short shortData[];
    private static int charBase;
    private static int indexBase;

    public FileLogger()
    {
    }

    /**
     * Logs at level "I" and passes the caller's flag on unchanged, so a false flag is filtered out
     * while verbose is set.
     */
    public static void info(String s, String s1, boolean flag)
    {
        int i = guardState + 95;
        tick = i % 128;
        int j;
        boolean flag1;
        try
        {
            j = i % 2;
            flag1 = false;
        }
        catch (Exception exception)
        {
            throw exception;
        }
        if (j == 0)
        {
            flag1 = true;
        }
        log("I", s, s1, flag);
    }

    /**
     * Logs at level "W"; the flag argument is not used and true is passed, so warnings pass the
     * verbose filter and have their URLs shortened.
     */
    public static void warn(String s, String s1, boolean flag1)
    {
        int i = tick + 45;
        guardState = i % 128;
        int j = i % 2;
        log("W", s, s1, true);
        int k = tick + 97;
        guardState = k % 128;
        int l = k % 2;
    }

    /**
     * Logs at level "E" with the flag forced to true, the same way warn does.
     */
    public static void error(String s, String s1, boolean flag1)
    {
        int i = guardState + 11;
        tick = i % 128;
        int j = i % 2;
        try
        {
            log("E", s, s1, true);
        }
        catch (Exception exception)
        {
            throw exception;
        }
        int k = tick + 101;
        guardState = k % 128;
        int l = k % 2;
    }

    /**
     * Entry point for level letter s, tag s1 and message s2; flag both exempts the line from the
     * verbose filter and turns on URL shortening. The path is resolved under the class lock, which
     * writeLog takes again; Java monitors are reentrant, so the nested lock does not block.
     */
    public static void log(String s, String s1, String s2, boolean flag)
    {
        synchronized (FileLogger.class)
        {
            if (logPathPattern != null)
            {
                writeLog(s, s1, s2, String.format(Locale.US, logPathPattern, new Object[] {
                    Integer.valueOf(1)
                }), flag);
            }
        }
    }

    /**
     * Writes one line to file s3. The steps run in this order: filtering, the periodic size check
     * and rotation, formatting, URL shortening and encryption, then the file write followed by the
     * sink post. Because of that order, the sink receives exactly the text that was written,
     * encrypted if tokenCipher is set.
     */
    private static void writeLog(String s, String s1, String s2, String s3, boolean flag)
    {
        synchronized (FileLogger.class)
        {
            // Skips the line when logging is off, or when verbose is on and the caller did not set
            // flag.
            if (!loggingEnabled || !flag && verbose)
            {
                return;
            }
            // A level letter missing from enabledTags, or no set at all, drops the line.
            if (enabledTags == null || !enabledTags.contains(s))
            {
                return;
            }
            if (logPathPattern == null)
            {
                return;
            }
            // Every 1000 writes, rotate once the current file has reached 5 MB
            if (writeCount > 1000)
            {
                // The size check always measures generation 1 of the pattern, even if s3 names
                // another file.
                File file = new File(String.format(Locale.US, logPathPattern, new Object[] {
                    Integer.valueOf(1)
                }));
                // 5242880 is 5 × 1024 × 1024 bytes; after a rotation, writeVersionLine starts the
                // fresh file with the device header.
                if (file.length() >= 5242880L)
                {
                    rotateLogs();
                    writeVersionLine();
                }
                // Reset on every check, so with writeCount starting at 0 the size is checked on
                // the 1002nd call and every 1002 calls after that.
                writeCount = 0;
            } else
            {
                writeCount = 1 + writeCount;
            }
            BufferedWriter bufferedwriter = null;
            try
            {
                // Opened in append mode, so each call adds to the existing file; a missing
                // directory makes this throw before any text is built.
                bufferedwriter = new BufferedWriter(new FileWriter(s3, true), 1024);
                StringBuilder stringbuilder = new StringBuilder();
                // The line reads "<timestamp> <level>/<tag>: <message>", with the timestamp in
                // yyyy-MM-dd HH:mm:ss.SSSZ form.
                stringbuilder.append(timestampFormat.format(Calendar.getInstance().getTime())).append(" ");
                stringbuilder.append(s).append("/").append(s1).append(": ");
                String s4;
                // Only flagged lines are shortened; unflagged lines keep their URLs in full.
                if (flag)
                {
                    s4 = scrubUrls(s2);
                } else
                {
                    s4 = s2;
                }
                stringbuilder.append(s4);
                String s6 = stringbuilder.toString();
                // Read into a local once, so the null check and the encrypt call use the same
                // instance.
                TokenCipher cipher = tokenCipher;
                if (cipher != null)
                {
                    s6 = cipher.encrypt(s6);
                }
                bufferedwriter.write(s6);
                bufferedwriter.newLine();
                bufferedwriter.close();
                // Posts the same text to the session sink with the milliseconds elapsed since the
                // session started; while verbose is on, this happens only when alwaysLog is set.
                if (alwaysLog || !verbose)
                {
                    LogSession session = Core.getInstance().session;
                    long now = System.currentTimeMillis();
                    long start = session.startTime;
                    LogSink sink = session.sink;
                    sink.queue.post(new LogSink.AppendTask(sink, now - start, s6));
                }
            }
            catch (IOException ioexception)
            {
                byte byte0 = (byte)(-25 - MotionEvent.axisFromString(""));
                long l = SystemClock.elapsedRealtime();
                decode(byte0, (l < 0L ? -1 : l == 0L ? 0 : 1) - 6, (short)(TextUtils.lastIndexOf("", '0', 0) + 1), -359827399 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.red(0) - 1154688393).intern();
                // After a failed open or write, logPathPattern is rebuilt and the line is written
                // once more to the new generation-1 path; because rotateFailed stays true, a later
                // failure is not retried.
                if (!rotateFailed)
                {
                    rotateFailed = true;
                    updateLogPath();
                    writeLog(s, s1, s2, String.format(Locale.US, logPathPattern, new Object[] {
                        Integer.valueOf(1)
                    }), flag);
                }
            }
            catch (Exception exception)
            {
                // Other exceptions end here and are not rethrown.
                if (!(exception instanceof FileNotFoundException))
                {
                    byte byte1 = (byte)((android.os.Process.myPid() >> 22) - 24);
                    int i = -5 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    short word0 = (short)(KeyEvent.getMaxKeyCode() >> 16);
                    float f = AudioTrack.getMinVolume();
                    decode(byte1, i, word0, -359827399 - (f > 0.0F ? 1 : f == 0.0F ? 0 : -1), (ViewConfiguration.getTouchSlop() >> 8) - 1154688393).intern();
                }
            }
            finally
            {
                // Also runs after the normal close; closing an already closed BufferedWriter has
                // no effect, and any failure from close is ignored.
                if (bufferedwriter != null)
                {
                    try
                    {
                        bufferedwriter.close();
                    }
                    catch (IOException ioexception)
                    {
                    }
                }
            }
        }
    }

    /**
     * Shortens each URL captured by group 1 of Patterns.WEB_URL to its first 13 characters, "..."
     * and its last 4 characters. For example, a 30-character URL becomes 13 + 3 + 4 = 20
     * characters, while a match shorter than 17 characters grows. The matcher keeps scanning the
     * original text, while replace works on the running copy and replaces every occurrence of the
     * matched text.
     */
    private static String scrubUrls(String s)
    {
        int i = tick + 15;
        guardState = i % 128;
        int j = i % 2;
        Matcher matcher = Patterns.WEB_URL.matcher(s);
        while (matcher.find())
        {
            String s1 = matcher.group(1);
            String s2 = matcher.group(1);
            Object aobj[] = new Object[2];
            String s3 = s2.substring(0, Math.min(13, s2.length()));
            aobj[0] = s3;
            aobj[1] = "...";
            String s4 = String.format("%s%s", aobj);
            Object aobj1[] = new Object[2];
            int l = s2.length();
            String s5 = s2.substring(l - 4);
            aobj1[0] = s4;
            aobj1[1] = s5;
            s = s.replace(s1, String.format("%s%s", aobj1));
            int k = tick + 43;
            guardState = k % 128;
            int flag1 = k % 2;
        }
        return s;
    }

    /**
     * Opens a chooser to send the log files by e-mail; s is the FileProvider authority prefix and
     * s1 the chooser title. Returns true only when the chooser was started, and false when no file
     * matched or no activity could handle the intent.
     */
    public static boolean sendLogs(Context context, String s, String s1)
    {
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        StringBuilder stringbuilder = (new StringBuilder()).append("mailto:");
        File file;
        // The SENDTO selector with a mailto URI limits the chooser to apps that handle e-mail,
        // while SEND_MULTIPLE lets the intent carry several attachments.
        intent.setSelector(new Intent("android.intent.action.SENDTO", Uri.parse(stringbuilder.append(supportEmail).toString())));
        intent.putExtra("android.intent.extra.EMAIL", new String[] {
            supportEmail
        });
        intent.putExtra("android.intent.extra.SUBJECT", "SAFE Android Log");
        intent.putExtra("android.intent.extra.TEXT", "Please describe the problem here:");
        // logPathPattern still contains its %d here; only its parent directory is used, so every
        // file in that directory is checked.
        file = new File(logPathPattern);
        if (file.getParentFile() != null)
        {
            String as[] = file.getParentFile().list();
            ArrayList arraylist = new ArrayList();
            int i = as == null ? 0 : as.length;
            String s2 = null;
            for (int j = 0; j < i; j++)
            {
                int k = tick + 37;
                guardState = k % 128;
                String s3 = as[j];
                boolean isCrash;
                if (k % 2 != 0)
                {
                    isCrash = s3.startsWith("MobileSecurityCrash");
                } else
                {
                    isCrash = s3.startsWith("MobileSecurityCrash");
                    ((FileLogger) null).hashCode();
                }
                // s2 keeps the crash file name that sorts greatest under String.compareTo; a name
                // that compares lower or equal is skipped.
                if (isCrash)
                {
                    // Only the newest crash file is attached
                    if (s2 != null)
                    {
                        int l = tick + 55;
                        guardState = l % 128;
                        if (l % 2 != 0)
                        {
                            if (s2.compareTo(s3) >= 0)
                            {
                                continue;
                            }
                        } else
                        {
                            int compare = s2.compareTo(s3);
                            ((FileLogger) null).hashCode();
                            if (compare >= 0)
                            {
                                continue;
                            }
                        }
                    }
                    int i1 = tick + 15;
                    guardState = i1 % 128;
                    int j1 = i1 % 2;
                    s2 = s3;
                } else
                if (s3.startsWith("fsdump.%d.dat".split("%")[0]))
                {
                    // Splitting the pattern on "%" keeps the "fsdump." prefix, so both rotated
                    // generations are attached, each exposed through the FileProvider at the
                    // authority s + ".fileprovider".
                    arraylist.add(FileProvider.getUriForFile(context, (new StringBuilder()).append(s).append(".fileprovider").toString(), new File(file.getParentFile(), s3)));
                }
            }

            // The chosen crash file is attached after the log files.
            if (s2 != null)
            {
                arraylist.add(FileProvider.getUriForFile(context, (new StringBuilder()).append(s).append(".fileprovider").toString(), new File(file.getParentFile(), s2)));
            }
            // With no attachment, no intent is sent and false is returned.
            if (arraylist.size() > 0)
            {
                intent.putExtra("android.intent.extra.STREAM", arraylist);
                boolean flag1;
                try
                {
                    context.startActivity(Intent.createChooser(intent, s1));
                    flag1 = true;
                }
                catch (ActivityNotFoundException activitynotfoundexception)
                {
                    flag1 = false;
                }
                return flag1;
            }
        }
        return false;
    }

    /**
     * Keeps two generations: deletes generation 2 if present, then renames generation 1 to 2 so
     * the next write starts a fresh generation 1. It takes no lock itself; writeLog calls it while
     * holding the class lock.
     */
    public static void rotateLogs()
    {
        File file = new File(String.format(Locale.US, logPathPattern, new Object[] {
            Integer.valueOf(2)
        }));
        // The comparison holds exactly when generation 2 exists.
        if ((file.exists() ? 4 : 25) != 25)
        {
            int i = tick + 123;
            guardState = i % 128;
            if (i % 2 == 0)
            {
                file.delete();
                ((FileLogger) null).hashCode();
            } else
            {
                file.delete();
            }
        }
        int i1 = guardState + 19;
        tick = i1 % 128;
        int j1 = i1 % 2;
        // The loop body runs once, with j = 1.
        for (int j = 1; j > 0; j--)
        {
            String s = String.format(Locale.US, logPathPattern, new Object[] {
                Integer.valueOf(1)
            });
            File file1 = new File(s);
            if (file1.exists())
            {
                String s1 = String.format(Locale.US, logPathPattern, new Object[] {
                    Integer.valueOf(2)
                });
                // If the rename reported success but generation 1 still exists, it is deleted so
                // the next write starts a new file.
                if (file1.renameTo(new File(s1)) && file1.exists())
                {
                    int k = guardState + 113;
                    tick = k % 128;
                    int l = k % 2;
                    file1.delete();
                }
            }
        }

    }

    /**
     * Appends a timestamp and the buildHeader block to generation 1, but only when writeToExternal
     * is set and external storage is mounted; any failure, including a null logPathPattern, is
     * caught here.
     */
    public static void writeVersionLine()
    {
        synchronized (FileLogger.class)
        {
            String s = Environment.getExternalStorageState();
            if (writeToExternal && "mounted".equals(s))
            {
                try
                {
                    Object aobj[] = new Object[1];
                    aobj[0] = Integer.valueOf(1);
                    BufferedWriter bufferedwriter = new BufferedWriter(new FileWriter(String.format(Locale.US, logPathPattern, aobj), true), 1024);
                    bufferedwriter.write(timestampFormat.format(Calendar.getInstance().getTime()));
                    bufferedwriter.write(": ");
                    String s1 = appVersion;
                    String s2 = buildTag;
                    bufferedwriter.write(buildHeader(s1, s2));
                    bufferedwriter.close();
                }
                catch (Exception exception)
                {
                    byte byte0 = (byte)(ExpandableListView.getPackedPositionType(0L) - 24);
                    int i = -5 - View.getDefaultSize(0, 0);
                    short word0 = (short)KeyEvent.keyCodeFromString("");
                    long l = ViewConfiguration.getZoomControlsTimeout();
                    long l1 = SystemClock.elapsedRealtime();
                    decode(byte0, i, word0, (l < 0L ? -1 : l == 0L ? 0 : 1) - 359827400, (l1 < 0L ? -1 : l1 == 0L ? 0 : 1) - 1154688394).intern();
                }
            }
        }
        return;
    }

    /** buildHeader under the name the feedback e-mail uses: the build and device details. */
    public static String formatBuildInfo(String version, String customization)
    {
        return buildHeader(version, customization);
    }

    /**
     * Builds the header, with one value per line: a Version line joining s and s1 with a space,
     * then manufacturer, model, brand, the Android release with incremental and codename,
     * fingerprint, hardware, the supported ABIs and the VM version. It ends with the Log start
     * marker, which separates the header from the log lines.
     */
    public static String buildHeader(String s, String s1)
    {
        StringBuilder stringbuilder;
        stringbuilder = new StringBuilder();
        stringbuilder.append("Version: ").append(s).append(" ").append(s1).append("\n");
        stringbuilder.append(String.format(Locale.US, "Manufacturer: %s\n", new Object[] {
            Build.MANUFACTURER
        }));
        stringbuilder.append(String.format(Locale.US, "Model: %s\n", new Object[] {
            Build.MODEL
        }));
        stringbuilder.append(String.format(Locale.US, "Brand: %s\n", new Object[] {
            Build.BRAND
        }));
        stringbuilder.append(String.format(Locale.US, "Android version: %s %s %s\n", new Object[] {
            android.os.Build.VERSION.RELEASE, android.os.Build.VERSION.INCREMENTAL, android.os.Build.VERSION.CODENAME
        }));
        stringbuilder.append(String.format(Locale.US, "Fingerprint: %s\n", new Object[] {
            Build.FINGERPRINT
        }));
        stringbuilder.append(String.format(Locale.US, "Hardware: %s\n", new Object[] {
            Build.HARDWARE
        }));
        // Arrays.toString gives the ABI list in bracketed, comma-separated form.
        stringbuilder.append(String.format(Locale.US, "ABIs: %s\n", new Object[] {
            Arrays.toString(Build.SUPPORTED_ABIS)
        }));
        String s2 = System.getProperty("java.vm.version");
        stringbuilder.append(String.format(Locale.US, "VM version: %s\n", new Object[] {
            s2
        }));
        stringbuilder.append("\n==========[Log start]==========\n");
        boolean flag = false;
        int i = tick + 87;
        guardState = i % 128;
        if (i % 2 == 0)
        {
            flag = true;
        }
        if (flag)
        {
            int j = 62 / 0;
        }
        return stringbuilder.toString();
    }

    /**
     * Rebuilds logPathPattern as <dir>/fsdump.%d.dat. externalDir is used only when external
     * storage is mounted and externalDir is non-empty; otherwise logDirectory is used. With
     * directory d, the pattern formats to d/fsdump.1.dat for the current file and d/fsdump.2.dat
     * for the previous one.
     */
    public static void updateLogPath()
    {
        int i = guardState + 13;
        tick = i % 128;
        boolean mounted;
        if (i % 2 != 0)
        {
            mounted = Environment.getExternalStorageState().equals("mounted");
            int j = 7 / 0;
        } else
        {
            mounted = Environment.getExternalStorageState().equals("mounted");
        }
        if (mounted)
        {
            if (externalDir != null && !externalDir.equals(""))
            {
                logPathPattern = (new StringBuilder()).append(externalDir).append(File.separator).append("fsdump.%d.dat").toString();
                int l1 = tick + 121;
                guardState = l1 % 128;
                int k = l1 % 2;
                return;
            }
            logPathPattern = (new StringBuilder()).append(logDirectory).append(File.separator).append("fsdump.%d.dat").toString();
            return;
        } else
        {
            logPathPattern = (new StringBuilder()).append(logDirectory).append(File.separator).append("fsdump.%d.dat").toString();
            return;
        }
    }

    /**
     * Runs once per class load: it sets up the decode tables first, then starts with no path, no
     * cipher and a zero write count, so nothing is written until a path is set.
     */
    static 
    {
        guardState = 1;
        initTables();
        timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);
        logPathPattern = null;
        writeCount = 0;
        verbose = false;
        rotateFailed = false;
        tokenCipher = null;
        int i = tick + 5;
        guardState = i % 128;
        if (i % 2 == 0)
        {
            ((FileLogger) null).hashCode();
        }
    }

    // Decodes a string from the tables set up in initTables()
    private static String decode(byte byte0, int i, short word0, int j, int k)
    {
        StringBuilder stringbuilder = new StringBuilder();
        // When i + keyOffset is -1, the length is read from the table at indexBase + j instead,
        // plus keyOffset.
        int l = i + keyOffset;
        boolean flag = false;
        if ((l == -1 ? 93 : 72) != 72)
        {
            int i1 = tick + 7;
            guardState = i1 % 128;
            int j2 = i1 % 2;
            flag = true;
        }
        if ((flag ? 38 : 81) != 81)
        {
            int i2 = tick + 27;
            guardState = i2 % 128;
            int k2 = i2 % 2;
            if (byteData != null)
            {
                int i1 = guardState + 19;
                tick = i1 % 128;
                int l2 = i1 % 2;
                l = (byte)(byteData[indexBase + j] + keyOffset);
                int k1 = tick + 11;
                guardState = k1 % 128;
                int m2 = k1 % 2;
            } else
            {
                l = (short)(shortData[indexBase + j] + keyOffset);
            }
        }
        // A length of zero or less yields an empty string.
        if ((l > 0 ? 26 : 58) == 58)
        {
            return stringbuilder.toString();
        }
        // The walk starts near the end of the slice and moves backwards. The first character is
        // charBase + k, and each later one adds the XOR of a table entry, shifted by word0, with
        // byte0.
        int j1 = (j + l) - 2 + indexBase + (flag ? 1 : 0);
        char c = (char)(charBase + k);
        stringbuilder.append(c);
        for (int l1 = 1; l1 < l; l1++)
        {
            short word1;
            if (byteData == null)
            {
                word1 = (short)(shortData[j1] + word0);
            } else
            {
                word1 = (byte)(byteData[j1] + word0);
            }
            j1--;
            c += word1 ^ byte0;
            stringbuilder.append(c);
        }

        return stringbuilder.toString();
    }

    static void initTables()
    {
        // Called from the static initializer before any decode call; because byteData is non-null,
        // decode reads bytes rather than shortData.
        keyOffset = 4;
        charBase = 1154688463;
        indexBase = 359827399;
        byte abyte0[] = new byte[5];
        abyte0[0] = 1;
        abyte0[1] = 16;
        abyte0[2] = -53;
        abyte0[3] = 49;
        abyte0[4] = -59;
        byteData = abyte0;
    }

}
