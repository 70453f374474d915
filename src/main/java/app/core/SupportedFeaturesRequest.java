package app.core;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public final class SupportedFeaturesRequest {
    // Control-flow counters updated along the branches below.
    private static int flowCounter = 1;
    private static int flowIndex = 0;
    // Key parts used by decrypt(), set in initKeys().
    private static char keyChar;
    private static long keyLong = 0;
    private static int keyInt = 0;
    public int retryAfter;
    public final String avenueUrl;
    public final ControlStatusProvider statusProvider;
    private final String userAgent;

    static {
        initKeys();
        int i = flowCounter + 125;
        flowIndex = i % 128;
        int i2 = i % 2;
    }

    public SupportedFeaturesRequest(String avenueUrl, ControlStatusProvider statusProvider, HttpConnections connectionFactory, String userAgent, LiveDataTransformationsKt retryFactory) {
        Intrinsics.checkNotNullParameter((Object) avenueUrl, "avenueUrl");
        Intrinsics.checkNotNullParameter(connectionFactory, "connectionFactory");
        Intrinsics.checkNotNullParameter((Object) userAgent, "userAgent");
        Intrinsics.checkNotNullParameter(retryFactory, "retryFactory");
        this.avenueUrl = avenueUrl;
        this.statusProvider = statusProvider;
        this.userAgent = userAgent;
    }

    public final HttpResult postSupportedFeatures(String url) {
        try {
            decrypt(ViewConfiguration.getJumpTapTimeout() >> 16, new char[0], (char) (31399 - MotionEvent.axisFromString("")), new char[0], new char[0]).intern();
            HttpURLConnection connection = HttpConnections.openConnection(new URL(url), this.userAgent);
            Closeable closeable = null;
            HttpResult httpResult;
            try {
                ControlStatusProvider controlStatusProvider = this.statusProvider;
                connection.setRequestProperty("Authorization", "Bearer " + (controlStatusProvider != null ? controlStatusProvider.getAccessToken() : null));
                connection.setRequestProperty("Content-Type", "application/json");
                Intrinsics.checkNotNullExpressionValue(connection, "connection");
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                closeable = writer;
                writer.write("{\n\"client_os\": \"mob-android\", \n\"product_category\": \"SECURITY\", \n\"supported_features\": [\"VPN\"]\n}");
                writer.flush();
                writer.close();
                httpResult = new HttpResult(connection.getResponseCode());
                if (httpResult.responseCode == 200) {
                    httpResult.input = StreamUtils2.readString(connection.getInputStream());
                } else if (httpResult.responseCode != 429) {
                    if (httpResult.responseCode >= 400) {
                        StreamUtils2.readString(connection.getErrorStream());
                    }
                } else {
                    String headerField = connection.getHeaderField("Retry-After");
                    Intrinsics.checkNotNullExpressionValue(headerField, "retryAfter");
                    if (((CharSequence) headerField).length() > 0) {
                        int i = flowCounter + 45;
                        flowIndex = i % 128;
                        int i2 = i % 2;
                        Number valueOf = Integer.valueOf(headerField);
                        Intrinsics.checkNotNullExpressionValue(valueOf, "Integer.valueOf(retryAfter)");
                        this.retryAfter = valueOf.intValue();
                        int i3 = flowIndex + 47;
                        flowCounter = i3 % 128;
                        int i4 = i3 % 2;
                    }
                }
            } catch (Exception e) {
                httpResult = new HttpResult(400);
                if (connection != null) {
                    try {
                        httpResult = new HttpResult(connection.getResponseCode());
                    } catch (Exception ignored) {
                    }
                }
                if (connection != null) {
                    int i = flowCounter + 91;
                    flowIndex = i % 128;
                    if (i % 2 != 0) {
                        connection.disconnect();
                        // Throws ArithmeticException on this branch.
                        int i2 = 74 / 0;
                    } else {
                        connection.disconnect();
                    }
                }
                if (closeable != null) {
                    int i = flowIndex + 85;
                    flowCounter = i % 128;
                    int i2 = i % 2;
                    try {
                        closeable.close();
                    } catch (IOException ignored) {
                    }
                }
                return httpResult;
            } catch (Throwable t) {
                if (connection != null) {
                    connection.disconnect();
                }
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException ignored) {
                    }
                }
                throw t;
            }
            connection.disconnect();
            int i = flowIndex + 119;
            flowCounter = i % 128;
            try {
                closeable.close();
            } catch (IOException e) {
                return httpResult;
            }
            if (i % 2 == 0) {
                // Throws NullPointerException on this branch.
                ((SupportedFeaturesRequest) null).superHashCode();
            }
            return httpResult;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final class HttpResult {
        public String input;
        public int responseCode;

        public HttpResult(int responseCode) {
            this(responseCode, (String) null);
        }

        private HttpResult(int responseCode, String input) {
            this.responseCode = responseCode;
            this.input = input;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HttpResult)) {
                return false;
            }
            HttpResult httpResult = (HttpResult) obj;
            if (!(this.responseCode == httpResult.responseCode && Intrinsics.areEqual((Object) this.input, (Object) httpResult.input))) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = this.responseCode * 31;
            String str = this.input;
            return i + (str != null ? str.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "RequestResult(httpResult=" + this.responseCode + ", input=" + this.input + ")";
        }
    }

    // Decodes an obfuscated string.
    private static String decrypt(int offset, char[] seed, char key, char[] data, char[] state) {
        if (seed.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i = flowCounter + 57;
        flowIndex = i % 128;
        int i2 = i % 2;
        try {
            char[] seedCopy = (char[]) seed.clone();
            char[] stateCopy = (char[]) state.clone();
            seedCopy[0] = (char) (key ^ seedCopy[0]);
            stateCopy[2] = (char) (stateCopy[2] + offset);
            int length = data.length;
            char[] result = new char[length];
            int i3 = 0;
            while (i3 < length) {
                int i4 = flowIndex + 75;
                flowCounter = i4 % 128;
                int i5 = i4 % 2;
                KeyMixer.mix(seedCopy, stateCopy, i3);
                result[i3] = (char) ((((data[i3] ^ seedCopy[(i3 + 3) % 4]) ^ keyLong) ^ keyInt) ^ keyChar);
                i3++;
                int i6 = flowIndex + 93;
                flowCounter = i6 % 128;
                int i7 = i6 % 2;
            }
            return new String(result);
        } catch (Exception e) {
            throw e;
        }
    }

    static void initKeys() {
        keyChar = '\u789f';
        keyLong = 0;
        keyInt = 0;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
