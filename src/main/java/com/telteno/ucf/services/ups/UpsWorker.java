/*
 * Runs one background upload job through WorkManager. doWork resolves a UserAgentHolder and a
 * CcrSession from the global Koin root scope and copies the target URL template and tenant id from
 * the job's input data into fields. It then passes the payload to upload. upload builds a
 * UpsApi.ProtectionEngine and sends the payload through it as a UpsUploader. A callback fills in
 * the analytics id and output data, and the HTTP-style status code decides success, failure or
 * retry.
 */
package com.telteno.ucf.services.ups;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import java.io.IOException;
import java.util.Arrays;

import app.core.AnalyticsIdCallback;
import app.core.AnalyticsTracker;
import app.core.CcrSession;
import app.core.CharCipher;
import app.core.ClassReferences;
import app.core.FileLogger;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Ref;
import app.core.RuntimeChecks;
import app.core.UpsApi;
import app.core.UpsUploader;
import app.core.UserAgentHolder;
import androidx.work.Data;
import androidx.work.ListenableWorker;

/**
 * The instance fields are filled by doWork and read by upload, so upload must only run after
 * doWork has set them; a null field raises a NullPointerException through throwNpe.
 */
public final class UpsWorker extends Worker implements KoinComponent {
    /**
     * Both cipher fields are set once by initCipher from the static initializer, before any call
     * to decode can read them.
     */
    private static char cipherKey;
    private static char[] cipherTable;
    private CcrSession appConfig;
    private String tenantId;
    private String upsUrl;
    private UserAgentHolder userAgentHolder;

    static {
        initCipher();
    }

    public UpsWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        RuntimeChecks.checkNotNullParameter(context, "context");
        RuntimeChecks.checkNotNullParameter(workerParameters, "workerParameters");
    }

    /**
     * Fails at once when the action name in the input data does not match the value compared by
     * areEqual; a missing or non-string action is read as null and fails the same way.
     */
    @Override
    public ListenableWorker.Result doWork() {
        long timingLong = SystemClock.currentThreadTimeMillis();
        byte tag1 = (byte) (63 - ExpandableListView.getPackedPositionGroup(0L));
        int len1 = 10 - Long.compare(timingLong, -1L);
        decode(len1, new char[]{}, tag1).intern();
        // Both lookups go through getKoin, which throws IllegalStateException when no global Koin
        // application has been started, so Koin must be running before this worker executes.
        this.userAgentHolder = (UserAgentHolder) getKoin().getRootScope().get(ClassReferences.getOrCreateKotlinClass(UserAgentHolder.class), null, null);
        this.appConfig = (CcrSession) getKoin().getRootScope().get(ClassReferences.getOrCreateKotlinClass(CcrSession.class), null, null);

        // Each input value is kept only if it is a String; any other type, or an absent key,
        // becomes null rather than throwing a ClassCastException.
        Object actionObj = getInputData().getKeyValueMap().get("key_action_name");
        String actionName = (actionObj instanceof String) ? (String) actionObj : null;
        Object urlObj = getInputData().getKeyValueMap().get("key_ups_url");
        this.upsUrl = (urlObj instanceof String) ? (String) urlObj : null;
        Object tenantObj = getInputData().getKeyValueMap().get("key_tenant_id");
        this.tenantId = (tenantObj instanceof String) ? (String) tenantObj : null;

        String payload;
        boolean eq = RuntimeChecks.areEqual("", actionName);
        if (!eq) {
            ListenableWorker.Result failure = new ListenableWorker.Result.Failure();
            RuntimeChecks.checkNotNullExpressionValue(failure, "ListenableWorker.Result.failure()");
            return failure;
        }
        Object payloadObj = getInputData().getKeyValueMap().get("");
        payload = (payloadObj instanceof String) ? (String) payloadObj : null;
        // A missing payload ends the job with a NullPointerException instead of a Result, so
        // WorkManager sees a thrown error rather than failure().
        if (payload == null) {
            RuntimeChecks.throwNpe();
        }
        return upload(payload);
    }

    private ListenableWorker.Result upload(String dataParam) {
        try {
            // The ObjectRef lets the anonymous callback store Data that this method reads after
            // the upload returns; it stays null when setProfileName is never called.
            Ref.ObjectRef<Data> output = new Ref.ObjectRef<>();
            output.element = null;
            UserAgentHolder userAgentHolder = this.userAgentHolder;
            if (userAgentHolder == null) {
                RuntimeChecks.throwNpe();
            }
            Context context = getApplicationContext();
            RuntimeChecks.checkNotNullExpressionValue(context, "applicationContext");
            CcrSession appConfig = this.appConfig;
            if (appConfig == null) {
                RuntimeChecks.throwNpe();
            }
            String url = this.upsUrl;
            if (url == null) {
                RuntimeChecks.throwNpe();
            }
            String tenant = this.tenantId;
            if (tenant == null) {
                RuntimeChecks.throwNpe();
            }
            RuntimeChecks.checkNotNullParameter(context, "context");
            RuntimeChecks.checkNotNullParameter(appConfig, "");
            RuntimeChecks.checkNotNullParameter(url, "");
            RuntimeChecks.checkNotNullParameter(tenant, "tenantId");
            StringCompanionObject locale2 = StringCompanionObject.INSTANCE;
            // The URL field is a format template that takes the tenant id as its only argument;
            // for example a template "/t/%s" with tenant "42" yields "/t/42".
            String format = String.format(url, Arrays.copyOf(new Object[]{tenant}, 1));
            RuntimeChecks.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            UpsWorker upsWorker = this;
            // The engine receives the formatted URL, the session's status provider and a built
            // user agent; it is cast to UpsUploader below to send the payload.
            UpsApi.ProtectionEngine engine = new UpsApi.ProtectionEngine(context, format, appConfig.getStatusProvider(), userAgentHolder.userAgentUtil.build("", null));
            // The engine calls this callback during upload; the callback reports the analytics id
            // to AnalyticsTracker and records the profile name as worker output.
            AnalyticsIdCallback callback = new AnalyticsIdCallback() {
                private static int offset = 210;
                private static char[] table = {};
                private static boolean useChars = true;
                private static boolean useBytes = true;

                @Override
                public void onAnalyticsId(String analyticsId) {
                    RuntimeChecks.checkNotNullParameter(analyticsId, "pAnalyticsId");
                    decodeString(new byte[]{}, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null).intern();
                    KoinComponent component = upsWorker;
                    ((AnalyticsTracker) component.getKoin().getRootScope().get(ClassReferences.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)).setAnalyticsId(analyticsId);
                }

                // Wraps the profile name in a Data object under "profile_name" and stores it in
                // the shared ObjectRef, so the Success result built after the upload carries it as
                // output.
                @Override
                public void setProfileName(String profileName) {
                    RuntimeChecks.checkNotNullParameter(profileName, "profileName");
                    decodeString(new byte[]{}, null, View.getDefaultSize(0, 0) + 127, null).intern();
                    Data.Builder f = new Data.Builder();
                    f.putString("profile_name", profileName);
                    Data data = f.build();
                    Data.toByteArrayInternal(data);
                    output.element = data;
                }

                // Reads the encoded values back to front and maps each one through the table.
                private static String decodeString(byte[] bytes, char[] chars, int shift, int[] ints) {
                    char[] source = table;
                    int delta = offset;
                    int length;
                    char[] result;
                    // The source array is picked by flag, with bytes checked first, then chars,
                    // then ints. For bytes the table index is value plus shift, while the other
                    // two subtract shift. For example byte 5 with shift 127 reads table[132], and
                    // 210 is subtracted from that entry.
                    if (useBytes) {
                        length = bytes.length;
                        result = new char[length];
                        for (int index = 0; index < length; index++) {
                            result[index] = (char) (source[(bytes[(length - 1) - index] + shift)] - delta);
                        }
                    } else if (useChars) {
                        length = chars.length;
                        result = new char[length];
                        for (int index = 0; index < length; index++) {
                            result[index] = (char) (source[(chars[(length - 1) - index] - shift)] - delta);
                        }
                    } else {
                        length = ints.length;
                        result = new char[length];
                        for (int index = 0; index < length; index++) {
                            result[index] = (char) (source[(ints[(length - 1) - index] - shift)] - delta);
                        }
                    }
                    return new String(result);
                }
            };
            // Blocks until the engine returns a status code; a CcrPausedException or IOException
            // thrown here skips the status check and goes to the catch blocks below.
            int intValue = ((UpsUploader) engine).upload(dataParam, callback);
            byte tag4 = (byte) (63 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            int len4 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9;
            decode(len4, new char[]{}, tag4).intern();
            // Only 200 and 304 count as success; any other code, such as 404 or 500, returns
            // failure() and is not retried.
            if (intValue != 200) {
                if (intValue != 304) {
                    ListenableWorker.Result failure = new ListenableWorker.Result.Failure();
                    RuntimeChecks.checkNotNullExpressionValue(failure, "Result.failure()");
                    return failure;
                }
            }
            // If the callback stored profile data, it becomes the Success output; otherwise
            // Success carries no data.
            Data output2 = output.element;
            ListenableWorker.Result success;
            if (output2 != null) {
                success = new ListenableWorker.Result.Success(output2);
            } else {
                success = new ListenableWorker.Result.Success();
            }
            RuntimeChecks.checkNotNullExpressionValue(success, "with(output) {\n         …      }\n                }");
            return success;
        } catch (CcrPausedException exception) {
            byte tag6 = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 63);
            int len6 = (byte) KeyEvent.getModifierMetaStateMask() + 10;
            String col6 = decode(len6, new char[]{}, tag6).intern();
            FileLogger.log("", col6, "Ccr is paused", true);
            ListenableWorker.Result invoke = new ListenableWorker.Result.Retry();
            RuntimeChecks.checkNotNullExpressionValue(invoke, "Result.retry()");
            return invoke;
        } catch (IOException exception2) {
            byte tag7 = (byte) (63 - View.MeasureSpec.getMode(0));
            int len7 = Color.argb(0, 0, 0, 0) + 9;
            decode(len7, new char[]{}, tag7).intern();
            ListenableWorker.Result invoke2 = new ListenableWorker.Result.Retry();
            RuntimeChecks.checkNotNullExpressionValue(invoke2, "Result.retry()");
            return invoke2;
        }
    }

    /**
     * Uses the global Koin context instead of a scoped one, so every lookup in this worker
     * resolves from the application-wide root scope.
     */
    @Override
    public Koin getKoin() {
        KoinApplication koinApp = GlobalContext.getOrNull();
        if (koinApp != null) {
            return koinApp.getKoin();
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    // Decodes pairs of characters through the cipher table; equal pairs are only shifted by the tag.
    private static String decode(int len, char[] col2, byte tag) {
        if (col2.length == 0) return ""; // the hidden string is empty in this source
        char[] table = cipherTable;
        char key = cipherKey;
        // Output has the requested length, and any slot the loops do not write stays as the zero
        // char.
        char[] colCh = new char[len];
        // With an odd length the last character has no partner, so it is only shifted by the tag,
        // and the pair loop covers the even prefix; for len 5, index 4 is shifted and pairs (0,1)
        // and (2,3) go through the table.
        if (len % 2 != 0) {
            len--;
            colCh[len] = (char) (col2[len] - tag);
        }
        if (len > 1) {
            for (int ct = 0; ct < len; ct += 2) {
                char ch1 = col2[ct];
                int ct1 = ct + 1;
                char ch2 = col2[ct1];
                if (ch1 == ch2) {
                    colCh[ct] = (char) (ch1 - tag);
                    colCh[ct1] = (char) (ch2 - tag);
                } else {
                    // Row and column lookups and the index for the looked-up cell all take the
                    // same key, so changing cipherKey changes which table cell every unequal pair
                    // maps to.
                    int row1 = CharCipher.rowOf(ch1, key);
                    int column1 = CharCipher.columnOf(ch1, key);
                    int row2 = CharCipher.rowOf(ch2, key);
                    int column2 = CharCipher.columnOf(ch2, key);
                    if (column1 == column2) {
                        // same column: advance both rows
                        int nextRow1 = CharCipher.nextPosition(row1, key);
                        int nextRow2 = CharCipher.nextPosition(row2, key);
                        int index = CharCipher.cellIndex(nextRow1, column1, key);
                        int index1 = CharCipher.cellIndex(nextRow2, column2, key);
                        colCh[ct] = table[index];
                        colCh[ct1] = table[index1];
                    } else if (row1 != row2) {
                        // different row and column: swap the columns
                        int index = CharCipher.cellIndex(row1, column2, key);
                        int index1 = CharCipher.cellIndex(row2, column1, key);
                        colCh[ct] = table[index];
                        colCh[ct1] = table[index1];
                    } else {
                        // same row: advance both columns
                        int nextColumn1 = CharCipher.nextPosition(column1, key);
                        int nextColumn2 = CharCipher.nextPosition(column2, key);
                        int index = CharCipher.cellIndex(row1, nextColumn1, key);
                        int index1 = CharCipher.cellIndex(row2, nextColumn2, key);
                        colCh[ct] = table[index];
                        colCh[ct1] = table[index1];
                    }
                }
            }
        }
        return new String(colCh);
    }

    /**
     * Resets both cipher fields; it runs from the static initializer, and calling it again would
     * replace the table and key that decode uses.
     */
    static void initCipher() {
        cipherTable = new char[]{};
        cipherKey = (char) 3;
    }
}
