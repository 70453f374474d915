/*
 * Runs a background job that reads an action name and a base URL from the work input and, for the
 * "provision_sublicense" action, posts to that URL's provisioning endpoint using the session's
 * access token. doWork validates the input and the session's credentials, then hands off to
 * provision. provision builds a SupportedFeaturesRequest, refreshes the token when needed, retries
 * through a backoff and maps the HTTP outcome to success, failure or retry. Rejections found
 * before any request carry an error ordinal from createErrorData. Two static counters, seed and
 * state, are rewritten throughout with mod-128 steps, and a few branches depend on their parity.
 */
package com.telteno.ucf.services.avenue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import java.io.IOException;

import app.core.CcrSession;
import app.core.Cipher2;
import app.core.ControlStatusProvider;
import app.core.FileLogger;
import app.core.HttpConnections;
import app.core.LiveDataTransformationsKt;
import app.core.NavigationController;
import app.core.SupportedFeaturesRequest;
import app.core.UserAgentBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;

public final class AvenueWorker extends Worker implements KoinComponent {
    
    /**
     * Shared by all instances and all calls; each update has the form (other + k) % 128, so seed
     * and state both stay in 0..127, and branches in doWork, provision, getKoin and unscramble
     * read their parity.
     */
    private static int seed = 1;
    /**
     * Set once by initKey from the static initializer and read only by unscramble.
     */
    private static long stringKey = 0;
    private static int state = 0;

    /**
     * Error kinds reported by createErrorData; tracking reads the string value, but work output
     * holds the ordinal, so reordering these constants changes the codes that consumers see.
     */
    public enum ErrorCode {
        INVALID_PARAMETERS("invalid_parameters"),
        CCR_CREDENTIALS_MISSING("ccr_credentials_missing"),
        UNKNOWN_ACTION("unknown_action"),
        UNKNOWN_ERROR("unknown_error");

        final String value;

        ErrorCode(String value) {
            this.value = value;
        }

        /** The error's wire name, used as its description in tracking. */
        public String getDescription() {
            return value;
        }
    }
    
    /**
     * Rejects a null context or null parameters through Kotlin null checks, after the superclass
     * has received them.
     */
    public AvenueWorker(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)workerParameters, "workerParameters");
    }
    
    /**
     * Returns failure with INVALID_PARAMETERS when the action or URL is absent, not a String, or
     * blank; with CCR_CREDENTIALS_MISSING when the session has no credentials; and with
     * UNKNOWN_ACTION for any action other than provision_sublicense, which alone reaches
     * provision.
     */
    @Override
    public final ListenableWorker.Result doWork() {
        // With seed still at its initial 1, this sets state to (1 + 63) % 128 = 64.
        state = (seed + 63) % 128;
        unscramble(new char[]{}).intern();
        // A non-String value under either key is treated like a missing one rather than being
        // cast.
        final Object actionValue = this.getInputData().getKeyValueMap().get("key_action_name");
        String action;
        if (actionValue instanceof String) {
            seed = (state + 31) % 128;
            action = (String)actionValue;
        }
        else {
            state = (seed + 79) % 128;
            action = null;
        }
        final Object value = this.getInputData().getKeyValueMap().get("key_avenue_url");
        String avenueUrl = null;
        if (value instanceof String) {
            avenueUrl = (String)value;
        }
        // The session comes from the root Koin scope, and getKoin throws if Koin was not started,
        // so that case ends the work before any validation result is returned.
        final CcrSession ccrSession = (CcrSession)this.getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(CcrSession.class), (Qualifier)null, (Function0)null);
        boolean actionMissing;
        if (action == null || StringsKt.isBlank(action)) {
            state = (seed + 45) % 128;
            actionMissing = true;
        }
        else {
            actionMissing = false;
        }
        if (!actionMissing) {
            if (avenueUrl != null && !StringsKt.isBlank(avenueUrl)) {
                state = (seed + 71) % 128;
                // Credentials are checked only after both inputs pass, so missing inputs report
                // INVALID_PARAMETERS even when credentials are also missing.
                if (!ccrSession.hasCredentials()) {
                    unscramble(new char[]{}).intern();
                    final ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure(createErrorData(ErrorCode.CCR_CREDENTIALS_MISSING));
                    Intrinsics.checkNotNullExpressionValue((Object)failure, "ListenableWorker.Result.\u2026LS_MISSING)\n            )");
                    return failure;
                }
                // The hash test filters before the string comparison; a hash match alone is not
                // enough, because an equals check decides in both parity branches.
                if (action != null && action.hashCode() == 620925867) {
                    state = (seed + 39) % 128;
                    if (state % 2 != 0) {
                        final boolean matches = action.equals("provision_sublicense");
                        ((AvenueWorker)null).superHashCode();
                        if (matches) {
                            return this.provision(avenueUrl, ccrSession);
                        }
                    }
                    else if (action.equals("provision_sublicense")) {
                        return this.provision(avenueUrl, ccrSession);
                    }
                }
                // Reached for any other action, including one whose hash matches but whose text
                // differs.
                final ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure(createErrorData(ErrorCode.UNKNOWN_ACTION));
                Intrinsics.checkNotNullExpressionValue((Object)failure, "Result.failure(\n        \u2026rorCodes.UNKNOWN_ACTION))");
                return failure;
            }
        }
        // Reached when the action or the URL fails the checks above.
        unscramble(new char[]{}).intern();
        final ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure(createErrorData(ErrorCode.INVALID_PARAMETERS));
        Intrinsics.checkNotNullExpressionValue((Object)failure, "Result.failure(createErr\u2026PARAMETERS\n            ))");
        return failure;
    }
    
    /**
     * Returns success carrying the status code and body only on a final 200, a plain failure
     * without output for any other code, and retry when the session is paused or an IOException
     * escapes.
     */
    private final ListenableWorker.Result provision(final String avenueUrl, final CcrSession ccrSession) {
        Intrinsics.checkNotNullParameter((Object)avenueUrl, "avenueUrl");
        Intrinsics.checkNotNullParameter((Object)ccrSession, "");
        final UserAgentBuilder userAgentBuilder = (UserAgentBuilder)this.getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(UserAgentBuilder.class), (Qualifier)null, (Function0)null);
        final ControlStatusProvider statusProvider = ccrSession.getStatusProvider();
        final HttpConnections connectionFactory = HttpConnections.getInstance();
        Intrinsics.checkNotNullExpressionValue((Object)connectionFactory, "HttpsUrlConnectionFactory.getDefault()");
        final String userAgent = userAgentBuilder.build("AVENUE/na", null);
        final SupportedFeaturesRequest supportedFeaturesRequest = new SupportedFeaturesRequest(avenueUrl, statusProvider, connectionFactory, userAgent, new LiveDataTransformationsKt());
        try {
            // The callees do not declare the checked exceptions handled below.
            if (false) {
                throw (CcrPausedException)null;
            }
            if (false) {
                throw (IOException)null;
            }
            // Starts at 200 so that, when no token refresh happens, the request loop runs; a
            // refresh replaces it with the status code of that refresh.
            SupportedFeaturesRequest.HttpResult result = new SupportedFeaturesRequest.HttpResult(200);
            // The path is appended directly, so the base must end with a slash: a base of "x/"
            // gives "x/api/provision_sublicense", while "x" would give
            // "xapi/provision_sublicense".
            final String url = new StringBuilder().append(supportedFeaturesRequest.avenueUrl).append("api/provision_sublicense").toString();
            final ControlStatusProvider provider = supportedFeaturesRequest.statusProvider;
            if (provider != null) {
                final String token = provider.getAccessToken();
                boolean refreshStatus;
                // A missing or blank token always forces a refresh; an existing token is refreshed
                // only when the updated seed is even.
                if (token == null || StringsKt.isBlank(token)) {
                    refreshStatus = true;
                }
                else {
                    seed = (state + 89) % 128;
                    refreshStatus = seed % 2 == 0;
                    state = (seed + 51) % 128;
                }
                if (refreshStatus) {
                    result = new SupportedFeaturesRequest.HttpResult(supportedFeaturesRequest.statusProvider.fetchToken());
                }
            }
            requestLoop: {
                // If the token refresh returned anything but 200, no POST is sent, and the refresh
                // code becomes the final status.
                if (result.responseCode == 200) {
                    // One Backoff spans all attempts; retryAfter is reset before each POST so a
                    // delay from an earlier response is not reused.
                    final NavigationController.Backoff backoff = new NavigationController.Backoff();
                    // Repeats until a 200 arrives or until backoff, given the server's retryAfter,
                    // returns false.
                    do {
                        supportedFeaturesRequest.retryAfter = 0;
                        result = supportedFeaturesRequest.postSupportedFeatures(url);
                        // On 401/403 the request is repeated once if the status provider reports 200.
                        if (result.responseCode == 401 || result.responseCode == 403) {
                            final ControlStatusProvider retryProvider = supportedFeaturesRequest.statusProvider;
                            // With no provider, or a token fetch that does not return 200, the
                            // loop is left with the 401 or 403 as the final result.
                            if (retryProvider == null || 200 != retryProvider.fetchToken()) {
                                break requestLoop;
                            }
                            result = supportedFeaturesRequest.postSupportedFeatures(url);
                        }
                    } while (result.responseCode != 200 && backoff.backoff(supportedFeaturesRequest.retryAfter));
                }
                state = (seed + 29) % 128;
            }
            final int statusCode = result.responseCode;
            final String body = result.input;
            // Output is built for every status code but attached only to the success result.
            final Data output = new Data.Builder().putInt("key_http_result", statusCode).putString("key_json_object", body).build();
            Intrinsics.checkNotNullExpressionValue((Object)output, "Data.Builder()\n         \u2026\n                .build()");
            if (statusCode == 200) {
                final ListenableWorker.Result.Success success = new ListenableWorker.Result.Success(output);
                Intrinsics.checkNotNullExpressionValue((Object)success, "Result.success(output)");
                return (ListenableWorker.Result)success;
            }
            final ListenableWorker.Result.Failure failure = new ListenableWorker.Result.Failure();
            Intrinsics.checkNotNullExpressionValue((Object)failure, "Result.failure()");
            return (ListenableWorker.Result)failure;
        }
        catch (CcrPausedException ex) {
            // A paused session is logged and retried later by WorkManager instead of failing.
            FileLogger.log("",
                    unscramble(new char[]{}).intern(), "Ccr is paused", true);
            final ListenableWorker.Result.Retry retry = new ListenableWorker.Result.Retry();
            Intrinsics.checkNotNullExpressionValue((Object)retry, "Result.retry()");
            return (ListenableWorker.Result)retry;
        }
        catch (IOException ex2) {
            // Network errors also ask WorkManager to retry, and nothing is logged for them.
            unscramble(new char[]{}).intern();
            final ListenableWorker.Result.Retry retry2 = new ListenableWorker.Result.Retry();
            Intrinsics.checkNotNullExpressionValue((Object)retry2, "Result.retry()");
            return (ListenableWorker.Result)retry2;
        }
    }
    
    /**
     * Stores only the ordinal under key_error, not the string value; for example, UNKNOWN_ACTION
     * gives 2.
     */
    private static Data createErrorData(final ErrorCode errorCode) {
        final Data build = new Data.Builder().putInt("key_error", errorCode.ordinal()).build();
        Intrinsics.checkNotNullExpressionValue((Object)build, "Data.Builder().putInt(KE\u2026rrorCode.ordinal).build()");
        seed = (state + 113) % 128;
        return build;
    }
    
    /**
     * Looks up the global Koin application on each call and throws IllegalStateException if it has
     * not been started.
     */
    @Override
    public final Koin getKoin() {
        seed = (state + 49) % 128;
        final KoinApplication koinApplication = GlobalContext.getOrNull();
        if (seed % 2 == 0) {
            int length = ((Object[])null).length;
        }
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        seed = (state + 33) % 128;
        final Koin koin = koinApplication.getKoin();
        if (seed % 2 == 0) {
            ((AvenueWorker)null).superHashCode();
        }
        return koin;
    }
    
    // Decodes an obfuscated string literal.
    private static String unscramble(final char[] array) {
        // An empty input returns an empty string before any counter changes, and every call in
        // this class passes an empty array, so all the interned results are empty.
        if (array.length == 0) return ""; // the first commit left the text empty
        seed = (state + 35) % 128;
        int n = 2;
        char[] array2;
        if (seed % 2 == 0) {
            array2 = Cipher2.process(AvenueWorker.stringKey, array);
        }
        else {
            array2 = Cipher2.process(AvenueWorker.stringKey, array);
            n = 4;
        }
        // Non-empty input is first processed by Cipher2 with stringKey; each position from n
        // onward is then rewritten from earlier characters, advancing by 1 or 64 depending on the
        // parity of state.
        while (n < array2.length) {
            state = (seed + 89) % 128;
            if (state % 2 != 0) {
                array2[n] = (char)(int)((array2[n] ^ array2[n - 4]) * ((n >>> 4) - AvenueWorker.stringKey));
                n += 64;
            }
            else {
                array2[n] = (char)(int)(array2[n] ^ array2[n % 4] ^ (n - 4) * AvenueWorker.stringKey);
                ++n;
            }
        }
        // The first four characters are dropped from the returned string.
        return new String(array2, 4, array2.length - 4);
    }
    
    /**
     * Must run before any non-empty unscramble call, which is why the static initializer calls it
     * first.
     */
    static void initKey() {
        AvenueWorker.stringKey = 4763092665395196341L;
    }

    /**
     * Returns Object's hashCode through super, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
    
    static {
        // With seed at 1, state starts at (1 + 85) % 128 = 86.
        initKey();
        state = (AvenueWorker.seed + 85) % 128;
    }
}
