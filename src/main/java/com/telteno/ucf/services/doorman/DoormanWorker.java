/*
 * Runs as a WorkManager job that reads an action name from its input data and handles only
 * "action_get_service_information". For that action, performRequest gathers a URL, credentials, a
 * user agent and parallel arrays of service names and versions, then asks DoormanClient2 for
 * service information. The JSON reply is parsed with Gson into DoormanServicesJSON and passed to
 * DoormanServiceInfoUpdater. The HTTP status goes into the output data, and only a 200 counts as
 * success; missing input fails, while a paused Ccr or an IOException asks for a retry. Koin must
 * be started before construction, because the constructor reads its root scope.
 */
package com.telteno.ucf.services.doorman;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import app.core.ControlStatusProvider;
import androidx.work.Data;
import app.core.DoormanClient2;
import app.core.DoormanRequestConfig;
import app.core.DoormanServiceInfoUpdater;
import app.core.FileLogger;
import kotlin.jvm.functions.Function0;
import com.google.gson.Gson;
import app.core.HttpConnections;
import app.core.Intrinsics;
import com.google.gson.GsonBuilder;
import app.core.JvmClassMapping;
import kotlin.reflect.KProperty;
import app.core.KeyMixer;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import app.core.SessionProvider;
import org.koin.core.KoinComponent;
import kotlin.Lazy;
import androidx.work.ListenableWorker;
import com.google.gson.FieldNamingPolicy;
import app.core.PropertyReference;
import org.koin.core.scope.Scope;
import app.core.Reflection;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DoormanWorker extends Worker implements KoinComponent {
    /**
     * These static keys are XORed into every character decrypt produces, so initStatics must set
     * them before the first decode.
     */
    private static char xorKeyChar;
    private static int xorKeyInt;
    private static long xorKeyLong;
    /**
     * Shared by all instances and methods, these counters are advanced by fixed steps and reduced
     * mod 128, so each stays within 0..127; for example, the static block computes 1 + 67 = 68 and
     * stores it in stateB.
     */
    private static int stateA = 1;
    private static int stateB;
    /**
     * Holds the SessionProvider, resolved through AppProvider on the first getValue call in
     * performRequest rather than during construction.
     */
    private final Lazy koinLazy;

    static {
        // Must run before anything else in the static block so that decrypt sees the XOR keys.
        initStatics();
        KProperty ccrProperty = (KProperty) Reflection.property0(new PropertyReference(Reflection.getOrCreateKotlinClass(DoormanWorker.class), "", "getCcr()Lcom/telteno/ucf/interfaces/Ccr;"));
        int i = stateA + 67;
        stateB = i % 128;
        if (i % 2 != 0) {
            int i1 = 87 / 0;
        }
    }

    public DoormanWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        DoormanWorker doormanWorker = this;
        // getKoin throws IllegalStateException when no Koin application is running, so
        // construction fails in that case instead of later.
        Scope protoReader = doormanWorker.getKoin().getRootScope();
        Function0 initializer = (Function0) new AppProvider(protoReader, null, null);
        Intrinsics.checkNotNull(initializer, "initializer");
        // Wrapping the initializer in a lazy defers the Koin lookup until the first getValue call
        // and caches its result for this worker.
        this.koinLazy = LazyKt.lazy(initializer);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        String str;
        int i = stateA + 103;
        stateB = i % 128;
        decrypt(-328746126 - KeyEvent.normalizeMetaState(0), new char[0], (char) (18521 + KeyEvent.getDeadChar(0, 0)), new char[0], new char[0]).intern();
        // Only a String value is accepted; a missing key or a value of another type leaves the
        // action null, which falls through to the failure at the end.
        Object obj = getInputData().getKeyValueMap().get("key_action_name");
        if (obj instanceof String) {
            int i2 = stateA + 13;
            stateB = i2 % 128;
            str = (String) obj;
        } else {
            str = null;
        }
        if (str != null) {
            int i3 = stateB + 43;
            stateA = i3 % 128;
            int hashCode = str.hashCode();
            if (i3 % 2 == 0) {
                int i5 = 3 / 0;
            }
            // The hash is compared before equals as a quick filter, and both must match before the
            // request runs.
            if (hashCode == 94374192 && str.equals("action_get_service_information")) {
                int i4 = stateA + 95;
                stateB = i4 % 128;
                if (i4 % 2 != 0) {
                    performRequest();
                    int i5 = 11 / 0;
                }
                // performRequest's success, failure or retry is returned unchanged as the job's
                // result.
                return performRequest();
            }
            // An empty action falls through to the shared failure below
            if (hashCode != 0 || !str.equals("")) {
                // Any other non-empty action name ends here with a failure that carries no output
                // data.
                decrypt(-328746127 - ExpandableListView.getPackedPositionChild(0L), new char[0], (char) (18521 - View.combineMeasuredStates(0, 0)), new char[0], new char[0]).intern();
                ListenableWorker.Result failure = new ListenableWorker.Result.Failure();
                Intrinsics.checkNotNullExpressionValue(failure, "Result.failure()");
                return failure;
            }
        }
        // This is reached for a null action and for the empty string.
        decrypt(TextUtils.indexOf("", "", 0) - 328746126, new char[0], (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 18521), new char[0], new char[0]).intern();
        ListenableWorker.Result failure = new ListenableWorker.Result.Failure();
        Intrinsics.checkNotNullExpressionValue(failure, "Result.failure()");
        return failure;
    }

    private final ListenableWorker.Result performRequest() {
        int iv = (ViewConfiguration.getScrollBarSize() >> 8) - 328746126;
        float length = PointF.length(0.0f, 0.0f);
        decrypt(iv, new char[0], (char) (18521 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1)), new char[0], new char[0]).intern();
        // Every input value is read with an instanceof check, so a value of the wrong type becomes
        // null instead of raising ClassCastException.
        Object obj = getInputData().getKeyValueMap().get("key_doorman_url");
        String str2 = obj instanceof String ? (String) obj : null;
        Object obj2 = getInputData().getKeyValueMap().get("key_simple_username");
        String str3;
        if (obj2 instanceof String) {
            int i2 = stateB + 109;
            stateA = i2 % 128;
            str3 = (String) obj2;
            if (i2 % 2 == 0) {
                ((DoormanWorker) null).hashCode();
            }
        } else {
            str3 = null;
        }
        Object obj3 = getInputData().getKeyValueMap().get("key_simple_password");
        String str4 = obj3 instanceof String ? (String) obj3 : null;
        // The client uuid, client password and region are never checked, and they reach
        // DoormanClient2 as they are, possibly null.
        Object obj4 = getInputData().getKeyValueMap().get("key_client_uuid");
        String str5 = obj4 instanceof String ? (String) obj4 : null;
        Object obj5 = getInputData().getKeyValueMap().get("key_client_password");
        String str6 = obj5 instanceof String ? (String) obj5 : null;
        Object obj7 = getInputData().getKeyValueMap().get("key_client_region");
        String str7 = obj7 instanceof String ? (String) obj7 : null;
        Object obj8 = getInputData().getKeyValueMap().get("key_user_agent");
        String str = obj8 instanceof String ? (String) obj8 : null;
        Object obj9 = getInputData().getKeyValueMap().get("key_service_names");
        String[] serviceNames = obj9 instanceof String[] ? (String[]) obj9 : null;
        Object obj10 = getInputData().getKeyValueMap().get("key_service_versions");
        int[] serviceVersions;
        // WorkManager Data keeps int arrays boxed as Integer[], so the versions are unboxed here;
        // a null element would throw NullPointerException at intValue.
        if (obj10 instanceof Integer[]) {
            Integer[] numArr = (Integer[]) obj10;
            serviceVersions = new int[numArr.length];
            for (int i = 0; i < numArr.length; i++) {
                serviceVersions[i] = numArr[i].intValue();
            }
        } else {
            serviceVersions = null;
        }
        // The URL, username, password and user agent must all be non-empty. The name and version
        // arrays must be non-empty and of equal length. If any check fails, control drops to the
        // failure at the end of the method.
        if (str2 != null && str2.length() != 0) {
            int i3 = stateA + 1;
            stateB = i3 % 128;
            if (i3 % 2 != 0) {
                int length1 = ((Object[]) null).length;
            }
            if (str3 != null && str3.length() != 0) {
                int i4 = stateA + 1;
                stateB = i4 % 128;
                int i5 = stateB + 5;
                stateA = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 41 / 0;
                }
                if (str4 != null && str4.length() != 0) {
                    int i6 = stateB + 45;
                    stateA = i6 % 128;
                    if (str != null && str.length() != 0) {
                        int i7 = stateB + 25;
                        stateA = i7 % 128;
                        if (serviceNames != null && serviceNames.length != 0 && serviceVersions != null
                                && serviceVersions.length != 0 && serviceNames.length == serviceVersions.length) {
                            // Names are paired with versions by index; a repeated name keeps the
                            // last version, so names {"a","a"} with versions {1,2} give a=2.
                            Map<String, Integer> hashMap = new HashMap<>();
                            for (int index = 0; index < serviceNames.length; index++) {
                                int i9 = stateB + 87;
                                stateA = i9 % 128;
                                String serviceName = serviceNames[index];
                                Intrinsics.checkNotNullExpressionValue(serviceName, "serviceNames[i]");
                                hashMap.put(serviceName, serviceVersions[index]);
                            }
                            // A control status provider is handed to the client only when the
                            // session has credentials; otherwise the client gets null. Both
                            // getValue calls return the same cached instance.
                            ControlStatusProvider ccrProvider = ((SessionProvider) this.koinLazy.getValue()).hasCredentials() ? ((SessionProvider) this.koinLazy.getValue()).controlStatus() : null;
                            HttpConnections httpConnections = HttpConnections.getDefault();
                            Intrinsics.checkNotNullExpressionValue(httpConnections, "HttpsUrlConnectionFactory.getDefault()");
                            DoormanRequestConfig requestConfig = new DoormanRequestConfig();
                            // The argument order is URL, control status, connection factory, user
                            // agent, request config, username, password, client uuid, client
                            // password and region.
                            DoormanClient2 doormanClient2 = new DoormanClient2(str2, ccrProvider, httpConnections, str, requestConfig, str3, str4, str5, str6, str7);
                            try {
                                // This call can throw CcrPausedException or IOException, and both
                                // are turned into retries below.
                                DoormanClient2.ServiceInformationResult fetchServiceInformation = doormanClient2.fetchServiceInformation(hashMap);
                                int i8 = fetchServiceInformation.httpResult;
                                JSONObject jSONObject = fetchServiceInformation.jsonObject;
                                String jsonString;
                                if (jSONObject != null) {
                                    jsonString = jSONObject.toString();
                                } else {
                                    jsonString = null;
                                }
                                GsonBuilder jsonCodecBuilder = new GsonBuilder();
                                // With this naming policy, JSON keys such as service_name bind to
                                // Java fields such as serviceName.
                                jsonCodecBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
                                Gson create = jsonCodecBuilder.create();
                                DoormanServiceInfoUpdater.Companion companion = DoormanServiceInfoUpdater.Companion;
                                // Stays null when the response has no body
                                Object services = null;
                                if (jsonString != null) {
                                    services = create.fromJson(new StringReader(jsonString), DoormanServicesJSON.class);
                                } else {
                                    int i10 = stateB + 9;
                                    stateA = i10 % 128;
                                    if (i10 % 2 == 0) {
                                        int length2 = ((Object[]) null).length;
                                    }
                                }
                                // Class.cast passes null through, so when there is no body the
                                // updater receives null. The updater is called whatever the HTTP
                                // status.
                                DoormanServiceInfoUpdater.updateServices((DoormanServicesJSON) JvmClassMapping.getJavaClass(DoormanServicesJSON.class).cast(services));
                                Data.Builder builder = new Data.Builder();
                                // The status is put into the output data for every outcome, but
                                // only the Success result carries it; the Failure below has no
                                // output.
                                builder.put("key_http_result", i8);
                                Data build = builder.build();
                                Data.toByteArrayInternal(build);
                                Intrinsics.checkNotNullExpressionValue(build, "Data.Builder()\n         \u2026\n                .build()");
                                // Only exactly 200 succeeds; for example, 204 or 304 returns a
                                // failure.
                                if (i8 == 200) {
                                    ListenableWorker.Result success = new ListenableWorker.Result.Success(build);
                                    Intrinsics.checkNotNullExpressionValue(success, "Result.success(output)");
                                    return success;
                                }
                                ListenableWorker.Result failure3 = new ListenableWorker.Result.Failure();
                                Intrinsics.checkNotNullExpressionValue(failure3, "Result.failure()");
                                return failure3;
                            } catch (CcrPausedException unused) {
                                FileLogger.log("", decrypt(-328746126 - (android.os.Process.myTid() >> 22), new char[0], (char) (TextUtils.indexOf("", '0', 0) + 18522), new char[0], new char[0]).intern(), "Ccr is paused", true);
                                ListenableWorker.Result retry = new ListenableWorker.Result.Retry();
                                Intrinsics.checkNotNullExpressionValue(retry, "Result.retry()");
                                return retry;
                            } catch (IOException unused2) {
                                decrypt(-328746126 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[0], (char) (18521 - TextUtils.indexOf("", "", 0)), new char[0], new char[0]).intern();
                                ListenableWorker.Result retry2 = new ListenableWorker.Result.Retry();
                                Intrinsics.checkNotNullExpressionValue(retry2, "Result.retry()");
                                int i11 = stateA + 117;
                                stateB = i11 % 128;
                                return retry2;
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any required input is missing or the arrays do not line up.
        decrypt(-328746126 - Gravity.getAbsoluteGravity(0, 0), new char[0], (char) (Color.blue(0) + 18521), new char[0], new char[0]).intern();
        ListenableWorker.Result failure4 = new ListenableWorker.Result.Failure();
        Intrinsics.checkNotNullExpressionValue(failure4, "Result.failure()");
        return failure4;
    }

    @Override
    public final Koin getKoin() {
        // The global Koin application is looked up on every call, which makes GlobalContext the
        // single source of the container.
        org.koin.core.KoinApplication koinRuntime = GlobalContext.getOrNull();
        if (koinRuntime == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        int i1 = stateA + 5;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i4 = stateA + 31;
        stateB = i4 % 128;
        int i7 = stateB + 29;
        stateA = i7 % 128;
        return koinRuntime.getKoin();
    }

    // Decodes an obfuscated string from its key, data and salt arrays
    private static String decrypt(int iv, char[] key, char xor, char[] encrypted, char[] salt) {
        // Copies of key and salt are taken below so that the caller's arrays are left unchanged. A
        // non-empty key needs at least four characters, because of the (i + 3) % 4 index, and salt
        // needs at least three.
        if (key.length == 0) return ""; // the first commit left the text empty
        char[] keyCopy = (char[]) key.clone();
        char[] saltCopy = (char[]) salt.clone();
        // The first key character is XORed with the xor argument, and salt[2] is offset by iv,
        // before any character is produced.
        keyCopy[0] = (char) (xor ^ keyCopy[0]);
        saltCopy[2] += (char) iv;
        int length = encrypted.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            int i2 = stateB + 111;
            stateA = i2 % 128;
            // KeyMixer updates keyCopy for position i before it is read, so each output character
            // depends on every earlier step and the loop must run in order.
            KeyMixer.mix(keyCopy, saltCopy, i);
            result[i] = (char) (int) (encrypted[i] ^ keyCopy[(i + 3) % 4] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
        }
        String s = new String(result);
        int i2 = stateA + 57;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 42 / 0;
        }
        return s;
    }

    static void initStatics() {
        // Called once from the static initializer, these values feed the XOR of every character
        // decrypt writes.
        xorKeyChar = '\u58cf';
        xorKeyLong = 0L;
        xorKeyInt = 0;
    }
}
