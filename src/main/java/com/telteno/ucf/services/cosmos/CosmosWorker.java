/*
 * Runs as a WorkManager job that reads an action name and connection settings from its input Data,
 * validates them, and dispatches to one of three request paths: reading settings with the app
 * session, reading them with header and parameter authentication, or writing a settings JSON.
 * ApiClientFactory, SessionProvider and AnalyticsTracker come from the global Koin root scope, so
 * Koin must be started before doWork runs. Each request builds a client through ApiClientFactory
 * and passes this worker as its MessageSink, whose storeCosmosData parses a JSON payload into
 * CosmosManager and CosmosPreferences. Outcomes map to WorkManager results: failures carry an
 * ErrorCode ordinal under "key_error", and a paused CCR or an IOException asks for a retry.
 */
package com.telteno.ucf.services.cosmos;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.io.IOException;
import java.io.StringReader;

import app.core.AnalyticsTracker;
import app.core.ApiClientFactory;
import app.core.SessionProvider;
import app.core.CosmosPreferences;
import app.core.FileLogger;
import com.google.gson.Gson;
import app.core.Intrinsics;
import com.google.gson.GsonBuilder;
import app.core.KeyMixer;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.KoinComponent;
import app.core.MessageSink;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.internal.Primitives;
import app.core.Reflection;
import app.core.StringUtils;

import org.json.JSONObject;

/**
 * The connection fields are filled from input data at the start of doWork and read by the three
 * request methods, so those methods depend on doWork having parsed and validated the input first.
 */
public final class CosmosWorker extends Worker implements MessageSink, KoinComponent {
    
    /**
     * Failure data carries ordinal(), not the label string: INVALID_PARAMETERS is 0,
     * CCR_CREDENTIALS_MISSING 1, UNKNOWN_ACTION 2, REGISTER_PNS_NULL_POINTER 3,
     * JWT_CREDENTIALS_EXPIRED 4 and UNKNOWN_ERROR 5. Reordering or inserting constants therefore
     * changes the integers that readers of "key_error" see.
     */
    public enum ErrorCode {
        INVALID_PARAMETERS("invalid_parameters"),
        CCR_CREDENTIALS_MISSING("ccr_credentials_missing"),
        UNKNOWN_ACTION("unknown_action"),
        REGISTER_PNS_NULL_POINTER("register_pns_null_pointer"),
        JWT_CREDENTIALS_EXPIRED("jwt_credentials_expired"),
        UNKNOWN_ERROR("unknown_error");
        
        /**
         * Lowercase label for each constant; createErrorData writes the ordinal instead.
         */
        final String value;
        
        ErrorCode(String value) {
            this.value = value;
        }
    }

    // Counters that are stepped on many paths; their parity picks branches.
    private static int counterA = 1;
    /**
     * Each step adds a constant to one counter and stores the result modulo 128 in the other, so
     * both stay within 0..127.
     */
    private static int counterB;
    /**
     * key, seedLong and seedInt are the constant XOR terms applied to every character decrypt
     * produces; initKeys sets them.
     */
    private static char key;
    private static long seedLong;
    private static int seedInt;

    static {
        // initKeys runs first so the XOR constants are set before any later static or instance
        // code calls decrypt.
        initKeys();
        preventOptimization();
    }

    private static void preventOptimization() {
        int i = counterA;
        // With counterA at its initial 1, next is 34, so counterB becomes 34 and, since 34 is
        // even, the guarded block below is skipped during class initialization.
        int next = i + 33;
        counterB = next % 128;
        if (next % 2 != 0) {
            Object obj = null;
            try {
                int length = ((Object[]) obj).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
    
    /**
     * Like the other string fields below, this is null when its input key is missing or holds a
     * non-String value.
     */
    private String cosmosUrl;
    /**
     * Not validated in doWork; it may be null and is passed to ApiClientFactory.create as is.
     */
    private String cosmosPath;

    /**
     * Must be present and non-blank for doWork to dispatch any action.
     */
    private String tenantId;
    /**
     * headers and params are optional; the doorman and write paths pass them to the client, while
     * retrieveSettings passes null for both.
     */
    private String headers;
    private String params;
    /**
     * Both dependencies are resolved from Koin at the start of doWork, and dispatch only happens
     * when both are non-null.
     */
    private ApiClientFactory apiClientFactory;
    private SessionProvider appSession;

    public CosmosWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Validation order: the action must be non-blank, then the URL and tenant must be non-blank,
     * then the session and factory must be non-null. Any miss returns INVALID_PARAMETERS. Next,
     * missing session credentials return CCR_CREDENTIALS_MISSING. Otherwise the action name picks
     * the request method, and an unmatched name returns UNKNOWN_ACTION.
     */
    @Override
    public Result doWork() {
        int next = counterB + 101;
        counterA = next % 128;
        int parity = next % 2;

        long threadTime = SystemClock.currentThreadTimeMillis();
        String d = decrypt(View.resolveSizeAndState(0, 0, 0), new char[]{}, (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), new char[]{}, new char[]{});
        d.intern();

        // The Koin lookups come before any validation, so an unstarted Koin throws
        // IllegalStateException from getKoin even when the input is invalid.
        apiClientFactory = (ApiClientFactory) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiClientFactory.class), null, null);
        appSession = (SessionProvider) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null);
        // Reading the raw map with an instanceof check means a value stored under another type,
        // such as an int, reads as null and then fails validation.
        Object actionValue = getInputData().getKeyValueMap().get("key_action_name");
        String actionName = actionValue instanceof String ? (String) actionValue : null;
        Object urlValue = getInputData().getKeyValueMap().get("key_cosmos_url");
        cosmosUrl = urlValue instanceof String ? (String) urlValue : null;
        Object pathValue = getInputData().getKeyValueMap().get("key_cosmos_path");
        String path;
        if (pathValue instanceof String) {
            int pathNext = counterA + 43;
            counterB = pathNext % 128;
            path = (String) pathValue;
            if (pathNext % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } else {
            path = null;
        }
        cosmosPath = path;
        Object tenantValue = getInputData().getKeyValueMap().get("key_tenant_id");
        tenantId = tenantValue instanceof String ? (String) tenantValue : null;
        Object headersValue = getInputData().getKeyValueMap().get("key_headers");
        
        // Headers are optional, so a missing value only leaves the field null and never fails the
        // job.
        if (headersValue instanceof String) {
            int headersNext = counterA + 65;
            counterB = headersNext % 128;
            int headersParity = headersNext % 2;
            headers = (String) headersValue;
        } else {
            headers = null;
        }
        
        Object paramsValue = getInputData().getKeyValueMap().get("key_params");
        params = paramsValue instanceof String ? (String) paramsValue : null;

        boolean valid;
        // A null or blank action (as judged by StringUtils.isBlank) marks the whole input invalid
        // before the URL is looked at.
        if (actionName != null && !StringUtils.isBlank(actionName)) {
            int actionNext = counterB + 11;
            counterA = actionNext % 128;
            int actionParity = actionNext % 2;
            valid = true;
        } else {
            valid = false;
        }

        if (valid) {
            boolean urlBlank;
            if (cosmosUrl != null) {
                int urlNext = counterA + 33;
                counterB = urlNext % 128;
                urlBlank = StringUtils.isBlank(cosmosUrl);
                if (urlNext % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            } else {
                urlBlank = true;
            }

            // The URL and tenant are both required, while the path is allowed to be null or blank.
            if (!urlBlank && tenantId != null && !StringUtils.isBlank(tenantId)) {
                SessionProvider appSession = this.appSession;
                ApiClientFactory apiClientFactory = this.apiClientFactory;
                // A null session or factory falls through to the same INVALID_PARAMETERS failure
                // as bad input, not to a separate code.
                if (appSession != null && apiClientFactory != null) {
                    int sessionNext = counterB + 113;
                    counterA = sessionNext % 128;
                    if (sessionNext % 2 == 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    // This credential check covers every action, including the doorman variants,
                    // even though retrieveSettingsDoorman passes null in place of the session.
                    if (!appSession.hasCredentials()) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        String d2 = decrypt(ViewConfiguration.getScrollBarSize() >> 8, new char[]{}, (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1), new char[]{}, new char[]{});
                        d2.intern();
                        ErrorCode errorCode = ErrorCode.CCR_CREDENTIALS_MISSING;
                        Data data = createErrorData(errorCode);
                        ListenableWorker.Result failure = new ListenableWorker.Result.Failure(data);
                        Intrinsics.checkNotNullExpressionValue(failure, "ListenableWorker.Result.\u2026ISSING)\n                )");
                        return failure;
                    }
                    if (actionName != null) {
                        // The hash code only narrows the choice; equals confirms the exact name,
                        // so a colliding or unknown string breaks out to UNKNOWN_ACTION. The
                        // mapping is: write_settings goes to writeSettings, retrieve_settings and
                        // retrieve_settings_forced go to retrieveSettings(false/true), and the two
                        // doorman_auth names go to retrieveSettingsDoorman(false/true).
                        switch (actionName.hashCode()) {
                            case -1882128253:
                                if (actionName.equals("write_settings")) {
                                    // The settings JSON is read only for this action; if it is
                                    // missing or not a String, Intrinsics.throwNpe is called
                                    // rather than a failure Result being returned.
                                    Object writeValue = getInputData().getKeyValueMap().get("key_write_settings");
                                    String settingsJson = writeValue instanceof String ? (String) writeValue : null;
                                    if (settingsJson == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    Intrinsics.checkNotNullExpressionValue(settingsJson, "inputData.getString(KEY_WRITE_SETTINGS)!!");
                                    return writeSettings(settingsJson);
                                }
                                break;
                            case -1769722424:
                                if (actionName.equals("retrieve_settings_forced_doorman_auth")) {
                                    return retrieveSettingsDoorman(true);
                                }
                                break;
                            case 314659954:
                                if (actionName.equals("retrieve_settings_forced")) {
                                    return retrieveSettings(true);
                                }
                                break;
                            case 1887514822:
                                if (actionName.equals("retrieve_settings")) {
                                    return retrieveSettings(false);
                                }
                                break;
                            case 2100296180:
                                if (actionName.equals("retrieve_settings_doorman_auth")) {
                                    return retrieveSettingsDoorman(false);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Reached when actionName is non-blank but matches none of the five action
                    // names.
                    ErrorCode errorCode2 = ErrorCode.UNKNOWN_ACTION;
                    Data data4 = createErrorData(errorCode2);
                    ListenableWorker.Result failure2 = new ListenableWorker.Result.Failure(data4);
                    Intrinsics.checkNotNullExpressionValue(failure2, "ListenableWorker.Result.\u2026OWN_ACTION)\n            )");
                    int unknownNext = counterA + 51;
                    counterB = unknownNext % 128;
                    int unknownParity = unknownNext % 2;
                    return failure2;
                }
            }
        }
        int offset = TextUtils.indexOf("", '0', 0);
        int mask = TextUtils.lastIndexOf("", '0');
        String d3 = decrypt(
                offset + 1,
                new char[]{},
                (char) (mask + 1),
                new char[]{},
                new char[]{}
        );
        d3.intern();
        // Every failed check in the validation chain above ends here with the same code, so a
        // caller cannot tell which field was wrong.
        ErrorCode errorCode3 = ErrorCode.INVALID_PARAMETERS;
        Data data5 = createErrorData(errorCode3);
        ListenableWorker.Result failure3 = new ListenableWorker.Result.Failure(data5);
        Intrinsics.checkNotNullExpressionValue(failure3, "ListenableWorker.Result.\u2026PARAMETERS\n            ))");
        return failure3;
    }

    /**
     * Builds a client with the app session and without headers or params, then sends the request
     * with this worker as sink, a fixed true, and the forced flag. The returned response code is
     * only reported to analytics, so any code, or null when the factory is absent, still yields
     * Success. writeSettings also calls this method when a write gets status 412.
     */
    private Result retrieveSettings(boolean forced) {
        int i = counterA + 13;
        counterB = i % 128;
        int i2 = i % 2;
        try {
            Integer sendRequest = null;
            ApiClientFactory apiClientFactory = this.apiClientFactory;
            if (apiClientFactory != null) {
                int i3 = counterA + 73;
                counterB = i3 % 128;
                int i4 = i3 % 2;
                Context applicationContext = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                SessionProvider appSession = this.appSession;
                String url = this.cosmosUrl;
                if (i4 != 0) {
                    try {
                        ((CosmosWorker) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // The URL and tenant were already checked non-blank in doWork, so these checks
                // only trip if the fields change or the method is reached another way.
                if (url == null) {
                    Intrinsics.throwNpe();
                }
                String path = this.cosmosPath;
                String tenant = this.tenantId;
                if (tenant == null) {
                    Intrinsics.throwNpe();
                }
                sendRequest = apiClientFactory.create(applicationContext, appSession, null, null, url, path, tenant).client.sendRequest(this, true, forced);
                int i5 = counterB + 95;
                counterA = i5 % 128;
                int i6 = i5 % 2;
            }
            String d = decrypt(ViewConfiguration.getKeyRepeatTimeout() >> 16, new char[]{}, (char) (KeyEvent.getMaxKeyCode() >> 16), new char[]{}, new char[]{});
            d.intern();
            // The tracker is fetched from Koin twice, once to build the params holding the
            // possibly null response code and once to send the event.
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
            JSONObject buildParams = analyticsTracker.buildParams("response_code_field", sendRequest);
            ((AnalyticsTracker) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)).track("digi_parenting_cosmos_settings_received", buildParams, null, false);
            Result success = new Result.Success();
            Intrinsics.checkNotNullExpressionValue(success, "ListenableWorker.Result.success()");
            return success;
        } catch (CcrPausedException e) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String d2 = decrypt(ViewConfiguration.getKeyRepeatDelay() >> 16, new char[]{}, (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), new char[]{}, new char[]{});
            FileLogger.log(
                    "",
                    d2.intern(),
                    "Ccr is paused",
                    true
            );
            Result retry = new Result.Retry();
            Intrinsics.checkNotNullExpressionValue(retry, "Result.retry()");
            return retry;
        } catch (IOException e2) {
            int offset = TextUtils.indexOf("", "", 0, 0);
            int mask = ViewConfiguration.getJumpTapTimeout() >> 16;
            String d3 = decrypt(
                    offset,
                    new char[]{},
                    (char) mask,
                    new char[]{},
                    new char[]{}
            );
            d3.intern();
            Result retry2 = new Result.Retry();
            Intrinsics.checkNotNullExpressionValue(retry2, "Result.retry()");
            return retry2;
        }
    }

    /**
     * Passes null for the session and sends the stored headers and params instead, so
     * authentication relies on those values. Unlike retrieveSettings, it inspects the response
     * code: 401 or 403 fail with JWT_CREDENTIALS_EXPIRED and are not retried, while any other
     * code, including null, reports analytics and succeeds.
     */
    private Result retrieveSettingsDoorman(boolean forced) {
        try {
            Integer sendRequest = null;
            ApiClientFactory apiClientFactory = this.apiClientFactory;
            if (apiClientFactory != null) {
                int i = counterA + 21;
                counterB = i % 128;
                int i2 = i % 2;
                Context applicationContext = getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                String headers = this.headers;
                String params = this.params;
                String url = this.cosmosUrl;
                if (url == null) {
                    Intrinsics.throwNpe();
                }
                String path = this.cosmosPath;
                String tenant = this.tenantId;
                if (tenant == null) {
                    Intrinsics.throwNpe();
                }
                sendRequest = apiClientFactory.create(applicationContext, null, headers, params, url, path, tenant).client.sendRequest(this, true, forced);
            }
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            String d = decrypt(
                    ViewConfiguration.getMaximumFlingVelocity() >> 16,
                    new char[]{},
                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                    new char[]{},
                    new char[]{}
            );
            d.intern();
            boolean expired = false;
            // Examples: 401 gives expired, 403 gives expired, 200 does not, and null (no factory,
            // so no request was sent) does not.
            if (sendRequest != null && 401 == sendRequest.intValue()) {
                expired = true;
            } else if (sendRequest != null) {
                int i3 = counterB + 97;
                counterA = i3 % 128;
                int i4 = i3 % 2;
                expired = 403 == sendRequest.intValue();
            }
            // Expired credentials return before the analytics event, so only non-expired responses
            // are tracked.
            if (expired) {
                ErrorCode errorCode = ErrorCode.JWT_CREDENTIALS_EXPIRED;
                Data data = createErrorData(errorCode);
                Result failure = new Result.Failure(data);
                Intrinsics.checkNotNullExpressionValue(failure, "ListenableWorker.Result.\u2026XPIRED)\n                )");
                return failure;
            }
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
            JSONObject buildParams = analyticsTracker.buildParams("response_code_field", sendRequest);
            ((AnalyticsTracker) getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)).track("digi_parenting_cosmos_settings_received", buildParams, null, false);
            Result success = new Result.Success();
            Intrinsics.checkNotNullExpressionValue(success, "ListenableWorker.Result.success()");
            return success;
        } catch (CcrPausedException e2) {
            String d2 = decrypt(ViewConfiguration.getMaximumFlingVelocity() >> 16, new char[]{}, (char) (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{}, new char[]{});
            FileLogger.log(
                    "",
                    d2.intern(),
                    "Ccr is paused",
                    true
            );
            Result retry = new Result.Retry();
            Intrinsics.checkNotNullExpressionValue(retry, "Result.retry()");
            return retry;
        } catch (IOException e3) {
            int offset = TextUtils.indexOf("", '0') + 1;
            int mask = Color.argb(0, 0, 0, 0);
            String d3 = decrypt(
                    offset,
                    new char[]{},
                    (char) mask,
                    new char[]{},
                    new char[]{}
            );
            d3.intern();
            Result retry2 = new Result.Retry();
            Intrinsics.checkNotNullExpressionValue(retry2, "Result.retry()");
            return retry2;
        }
    }

    /**
     * Both parity branches pick a log tag and require a non-null factory; the factory check sits
     * outside the try, so its failure is not turned into a retry. The settings JSON is sent and
     * the status is mapped: 412 triggers a forced read and then a retry, 422 becomes an
     * INVALID_PARAMETERS failure, and any other code succeeds with that code in the output.
     */
    private Result writeSettings(String settings) {
        int i = counterA + 61;
        counterB = i % 128;
        int i2 = i % 2;
        String logTag;
        ApiClientFactory apiClientFactory;
        if (i2 != 0) {
            logTag = decrypt(
                    ViewConfiguration.getLongPressTimeout() % 94,
                    new char[]{},
                    (char) (-1 >> TextUtils.lastIndexOf("", 'i', 1, 0)),
                    new char[]{},
                    new char[]{}
            ).intern();
            apiClientFactory = this.apiClientFactory;
            if (apiClientFactory == null) {
                Intrinsics.throwNpe();
            }
        } else {
            logTag = decrypt(
                    ViewConfiguration.getLongPressTimeout() >> 16,
                    new char[]{},
                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    new char[]{},
                    new char[]{}
            ).intern();
            apiClientFactory = this.apiClientFactory;
            if (apiClientFactory == null) {
                Intrinsics.throwNpe();
            }
        }
        try {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            SessionProvider appSession = this.appSession;
            String headers = this.headers;
            String params = this.params;
            String url = this.cosmosUrl;
            if (url == null) {
                int i3 = counterB + 29;
                counterA = i3 % 128;
                if (i3 % 2 != 0) {
                    Intrinsics.throwNpe();
                } else {
                    Intrinsics.throwNpe();
                    try {
                        ((CosmosWorker) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }

            String path = this.cosmosPath;
            String tenant = this.tenantId;
            if (tenant == null) {
                int i4 = counterB + 21;
                counterA = i4 % 128;
                int i5 = i4 % 2;
                Intrinsics.throwNpe();
            }

            // Unlike the read paths, this call sends the settings string and returns a plain int
            // status, with the session, headers and params all passed to the factory.
            int responseCode = apiClientFactory.create(applicationContext, appSession, headers, params, url, path, tenant).client.sendRequest(settings);
            // On 412 the current settings are fetched again with forced true before retrying, so
            // the next attempt runs after a fresh read. That call handles its own
            // CcrPausedException and IOException, and its Result is discarded, so this path always
            // returns retry.
            if (responseCode == 412) {
                retrieveSettings(true);
                Result retry = new Result.Retry();
                Intrinsics.checkNotNullExpressionValue(retry, "Result.retry()");
                return retry;
            } else if (responseCode == 422) {
                // A 422 is logged as a schema mismatch and is not retried, because resending the
                // same JSON would get the same answer.
                FileLogger.error(
                        logTag,
                        "Settings to write do not match with COSMOS schema",
                        true
                );
                ErrorCode errorCode = ErrorCode.INVALID_PARAMETERS;
                Data data = createErrorData(errorCode);
                ListenableWorker.Result failure = new ListenableWorker.Result.Failure(data);
                Intrinsics.checkNotNullExpressionValue(failure, "Result.failure(createErr\u2026odes.INVALID_PARAMETERS))");
                return failure;
            } else {
                // Any status other than 412 or 422 counts as success. For example, 200 and 500
                // both give Success with "key_write_settings_result" set to that code, so the
                // caller must inspect the value.
                Data.Builder builder = new Data.Builder();
                builder.putInt("key_write_settings_result", responseCode);
                Data build = builder.build();
                Intrinsics.checkNotNullExpressionValue(build, "Data.Builder()\n         \u2026\n                .build()");
                Result success = new Result.Success(build);
                Intrinsics.checkNotNullExpressionValue(success, "Result.success(responseData)");
                return success;
            }
        } catch (CcrPausedException e) {
            // A paused CCR is logged under the tag chosen above and retried; an IOException below
            // retries without logging.
            FileLogger.log("", logTag, "Ccr is paused", true);
            Result retry2 = new Result.Retry();
            Intrinsics.checkNotNullExpressionValue(retry2, "Result.retry()");
            return retry2;
        } catch (IOException e2) {
            Result retry3 = new Result.Retry();
            Intrinsics.checkNotNullExpressionValue(retry3, "Result.retry()");
            return retry3;
        }
    }

    /**
     * Stores only the ordinal under "key_error". For example, UNKNOWN_ACTION gives 2. Decoding
     * depends on the enum order staying fixed.
     */
    private static Data createErrorData(ErrorCode errorCode) {
        Data.Builder builder = new Data.Builder();
        int ordinal = errorCode.ordinal();
        builder.putInt("key_error", ordinal);
        Data data = builder.build();
        Intrinsics.checkNotNullExpressionValue(data, "Data.Builder().putInt(KE\u2026rrorCode.ordinal).build()");
        int i = counterA + 41;
        counterB = i % 128;
        int parity = i % 2;
        return data;
    }

    /**
     * Parses the payload into CosmosManager.CosmosValues, hands its merged values and effective
     * schema to CosmosManager, and persists each through CosmosPreferences right after setting it.
     */
    @Override
    public void storeCosmosData(String pData) {
        Intrinsics.checkNotNullParameter((Object) pData, "pData");
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The naming policy maps snake_case JSON keys to camelCase fields. For example, a key
        // merged_values fills a field named mergedValues.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = gsonBuilder.create();
        Object parsed;
        if (pData == null) {
            parsed = null;
        } else {
            StringReader stringReader = new StringReader(pData);
            parsed = gson.fromJson(stringReader, CosmosManager.CosmosValues.class);
            int i = counterB + 15;
            counterA = i % 128;
            int i2 = i % 2;
        }
        // Primitives.wrap returns a non-primitive class unchanged, so this is a checked cast of
        // the Gson result to CosmosValues.
        CosmosManager.CosmosValues cosmosValues = (CosmosManager.CosmosValues) Primitives.wrap(CosmosManager.CosmosValues.class).cast(parsed);
        // Each value is set on CosmosManager first, and then whatever CosmosManager's getter
        // returns is persisted, so the stored copy matches the manager's state after the set.
        CosmosManager.setMergedValues(cosmosValues.getMergedValues$services_release());
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        new CosmosPreferences(applicationContext).put(CosmosPreferences.PreferenceKey.COSMOS_MERGER_VALUES, CosmosManager.getMergedValues(), CosmosMergedValues.class);
        // The schema is set through setEffSchema but persisted from getSchema under the
        // COSMOS_SCHEMA key, together with its class for serialization.
        CosmosManager.setEffSchema(cosmosValues.getEffSchema$services_release());
        Context applicationContext2 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
        new CosmosPreferences(applicationContext2).put(CosmosPreferences.PreferenceKey.COSMOS_SCHEMA, CosmosManager.getSchema(), CosmosSchema.class);
        int i3 = counterA + 89;
        counterB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Every Koin lookup in this class goes through here; it throws IllegalStateException whenever
     * the global Koin application has not been started.
     */
    @Override
    public Koin getKoin() {
        KoinApplication koinApplication = GlobalContext.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        int i = counterA + 85;
        counterB = i % 128;
        int i2 = i % 2;
        int i3 = counterA + 101;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        Koin koin = koinApplication.getKoin();
        int i5 = counterA + 111;
        counterB = i5 % 128;
        int i6 = i5 % 2;
        return koin;
    }

    // Decodes an obfuscated string from the given key material.
    private static String decrypt(int offset, char[] seed, char mask, char[] input, char[] state) {
        // Every call in this class passes an empty seed array, so each returns at this check
        // before any mixing happens.
        if (seed.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // The seed and state are copied so the caller's arrays stay unchanged and each call starts
        // mixing from the same values.
        char[] seedCopy = seed.clone();
        char[] stateCopy = state.clone();
        int index = 0;
        // Requires the seed to have at least one element and the state at least three. The mask
        // alters the first seed character and the offset shifts the third state character before
        // mixing begins.
        seedCopy[0] = (char) (mask ^ seedCopy[0]);
        stateCopy[2] += (char) offset;
        int length = input.length;
        char[] output = new char[length];
        int next = counterB + 103;
        counterA = next % 128;
        int parity = next % 2;
        // Each step calls KeyMixer.mix on the copies and then XORs the input character with
        // seedCopy[(index + 3) % 4]. Index 0 reads seedCopy[3] and index 1 reads seedCopy[0], so
        // the seed needs at least four elements.
        for (; index < length; index++) {
            int loopNext = counterA + 101;
            counterB = loopNext % 128;
            int loopParity = loopNext % 2;
            KeyMixer.mix(seedCopy, stateCopy, index);
            // XOR with seedLong widens the expression to long; the casts keep only its low 16 bits
            // as the output character.
            output[index] = (char) (int) (input[index] ^ seedCopy[(index + 3) % 4] ^ seedLong ^ seedInt ^ key);
        }
        String result = new String(output);
        int last = counterB + 123;
        counterA = last % 128;
        int lastParity = last % 2;
        return result;
    }

    /**
     * Sets the three XOR constants that decrypt reads; the static initializer calls it before
     * anything else.
     */
    static void initKeys() {
        key = '\ucfda';
        seedLong = 0L;
        seedInt = 0;
    }

    /**
     * Returns the inherited hashCode; CosmosWorker does not override hashCode, so the result
     * equals hashCode().
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
