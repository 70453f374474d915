/*
 * Runs as a WorkManager job that reads an action name from its input data and, for
 * "get_latest_eula_version", downloads a JSON document from the URL given under "key_eula_url" and
 * returns its "version" field as output under "key_eula_version". doWork picks the action and
 * fetchEula does the HTTP GET, the JSON parsing and the cleanup. Fetch errors are reported to an
 * AnalyticsTracker obtained through Koin's global context. Any other action, a missing URL or an
 * unsuccessful fetch makes the job return failure with no output.
 */
package com.telteno.ucf.services.eula;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.koin.core.context.GlobalContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.AnalyticsTracker;
import app.core.ErrorData;
import app.core.HttpConnections;
import app.core.StreamUtils2;

import app.core.edt;
import app.core.efg;
import org.koin.core.KoinComponent;
import org.koin.core.KoinApplication;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import org.json.JSONObject;

/**
 * Implementing KoinComponent lets getKoin reach the application-wide Koin container, so no tracker
 * has to be passed into the worker.
 */
public final class EulaWorker extends Worker implements KoinComponent {

  // Character table read by decode().
  private static char[] chars;
  private static int slot = 1;
  private static int counter;

  static {
    // The table must be filled here, before any decode call, because decode copies from it without
    // checking for null.
    initChars();
    int i = slot + 41;
    counter = i % 128;
    int i2 = i % 2;
  }

  /**
   * Constructor.
   *
   * @param context Context.
   * @param workerParameters Worker parameters.
   */
  public EulaWorker(Context context, WorkerParameters workerParameters) {
    super(context, workerParameters);
  }

  @Override
  public final ListenableWorker.Result doWork() {
    int i = slot + 59;
    counter = i % 128;
    int i2 = i % 2;
    byte[] bArr = {1, 1, 0, 0, 1, 1, 0, 1, 1, 0};
    decode(bArr, new int[]{0, 10, 101, 8}, false).intern();
    // The raw map is read so that a value of the wrong type counts as missing; a missing action
    // then falls through to failure.
    Object obj = getInputData().getKeyValueMap().get("key_action_name");
    String str = obj instanceof String ? (String) obj : null;
    if (str != null) {
      int i3 = slot + 97;
      counter = i3 % 128;
      int i4 = i3 % 2;
      // The hash match is only a quick filter, and equals confirms it because different strings
      // can share a hash.
      int hashCode = str.hashCode();
      if (hashCode == -1904467955) {
        if (str.equals("get_latest_eula_version")) {
          ListenableWorker.Result result = fetchEula();
          int i5 = counter + 19;
          slot = i5 % 128;
          int i6 = i5 % 2;
          return result;
        }
      } else if (hashCode == 0) {
        int i5 = slot + 33;
        counter = i5 % 128;
        boolean equals = str.equals("");
        if (i5 % 2 != 0) {
          int length = ((Object[]) null).length;
        }
        if (equals) {
          int i6 = slot + 119;
          counter = i6 % 128;
          int i7 = i6 % 2;
        }
      }
    } else {
      int i3 = slot + 119;
      counter = i3 % 128;
      int i4 = i3 % 2;
    }
    ListenableWorker.Result failure = ListenableWorker.Result.failure();
    return failure;
  }

  private final ListenableWorker.Result fetchEula() {
    int i = counter + 15;
    slot = i % 128;
    int i2 = i % 2;
    byte[] bArr = {1, 1, 0, 0, 1, 1, 0, 1, 1, 0};
    decode(bArr, new int[]{0, 10, 101, 8}, false).intern();
    Data data = null;
    HttpURLConnection httpURLConnection = null;
    InputStream inputStream = null;
    // The URL and the user agent are typed the same way as the action, so a missing user agent
    // reaches openConnection as null.
    Object obj = getInputData().getKeyValueMap().get("key_eula_url");
    if (!(obj instanceof String)) {
      obj = null;
    }
    String str = (String) obj;
    Object obj2 = getInputData().getKeyValueMap().get("key_user_agent");
    if (!(obj2 instanceof String)) {
      obj2 = null;
    }
    String str2 = (String) obj2;
    // A missing or empty URL fails at once, before any network work and without an analytics
    // report.
    if (str == null || str.length() == 0) {
      ListenableWorker.Result failure = ListenableWorker.Result.failure();
      return failure;
    }
    try {
      try {
        HttpConnections.getInstance();
        httpURLConnection = HttpConnections.openConnection(new URL(str), str2);
        // Both timeouts are 30 seconds; when one expires it throws, and the catch below reports it
        // and the job fails.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(30000);
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.setDoInput(true);
        httpURLConnection.connect();
        // Any status other than 200 leaves data null, so the job fails without an analytics
        // report.
        if (httpURLConnection.getResponseCode() == 200) {
          inputStream = httpURLConnection.getInputStream();
          String readText = StreamUtils2.readText(inputStream);
          // A malformed body or a missing "version" key throws JSONException, which is handled by
          // the same report-and-fail path.
          JSONObject jSONObject = new JSONObject(readText);
          String string = jSONObject.getString("version");
          Data.Builder builder = new Data.Builder();
          builder.putString("key_eula_version", string);
          Data data2 = builder.build();
          // The output is serialized inside the try, so an exception from that step is reported
          // like any other fetch error and data stays null.
          Data.toByteArrayInternal(data2);
          data = data2;
        }
      } catch (Exception e) {
        try {
          // The tracker is looked up only when an error occurs. The inner catch drops failures of
          // the report itself, such as getKoin throwing when Koin has not started, so the job can
          // still return failure.
          ErrorData errorData = new ErrorData("refresh_latest_eula_version_failure", (Throwable) e);
          ((AnalyticsTracker) getKoin().get(
              efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (Qualifier) null,
              (edt) null)).track(errorData);
        } catch (Exception ignored) {
        }
      }
    } catch (Throwable th) {
      // Throwables that the inner catch does not handle, such as Errors, still close the stream
      // and disconnect before being rethrown.
      if (inputStream != null) {
        int i3 = counter + 81;
        slot = i3 % 128;
        int i4 = i3 % 2;
        try {
          inputStream.close();
        } catch (IOException ignored) {
        }
      }
      if (httpURLConnection != null) {
        int i5 = slot + 111;
        counter = i5 % 128;
        int i6 = i5 % 2;
        httpURLConnection.disconnect();
      }
      throw th;
    }
    // On the normal path the stream is closed first and then the connection is released; close
    // errors are ignored because the result is already decided.
    if (inputStream != null) {
      try {
        inputStream.close();
      } catch (IOException ignored) {
      }
    }
    if (httpURLConnection != null) {
      httpURLConnection.disconnect();
    }
    // data is set only after the status, parsing and serialization all succeed, so null here
    // covers every failing case.
    if (data == null) {
      ListenableWorker.Result failure2 = ListenableWorker.Result.failure();
      return failure2;
    }
    ListenableWorker.Result success = ListenableWorker.Result.success(data);
    return success;
  }

  @Override
  public final Koin getKoin() {
    int i = counter + 91;
    slot = i % 128;
    int i2 = i % 2;
    // getOrNull makes an unstarted Koin throw a clear IllegalStateException rather than returning
    // null.
    KoinApplication koinApplication = GlobalContext.getOrNull();
    if (koinApplication == null) {
      throw new IllegalStateException("KoinApplication has not been started");
    }
    int i3 = slot + 79;
    counter = i3 % 128;
    int i4 = i3 % 2;
    int i5 = slot + 7;
    counter = i5 % 128;
    if (i5 % 2 == 0) {
      return koinApplication.getKoin();
    }
    Koin koin = koinApplication.getKoin();
    int length = ((Object[]) null).length;
    return koin;
  }

  // Decodes a string from the character table: bit unpacking, rotation, optional reversal and offset.
  private static String decode(byte[] bArr, int[] iArr, boolean z) {
    // iArr holds, in order, the start offset in the table, the length, the amount subtracted from
    // each char and the left-rotation count.
    int i = iArr[0];
    int i2 = iArr[1];
    int i3 = iArr[2];
    int i4 = iArr[3];
    char[] cArr = chars;
    char[] cArr2 = new char[i2];
    System.arraycopy(cArr, i, cArr2, 0, i2);
    if (bArr != null) {
      char[] cArr3 = new char[i2];
      char c = 0;
      int i5 = 0;
      // Each output char is twice the input char plus the bit, minus the previous output char,
      // starting from 0. For example, input 5 with bit 1 after previous output 3 gives 10 + 1 − 3
      // = 8. The chain means chars must be produced left to right.
      while (i5 < i2) {
        if (bArr[i5] == 1) {
          int i6 = counter + 97;
          slot = i6 % 128;
          int i7 = i6 % 2;
          cArr3[i5] = (char) ((cArr2[i5] << 1) + 1 - c);
          int i8 = counter + 37;
          slot = i8 % 128;
          int i9 = i8 % 2;
        } else {
          cArr3[i5] = (char) ((cArr2[i5] << 1) - c);
        }
        c = cArr3[i5];
        i5++;
      }
      cArr2 = cArr3;
    }
    // Left rotation by i4: with length 10 and i4 = 8, "abcdefghij" becomes "ijabcdefgh".
    if (i4 > 0) {
      char[] cArr4 = new char[i2];
      System.arraycopy(cArr2, 0, cArr4, 0, i2);
      int i10 = i2 - i4;
      System.arraycopy(cArr4, 0, cArr2, i10, i4);
      System.arraycopy(cArr4, i4, cArr2, 0, i10);
    }
    if (z) {
      int i11 = counter + 85;
      slot = i11 % 128;
      int i12 = i11 % 2;
      char[] cArr5 = new char[i2];
      int i23 = slot + 101;
      counter = i23 % 128;
      int i24 = i23 % 2;
      int i13 = 0;
      while (i13 < i2) {
        int i14 = counter + 1;
        slot = i14 % 128;
        int i15 = i14 % 2;
        // Mirrors the array so index 0 takes the last char.
        cArr5[i13] = cArr2[(i2 - i13) - 1];
        i13++;
      }
      cArr2 = cArr5;
    }
    if (i3 > 0) {
      int i16 = counter + 17;
      slot = i16 % 128;
      int i17 = i16 % 2;
      int i18 = 0;
      while (i18 < i2) {
        // Char arithmetic wraps modulo 65536, so subtracting past zero gives a high code point
        // rather than an error.
        cArr2[i18] = (char) (cArr2[i18] - iArr[2]);
        i18++;
      }
    }
    return new String(cArr2);
  }

  static void initChars() {
    // The table is indexed from iArr[0], so the offset plus the length passed to decode must stay
    // within its 10 entries.
    chars = new char[]{'h', 203, 193, 200, 213, 211, 205, 208, 192, 194};
  }
}
