/*
 * Applies backend info for the push register API to the PushRegistrar reached through its
 * BackendInfoObserver. When the response names a push register entry, that entry's service URL,
 * headers and params replace the registrar's. It then logs the new URL, creates a push helper if
 * the registrar has none, and calls retryRegistration so that a pending or token-expired
 * registration runs again. A response with no push section, or no register entry, changes nothing.
 * Every call returns Unit.
 */
package app.core;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DoormanResponseHandler extends LambdaBase<Unit> implements Function1<DoormanServicesJSON, Unit> {
    /**
     * Source chars for decodeChars, which reads offset + length of them, so offset + length must
     * stay within these eleven.
     */
    private static char[] encodedChars = {'P', '\uc25f', '\u8427', '\u4616', '\u08e5', '\ucab3',
            '\u8c92', '\u4f47', '\u1137', '\ud31f', '\u95d6'};
    private static long keyMask = -549399748900961750L;

    private BackendInfoObserver observer;

    DoormanResponseHandler(BackendInfoObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Unit invoke(DoormanServicesJSON doormanServicesJSON) {
        Intrinsics.checkParameterIsNotNull((Object) doormanServicesJSON, "doormanServicesJSON");
        DoormanServicesJSON.AllowedApis.Push push = doormanServicesJSON.getAllowed_apis().getPush();
        // The push section may be absent, and then register stays null and the whole update is
        // skipped.
        DoormanServicesJSON.AllowedApis.Api register = push != null ? push.getRegister() : null;
        if (register != null) {
            // The base URL is set first because both the log line and the helper rebuild below
            // read it back through getBaseUrl.
            PushRegistrar.setBaseUrl(this.observer.registrar, register.getServiceUrl());
            PushRegistrar.setHeaders(this.observer.registrar, register.getHeaders());
            PushRegistrar.setParams(this.observer.registrar, register.getParams());
            String str = "Received new backend info, push url: " + PushRegistrar.getBaseUrl(this.observer.registrar);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // Arguments are derived from the platform: a positive zoom timeout gives key 0, a
            // non-negative thread time gives offset 0, and complexToFraction(0, 0, 0) is 0.0, so
            // length is 11 - 0 = 11, all eleven source chars.
            FileLogger.log("I", decodeChars((char) (1 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))), (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) - 1, 11 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))).intern(), str, true);
            // An existing helper is kept as is. A new one takes the service URL unchanged as its
            // registration URL, and createPushHelper still leaves it null when no tenant id is
            // set.
            if (PushRegistrar.getPushHelper(this.observer.registrar) == null) {
                String baseUrl = PushRegistrar.getBaseUrl(this.observer.registrar);
                if (baseUrl != null) {
                    PushRegistrar.rebuildPushHelper(this.observer.registrar, baseUrl);
                }
            }
            // Runs whether or not a helper was just built; retryRegistration itself decides if
            // register(true) is needed.
            PushRegistrar.retryRegistration(this.observer.registrar);
        }
        return Unit.INSTANCE;
    }

    /**
     * Each output char is the source char XOR i*keyMask XOR key, computed in long and cut to its
     * low 16 bits by the casts. For i = 0 the mask term is 0, so the first char is only XORed with
     * key.
     */
    private static String decodeChars(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * keyMask ^ key);
        }
        return new String(chars);
    }
}
