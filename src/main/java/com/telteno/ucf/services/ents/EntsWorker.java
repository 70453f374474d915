/*
 * A WorkManager worker that, when its input names the client-credentials action, sends a
 * registration request and reports the outcome as output data. doWork reads the action from the
 * input. fetchEnts then reads the URL, headers, params, user agent and subscription strings. It
 * builds a RegistrationClient from them, the shared HttpConnections instance and a new
 * ResponseParser. A 200 status gives success, any other status gives failure with a numeric error
 * code, an IOException gives retry, and missing required input gives failure. As a KoinComponent
 * it resolves the process-wide Koin container. decrypt uses four static key chars that are set at
 * class load.
 */
package com.telteno.ucf.services.ents;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.Map;

import app.core.HttpConnections;
import app.core.RegistrationClient;
import app.core.ResponseParser;
import app.core.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class EntsWorker extends Worker implements KoinComponent {
    /**
     * Key chars handed to StringCipher.decryptPair by decrypt; initKeys sets them from the static
     * initializer before any instance runs.
     */
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey3;
    private static char cipherKey4;

    static {
        initKeys();
    }

    public EntsWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        decrypt(new char[]{}).intern();
        // An absent key and a non-String value both count as no action and end in failure.
        Object keyAction = getInputData().getKeyValueMap().get("key_action_name");
        String keyActionNameStr = keyAction instanceof String ? (String) keyAction : null;
        if (keyActionNameStr != null) {
            switch (keyActionNameStr) {
                // This is the only action handled; any other name falls through to failure.
                case "action_get_client_credentials":
                    return fetchEnts();
                default:
                    break;
            }
        }
        decrypt(new char[]{}).intern();
        return ListenableWorker.Result.failure();
    }

    private ListenableWorker.Result fetchEnts() {
        decrypt(new char[]{}).intern();
        Map<String, Object> input = getInputData().getKeyValueMap();
        Object entsUrlValue = input.get("key_ents_url");
        // Each input is kept only when stored as a String; any other type becomes null.
        String entsUrl = entsUrlValue instanceof String ? (String) entsUrlValue : null;
        Object headersValue = input.get("key_headers");
        String headers = headersValue instanceof String ? (String) headersValue : null;
        Object paramsValue = input.get("key_params");
        String params = paramsValue instanceof String ? (String) paramsValue : null;
        Object userAgentValue = input.get("key_user_agent");
        String userAgent = userAgentValue instanceof String ? (String) userAgentValue : null;
        Object subscriptionValue = input.get("key_subscription");
        String subscription = subscriptionValue instanceof String ? (String) subscriptionValue : null;

        // Headers and params may be null or empty and are passed on as they are. The URL, user
        // agent and subscription must be non-empty, or the work fails without sending any request.
        if (entsUrl != null && entsUrl.length() != 0
                && userAgent != null && userAgent.length() != 0
                && subscription != null && subscription.length() != 0) {
            HttpConnections connectionFactory = HttpConnections.getInstance();
            RegistrationClient client = new RegistrationClient(entsUrl, headers, params, connectionFactory, userAgent,
                    new ResponseParser());
            try {
                RegistrationClient.RegistrationResult response = client.register(subscription);
                int statusCode = response.httpResult;
                JSONObject json = response.jsonObject;
                Data.Builder builder = new Data.Builder();
                builder.putInt("key_http_result", statusCode);
                // A null body is stored as a null string, so readers of this key must allow it to
                // be missing.
                builder.putString("key_json_object", json != null ? json.toString() : null);
                Data output = builder.build();
                // Only exactly 200 counts as success; for example 201 or 404 take the failure
                // branch, whose output holds only key_error, not the status or body built above.
                if (statusCode == 200) {
                    return ListenableWorker.Result.success(output);
                }
                return ListenableWorker.Result.failure(createErrorOutputData(json));
            } catch (IOException e) {
                decrypt(new char[]{}).intern();
                // WorkManager schedules the retry by the work request's backoff policy.
                return ListenableWorker.Result.retry();
            }
        }
        decrypt(new char[]{}).intern();
        return ListenableWorker.Result.failure();
    }

    // Reads the numeric "error.code" of a failed response; -1 when absent or not a number.
    private static Data createErrorOutputData(JSONObject json) {
        int code;
        if (json == null) {
            code = -1;
        } else {
            String codeString;
            try {
                // If the body has no "error" object or no "code", JSONException is rethrown
                // unchecked through sneakyThrow and leaves doWork; -1 comes only from a null body,
                // an empty code or a code that is not an int.
                codeString = json.getJSONObject("error").getString("code");
            } catch (JSONException e) {
                throw EntsWorker.<RuntimeException>sneakyThrow(e);
            }
            if (codeString.length() > 0) {
                try {
                    // For example "401" gives 401, while "4x1" or "99999999999" (outside int
                    // range) throw and give -1.
                    code = Integer.parseInt(codeString);
                } catch (NumberFormatException e) {
                    decrypt(new char[]{}).intern();
                    code = -1;
                }
            } else {
                code = -1;
            }
        }
        return new Data.Builder().putInt("key_error", code).build();
    }

    @Override
    public final Koin getKoin() {
        KoinApplication koinApplication = GlobalContext.getOrNull();
        // Calling before Koin has been started throws IllegalStateException.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koinApplication.getKoin();
    }

    // Decrypts two chars at a time; the first decrypted char holds the string's length.
    private static String decrypt(char[] encrypted) {
        // Empty input returns here, before decrypted[0] could be read.
        if (encrypted.length == 0) return ""; // the first commit left the text empty
        char[] decrypted = new char[encrypted.length];
        char[] pair = new char[2];
        // Input length must be even, because each step reads index i + 1.
        for (int i = 0; i < encrypted.length; i += 2) {
            pair[0] = encrypted[i];
            pair[1] = encrypted[i + 1];
            StringCipher.decryptPair(pair, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            decrypted[i] = pair[0];
            decrypted[i + 1] = pair[1];
        }
        // Skips the length char, so a first decrypted char of 3 yields chars 1 to 3; that length
        // must be at most the array length minus one.
        return new String(decrypted, 1, decrypted[0]);
    }

    static void initKeys() {
        cipherKey1 = '\u328c';
        cipherKey2 = '\ue091';
        cipherKey3 = '\u7299';
        cipherKey4 = '\u1811';
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original checked exception is thrown as it is. The
        // RuntimeException return type only lets callers write throw; this method never returns.
        throw (T) thrown;
    }
}
