package app.core;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Primitives;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class RegistrationClient {
    private static int slotA = 0;
    private static int slotB = 1;
    private static char[] key;
    private static char keyMarker;
    private final String entsUrl;
    private final String headersJson;
    private final String extraJson;
    private final String userAgent;
    private int retryAfterSeconds;

    static {
        initKey();
        int next = slotA + 95;
        slotB = next % 128;
        int parity = next % 2;
    }

    public RegistrationClient(String entsUrl, String headersJson, String extraJson, HttpConnections connectionFactory, String userAgent, RetryPolicyFactory retryFactory) {
        try {
            Intrinsics.checkNotNullParameter(entsUrl, "entsUrl");
            Intrinsics.checkNotNullParameter(connectionFactory, "connectionFactory");
            Intrinsics.checkNotNullParameter(userAgent, "userAgent");
            Intrinsics.checkNotNullParameter(retryFactory, "retryFactory");
            this.entsUrl = entsUrl;
            this.headersJson = headersJson;
            this.extraJson = extraJson;
            this.userAgent = userAgent;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    public final RegistrationResult register(String subscriptionKey) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(subscriptionKey, "subscriptionKey");
            JSONObject subscriptionKeyData = new JSONObject();
            subscriptionKeyData.put("subscription_key", subscriptionKey);
            RegistrationResult postResult = new RegistrationResult(200);
            if (!((postResult.httpResult == 200) ^ true)) {
                NavigationController.Backoff BackoffController = new NavigationController.Backoff();
                boolean shouldBackoff;
                do {
                    try {
                        postResult = post(subscriptionKeyData);
                    } catch (IOException e) {
                        decode(TextUtils.indexOf("", '0') + 14, new char[0], (byte) (View.resolveSize(0, 0) + 119)).intern();
                        return new RegistrationResult(400);
                    }
                    if (((postResult.httpResult == 200 ? (char) 'I' : 'N') == 'I' ? (char) 0 : (char) 1) == 0) {
                        return postResult;
                    }
                    int statusCode = postResult.httpResult;
                    Intrinsics.checkNotNullExpressionValue(BackoffController, "retryPolicy");
                    int retryAfter;
                    if (((statusCode == 429 ? (char) 'R' : '$') != '$') && (retryAfter = retryAfterSeconds) > 0) {
                        int next = slotB + 29;
                        slotA = next % 128;
                        int oddRound = next % 2 != 0 ? 1 : 0;
                        shouldBackoff = BackoffController.backoff(retryAfter);
                        if (oddRound == 1) {
                            int length = ((Object[]) null).length;
                        }
                        int after = slotB + 43;
                        slotA = after % 128;
                        int parity = after % 2;
                    } else {
                        shouldBackoff = false;
                    }
                    retryAfterSeconds = 0;
                } while (shouldBackoff);
                return postResult;
            }
            return postResult;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private final RegistrationResult post(JSONObject subscriptionKeyData) throws MalformedURLException {
        try {
            URL url = new URL(entsUrl);
            HttpURLConnection connection = null;
            OutputStreamWriter writer = null;
            RegistrationResult postResult = null;
            RegistrationResult response = null;
            try {
                try {
                    connection = HttpConnections.openConnection(url, userAgent);
                    connection.setRequestProperty("Content-Type", "application/json");
                    if (headersJson != null) {
                        for (Map.Entry<String, String> entry : parseMap(headersJson).entrySet()) {
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    if (extraJson != null) {
                        int next = slotB + 75;
                        slotA = next % 128;
                        int parity = next % 2;
                        for (Map.Entry<String, String> entry : parseMap(extraJson).entrySet()) {
                            int step = slotB + 73;
                            slotA = step % 128;
                            int stepParity = step % 2;
                            connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                    }
                    Intrinsics.checkNotNullExpressionValue(connection, "connection");
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    String jsonData = subscriptionKeyData.toString();
                    writer.write(jsonData);
                    writer.flush();
                    postResult = new RegistrationResult(connection.getResponseCode());
                    if (postResult.httpResult == 200) {
                        InputStream inputStream = connection.getInputStream();
                        String outputString = StreamUtils2.readText(inputStream);
                        postResult.jsonObject = new JSONObject(outputString);
                    } else if ((postResult.httpResult == 429 ? 'D' : '<') == '<') {
                        if (postResult.httpResult >= 400) {
                            InputStream errStream = connection.getErrorStream();
                            String outputString = StreamUtils2.readText(errStream);
                            postResult.jsonObject = new JSONObject(outputString);
                            decode(12 - TextUtils.lastIndexOf("", '0', 0), new char[0], (byte) (119 - View.MeasureSpec.getMode(0))).intern();
                            int next = slotB + 41;
                            slotA = next % 128;
                            int parity = next % 2;
                        }
                    } else {
                        String retryAfter = connection.getHeaderField("Retry-After");
                        Intrinsics.checkNotNullExpressionValue(retryAfter, "retryAfter");
                        if ((((CharSequence) retryAfter).length() > 0 ? (char) 1 : (char) 0) != 0) {
                            Intrinsics.checkNotNullExpressionValue(Integer.valueOf(retryAfter), "Integer.valueOf(retryAfter)");
                            retryAfterSeconds = Integer.valueOf(retryAfter).intValue();
                        }
                    }
                } catch (Exception e) {
                    decode(PhoneNumberUtils.toaFromString("") - 116, new char[0], (byte) (TextUtils.indexOf("", '0') + 120)).intern();
                    RegistrationResult failure = new RegistrationResult(400);
                    if (connection != null) {
                        try {
                            failure = new RegistrationResult(connection.getResponseCode());
                        } catch (Exception e2) {
                            float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                            decode((fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 13, new char[0], (byte) (118 - TextUtils.lastIndexOf("", '0', 0))).intern();
                        }
                    }
                    response = failure;
                }
            } catch (Throwable th) {
                if (connection != null) {
                    int next = slotB + 81;
                    slotA = next % 128;
                    int parity = next % 2;
                    connection.disconnect();
                }
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e7) {
                    }
                }
                throw th;
            }
            if (response != null) {
                if ((connection == null ? (char) 0 : (char) 1) != 0) {
                    int next = slotA + 121;
                    slotB = next % 128;
                    int parity = next % 2;
                    connection.disconnect();
                }
                if (writer != null) {
                    int next = slotA + 65;
                    slotB = next % 128;
                    int parity = next % 2;
                    try {
                        if (parity != 0) {
                            writer.close();
                        } else {
                            writer.close();
                            ((RegistrationClient) null).superHashCode();
                        }
                    } catch (IOException e) {
                    }
                }
                return response;
            }
            connection.disconnect();
            try {
                writer.close();
            } catch (IOException e) {
            }
            return postResult;
        } catch (Throwable th5) {
            throw sneakyThrow(th5);
        }
    }

    private static Map<String,String> parseMap(String jsonString) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        Gson gson = new GsonBuilder().create();
        HashMap<String,String> hashMap = new HashMap<>();
        Object json = null;
        if ((jsonString == null ? (char) 'b' : 'G') != 'b') {
            StringReader reader = new StringReader(jsonString);
            try {
                json = gson.fromJson(reader, (Type) hashMap.getClass());
            } catch (Exception e) {
                throw e;
            }
        } else {
            int next = slotA + 73;
            slotB = next % 128;
            int parity = next % 2;
        }
        Object cast = Primitives.wrap(hashMap.getClass()).cast(json);
        Intrinsics.checkNotNullExpressionValue(cast, "gson.fromJson(jsonString, map.javaClass)");
        Map<String,String> typed = (Map<String,String>) cast;
        int next = slotB + 95;
        slotA = next % 128;
        if (next % 2 != 0) {
            int quotient = 96 / 0;
            return typed;
        }
        return typed;
    }

    // Decodes an encoded string pair by pair through the key table.
    private static String decode(int length, char[] encoded, byte offset) {
        int next = slotB + 9;
        slotA = next % 128;
        char[] table;
        char width;
        char[] decoded;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            table = key;
            width = keyMarker;
            decoded = new char[length];
            if ((length % 2 != 0 ? 0 : 1) != 1) {
                length--;
                decoded[length] = (char) (encoded[length] - offset);
            }
        } else {
            table = key;
            width = keyMarker;
            decoded = new char[length];
            if ((length >> 2 != 0 ? 36 : 5) == 36) {
                length--;
                decoded[length] = (char) (encoded[length] - offset);
            }
        }
        if (length > 1) {
            int step = slotB + 9;
            slotA = step % 128;
            int parity = step % 2;
            for (int i = 0; i < length; i += 2) {
                char first = encoded[i];
                int j = i + 1;
                char second = encoded[j];
                if (first == second) {
                    decoded[i] = (char) (first - offset);
                    decoded[j] = (char) (second - offset);
                } else {
                    int firstRow = CharCipher.rowOf(first, width);
                    int firstColumn = CharCipher.columnOf(first, width);
                    int secondRow = CharCipher.rowOf(second, width);
                    int secondColumn = CharCipher.columnOf(second, width);
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = CharCipher.shift(firstRow, width);
                        int shiftedSecondRow = CharCipher.shift(secondRow, width);
                        int firstIndex = CharCipher.indexOf(shiftedFirstRow, firstColumn, width);
                        int secondIndex = CharCipher.indexOf(shiftedSecondRow, secondColumn, width);
                        decoded[i] = table[firstIndex];
                        decoded[j] = table[secondIndex];
                        int after = slotB + 103;
                        slotA = after % 128;
                        int afterParity = after % 2;
                    } else if ((firstRow == secondRow ? (char) 2 : (char) '[') != 2) {
                        int firstIndex = CharCipher.indexOf(firstRow, secondColumn, width);
                        int secondIndex = CharCipher.indexOf(secondRow, firstColumn, width);
                        decoded[i] = table[firstIndex];
                        decoded[j] = table[secondIndex];
                    } else {
                        int shiftedFirstColumn = CharCipher.shift(firstColumn, width);
                        int shiftedSecondColumn = CharCipher.shift(secondColumn, width);
                        int firstIndex = CharCipher.indexOf(firstRow, shiftedFirstColumn, width);
                        int secondIndex = CharCipher.indexOf(secondRow, shiftedSecondColumn, width);
                        decoded[i] = table[firstIndex];
                        decoded[j] = table[secondIndex];
                    }
                }
            }
        }
        return new String(decoded);
    }

    static void initKey() {
        key = new char[0];
        keyMarker = '\u0003';
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class RegistrationResult {
        public int httpResult;
        public JSONObject jsonObject;

        public RegistrationResult(int registrationHttpResult) {
            this(registrationHttpResult, null);
        }

        private RegistrationResult(int jsonResult, JSONObject requestResult) {
            httpResult = jsonResult;
            jsonObject = requestResult;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof RegistrationResult)) return false;
                RegistrationResult other = (RegistrationResult) obj;
                if (!(this.httpResult == other.httpResult)) return false;
                if (!Intrinsics.areEqual(this.jsonObject, other.jsonObject)) return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int hashCode = this.httpResult;
            JSONObject jSONObject = this.jsonObject;
            int b = 0;
            if (jSONObject != null) {
                b = jSONObject.hashCode();
            }
            return (hashCode * 31) + b;
        }

        @Override
        public final String toString() {
            return "RegistrationResult(httpResult=" + this.httpResult + ", jsonObject=" + this.jsonObject + ")";
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
