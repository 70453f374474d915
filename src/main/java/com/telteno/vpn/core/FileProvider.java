/*
 * Serves diagnostics to other apps as plain text and writes size-limited rolling log files.
 * onCreate registers log ids 2 and 3 in a static SparseArray. LogSinkImpl instances share that
 * array and append to the file for their id, moving it to a "-1" sibling once about 500 KB has
 * been written. Opening "Log.txt" streams a device and app header, then both logs with each rolled
 * part first; opening "TrackerMapper.txt" streams a cache file. Sinks find their LogFile lazily,
 * so messages logged before onCreate has registered their id are dropped.
 */
package com.telteno.vpn.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.SparseArray;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.core.AppLifecycleTracker;
import app.core.StorageDirs;

@SuppressWarnings("Convert2Diamond")
public class FileProvider extends ContentProvider implements ContentProvider.PipeDataWriter
{
  /**
   * Target for log lines; implementations write each message as given, with no newline added.
   */
  public interface LogSink
  {
    void flush();
    void log(int log_level, String message);
    void setHeaderProvider(LogFile.HeaderProvider headerProvider);

    /** log under the name LogDispatcher calls. */
    default void append(int log_level, String message)
    {
      log(log_level, message);
    }
  }

  /**
   * Buffered append stream that counts bytes, so the sink can decide when to roll the file.
   */
  final static class RollingFileStream extends BufferedOutputStream
  {
    long bytesWritten;

    RollingFileStream(File file) throws FileNotFoundException
    {
      // Opens in append mode, so existing log content is kept across restarts; writes are buffered
      // in 8 KB.
      super(new FileOutputStream(file, true), 8192);
      // Starts the count at the file's current length, so a reopened log still rolls at the same
      // total size.
      bytesWritten = file.length();
    }

    @Override
    public final void write(byte[] buffer, int offset, int length) throws IOException
    {
      super.write(buffer, offset, length);
      bytesWritten += length;
    }

    @Override
    public final void write(int oneByte) throws IOException
    {
      super.write(oneByte);
      // Counts bytes when they are handed to the buffer, before they reach the disk.
      bytesWritten += 1;
    }

    @Override
    public final void write(byte[] buffer) throws IOException
    {
      // Sends whole-array writes through the counting three-argument overload.
      write(buffer, 0, buffer.length);
    }
  }

  /**
   * One log file and its lazily opened stream; lock guards file and stream for every sink writing
   * to the same id and for copyTo and size.
   */
  public static final class LogFile
  {
    final Object lock = new Object();
    /**
     * Replaced on each roll with a fresh File for the same path.
     */
    File file;
    RollingFileStream stream = null;

    /**
     * Provider of log file header
     */
    public interface HeaderProvider
    {
      /**
       * Returns header string
       */
      String header();
    }

    /**
     * Only the provider set on log id 2 is read, by writeHeader.
     */
    HeaderProvider headerProvider;

    /**
     * Example: "/d/pvpn-log.txt" becomes "/d/pvpn-log-1.txt"; a path with no dot, or a dot only at
     * index 0, gets ".1" appended instead.
     */
    static File rolledFile(File theFile)
    {
      final String s = theFile.getAbsolutePath();
      final int i = s.lastIndexOf('.');
      // Can be negative/zero indeed, for instance, .sqliterc
      return new File((i > 0) ? s.substring(0, i) + "-1" + s.substring(i) : s + ".1");
    }

    /**
     * Flushes pending writes, then reads the rolled part and then the current file into memory
     * under the lock, so the output holds older lines first.
     */
    final void copyTo(FileOutputStream out)
    {
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      synchronized (lock)
      {
        try
        {
          // flush old file writer
          if (stream != null)
          {
            stream.flush();
          }
        }
        catch (IOException ignored)
        {
        }

        // Dump data to the output stream.
        //
        // Use temporary buffer to avoid keeping lock for other stream reading the log file normally,
        final File roll = rolledFile(file);
        // A missing rolled file, as before the first roll, is skipped silently.
        try
        {
          copyAndClose(new FileInputStream(roll), buffer);
        }
        catch (FileNotFoundException ignored)
        {
        }
        try
        {
          copyAndClose(new FileInputStream(file), buffer);
        }
        catch (FileNotFoundException ignored)
        {
        }
      }

      try
      {
        // Written after the lock is released, so a slow reader does not block loggers.
        buffer.writeTo(out);
      }
      catch (IOException ignored)
      {
      }
    }

    final long size()
    {
      synchronized (lock)
      {
        // Total of both parts; File.length gives 0 for a part that does not exist.
        return (file != null) ? (file.length() + rolledFile(file).length()) : 0;
      }
    }

    LogFile(String name)
    {
      file = new File(name);
    }
  }

  /**
   * Copies in 64 KB chunks until read returns -1 at the end of the file; read errors end the copy
   * quietly. The input is always closed and the output stays open for the caller.
   */
  private static void copyAndClose(FileInputStream in, OutputStream out)
  {
    try
    {
      final byte[] data = new byte[65536];
      int count;
      while ((count = in.read(data)) > 0)
      {
        out.write(data, 0, count);
      }
    }
    catch (IOException ignored)
    {
    }
    finally
    {
      try
      {
        in.close();
      }
      catch (Exception ignored)
      {
      }
    }
  }

  /**
   * Several sinks can exist for one id, because logSink builds a new one on every call; they all
   * share the static LogFile and its lock.
   */
  static final class LogSinkImpl implements LogSink
  {
    private int logId;
    private LogFile logFile = null;

    LogSinkImpl(int id)
    {
      logId = id;
    }

    public final void log(int level, String message)
    {
      // The monitor on this guards the lazy lookup; logFile.lock then orders writes across all
      // sinks of the same id.
      synchronized (this)
      {
        if (logFile == null)
        {
          // Stays null until onCreate has registered this id, so the lookup is tried again on each
          // call.
          logFile = logFiles().get(logId);
        }
        if (logFile != null)
        {
          synchronized (logFile.lock)
          {
            if (logFile.file != null)
            {
              try
              {
                if (logFile.stream == null)
                {
                  logFile.stream = new RollingFileStream(logFile.file);
                }
                // 500 * 1024 and 512 * 1000 both equal 512000, so the roll threshold and the size
                // kept below are the same amount.
                if (logFile.stream.bytesWritten >= 500 * 1024)
                {
                  // rolling
                  logFile.stream.flush();
                  logFile.stream.close();

                  final File oldLog = LogFile.rolledFile(logFile.file);
                  // Only one rolled generation is kept, so the older one is discarded first.
                  oldLog.delete(); // remove all previous logs

                  // rename
                  final String fileName = logFile.file.getAbsolutePath();
                  // Never negative here, since the threshold is the same 512000. Example: 900000
                  // bytes written gives 388000, which is at least 256000, so only the last 512000
                  // bytes are kept; 600000 bytes gives 88000, so the whole file is renamed.
                  final long exceededBytes = logFile.stream.bytesWritten - 512 * 1000;
                  if (exceededBytes < 256 * 1000)
                  {
                    // The new file is still small, just rename it
                    logFile.file.renameTo(oldLog);
                  }
                  else
                  {
                    // The new file is already too large, just keep the last part and drop the rest
                    final FileInputStream i = new FileInputStream(logFile.file);
                    final FileOutputStream o = new FileOutputStream(oldLog);
                    // Make sure the file is more than 512KB in size
                    // This should always be true, but here we add an extra check for making sure.
                    if (logFile.file.length() > 512 * 1000)
                    {
                      // Skips the head of the file so that the copy holds only its final 512000
                      // bytes.
                      i.getChannel().position(logFile.file.length() - 512 * 1000);
                    }
                    copyAndClose(i, o);
                    try
                    {
                      o.close();
                    }
                    catch (IOException ignored)
                    {
                    }
                    // The current file is removed after its tail has been copied, so the new
                    // stream starts on an empty file.
                    logFile.file.delete();
                  }
                  logFile.file = new File(fileName);
                  // The fresh stream's count starts from the new file's length, normally 0.
                  logFile.stream = new RollingFileStream(logFile.file);
                }
                // Bytes are encoded in the platform default charset, exactly as given.
                logFile.stream.write(message.getBytes());
                // Warnings and above reach the disk at once; an empty message writes nothing and
                // only forces this flush, which is how flush() works.
                if (level >= Log.WARN || message.length() == 0)
                {
                  logFile.stream.flush();
                }
              }
              catch (IOException ignored)
              {
              }
            }
          }
        }
      }
    }

    public final void flush()
    {
      // An empty VERBOSE message goes through the normal path: it may roll the file and always
      // flushes.
      log(Log.VERBOSE, "");
    }

    @Override
    public final void setHeaderProvider(LogFile.HeaderProvider headerProvider)
    {
      // Same lazy lookup as log; does nothing while the id is not registered.
      if (logFile == null)
      {
        logFile = logFiles().get(logId);
      }
      if (logFile != null)
      {
        logFile.headerProvider = headerProvider;
      }
    }
  }

  /** logSink(id) under the name LogDispatcher calls. */
  public static LogSink open(int id)
  {
    return logSink(id);
  }

  public static LogSink logSink(int id)
  {
    // Builds a new sink on each call; all state lives in the shared LogFile for the id.
    return new LogSinkImpl(id);
  }

  static SparseArray<LogFile> logFiles()
  {
    return logFiles;
  }

  /**
   * Keys 2 and 3 double as the URI match codes of the matching file names.
   */
  private static SparseArray<LogFile> logFiles = new SparseArray<LogFile>();

  private UriMatcher uriMatcher;

  private File trackerFile;

  @Override
  public boolean onCreate()
  {
    final String logRoot = StorageDirs.rootDir(getContext()).getAbsolutePath();
    // SparseArray.append is cheapest when keys arrive in increasing order, as they do here.
    logFiles.append(2, new LogFile(logRoot + "/" + "pvpn-log.txt"));
    logFiles.append(3, new LogFile(logRoot + "/" + "app-security-log.txt"));

    final Context context = getContext();
    final String authority = context.getPackageName() + ".FileProvider";

    uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    // Code 1 is the combined log; codes 2 and 3 are matched but openAssetFile refuses them.
    uriMatcher.addURI(authority, "Log.txt", 1);
    uriMatcher.addURI(authority, "pvpn-log.txt", 2);
    uriMatcher.addURI(authority, "app-security-log.txt", 3);

    uriMatcher.addURI(authority, "TrackerMapper.txt", 4);
    trackerFile = new File(getContext().getCacheDir(), "TrackerMapper.txt");
    // Each provider start begins without any earlier tracker file.
    trackerFile.delete();

    return true;
  }

  @Override
  public String getType(Uri uri)
  {
    return "text/plain";
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    // Only code 4 selects the tracker file; every other result, including no match, reports the
    // combined log.
    int matchCode = uriMatcher.match(uri);

    // If projection contains _display_name and _size content columns, we will provide valid values for those columns
    //
    // And, the projection array could be null, in that case, it means *
    if (projection == null)
    {
      // A null projection means all columns, which here are the display name and the size.
      projection = new String[] { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE };
    }

    // An index of -1 means the column was not requested; columns this provider does not know are
    // left null in the row.
    int displayNameIndex = -1, sizeIndex = -1;
    for (int i = 0; i < projection.length; i++)
    {
      if (OpenableColumns.DISPLAY_NAME.equals(projection[i]))
      {
        displayNameIndex = i;
      }
      if (OpenableColumns.SIZE.equals(projection[i]))
      {
        sizeIndex = i;
      }
    }

    MatrixCursor cursor = new MatrixCursor(projection);
    Object[] row = new Object[projection.length];
    for (int i = 0; i < row.length; i++)
    {
      if (i == displayNameIndex)
      {
        row[i] = (matchCode == 4) ? "TrackerMapper.txt" : "Log.txt";
      }

      if (i == sizeIndex)
      {
        if (matchCode == 4)
        {
          row[i] = trackerFile.length();
        }
        else
        {
          // Adds both logs including their rolled parts; the header and the separator written by
          // writeDataToPipe are not included in this size.
          row[i] = logFiles.get(2).size() + logFiles.get(3).size();
        }
      }
    }

    cursor.addRow(row);
    return cursor;
  }

  public String[] getStreamTypes(Uri uri, String mimeTypeFilter)
  {
    String mimeType = "text/plain";
    String[] type = mimeType.split("/");

    String[] mimeTypeFilterArray = mimeTypeFilter.split("/");
    if (mimeTypeFilterArray.length != 2)
    {
      throw new IllegalArgumentException("Ill-formatted MIME type filter. Must be type/subtype.");
    }
    if (mimeTypeFilterArray[0].isEmpty() || mimeTypeFilterArray[1].isEmpty())
    {
      throw new IllegalArgumentException("Ill-formatted MIME type filter. Type or subtype empty.");
    }
    boolean match = type.length == 2 && ("*".equals(mimeTypeFilterArray[0]) || mimeTypeFilterArray[0].equals(type[0]))
        && ("*".equals(mimeTypeFilterArray[1]) || mimeTypeFilterArray[1].equals(type[1]));

    return match ? new String[] { mimeType } : super.getStreamTypes(uri, mimeTypeFilter);
  }

  @Override
  public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException
  {
    final int matchedUri = uriMatcher.match(uri);
    // Only the combined log and the tracker file can be opened.
    if (matchedUri != 1 && matchedUri != 4)
    {
      throw new FileNotFoundException("Unsupported uri: " + uri.toString());
    }
    // openPipeHelper runs writeDataToPipe on a background thread, which fills the pipe; the total
    // length is not known in advance.
    return new AssetFileDescriptor(
      openPipeHelper(uri, "text/plain", null, null, this), 0, AssetFileDescriptor.UNKNOWN_LENGTH
    );
  }

  @Override
  public void writeDataToPipe(ParcelFileDescriptor output, Uri uri, String mimeType, Bundle opts, Object args)
  {
    // try-with-resources closes the pipe's write end, which signals end of data to the reader.
    try (FileOutputStream os = new FileOutputStream(output.getFileDescriptor()))
    {
      switch (uriMatcher.match(uri))
      {
      case 1: {
        // Order of the stream: header, main log, separator, security log.
        writeHeader(os);
        logFiles.get(2).copyTo(os);
        os.write(new String("\n\n----------- App Security log ----------- \n\n").getBytes());
        logFiles.get(3).copyTo(os);
        break;
      }
      case 4: {
        copyAndClose(new FileInputStream(trackerFile), os);
        break;
      }
      }
    }
    catch (IOException ignored)
    {
    }
  }

  /**
   * Wraps dst in a BufferedWriter that uses the default charset; it is flushed but never closed,
   * so dst stays open for the log copies that follow.
   */
  private void writeHeader(OutputStream dst)
  {
    BufferedWriter out = new BufferedWriter(new OutputStreamWriter(dst));
    try
    {
      try
      {
        PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
        // Output looks like "Label vName (code)".
        out.write(String.format(Locale.US, "%s v%s (%d)\n", getContext().getPackageManager().getApplicationLabel(packageInfo.applicationInfo), packageInfo.versionName, packageInfo.versionCode));
      }
      catch (PackageManager.NameNotFoundException ignored)
      {
      }

      final long installTime = AppLifecycleTracker.getInstallTime();
      // A non-positive install time is skipped entirely.
      if (installTime > 0)
      {
        Calendar cal = new GregorianCalendar();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        cal.setTimeInMillis(installTime);
        out.write(String.format(Locale.US, "Installed: %s\n", format.format(cal.getTime())));
      }

      final FileProvider.LogFile.HeaderProvider headerProvider = logFiles.get(2).headerProvider;
      out.write((headerProvider != null) ? headerProvider.header() : "");

      out.write("-----------------------\n");
      out.write(String.format(Locale.US, "Manufacturer: %s\n", Build.MANUFACTURER));
      out.write(String.format(Locale.US, "Model: %s\n", Build.MODEL));
      out.write(String.format(Locale.US, "Brand: %s\n", Build.BRAND));
      out.write(String.format(Locale.US, "Android version: %s %s %s\n", Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL, Build.VERSION.CODENAME));
      out.write(String.format(Locale.US, "Fingerprint: %s\n", Build.FINGERPRINT));
      out.write(String.format(Locale.US, "Hardware: %s\n", Build.HARDWARE));
      out.write(String.format(Locale.US, "ABIs: %s %s\n", Build.CPU_ABI, Build.CPU_ABI2));
      out.write(String.format(Locale.US, "VM version: %s\n", System.getProperty("java.vm.version")));
      out.write("-----------------------\n\n");
      // Needed before copyTo writes straight to dst; otherwise buffered header text could follow
      // the log data or be lost.
      out.flush();
    }
    catch (IOException ignored)
    {
    }
  }

  @Override
  public Uri insert(Uri uri, ContentValues values)
  {
    // The provider is read-only: insert, delete and update change nothing.
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs)
  {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
  {
    return 0;
  }
}
