/*
 * Subscribes once to a bundle stream from the SettingsProvider. Each delivered AsyncResult goes to
 * R.if_.IconCompatParcelizer with three callbacks: a fresh PushMessageHandler, ErrorHandler and
 * EmptyAction. PushMessageHandler comes back through getProvisioning to refresh the
 * ServiceStateHolder. Stream errors are passed to FileLogger, and completion changes nothing. sync
 * starts the subscription.
 */
package app.core;

import io.reactivex.observers.DisposableObserver;

import androidx.appcompat.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProvisioningSubscriber extends DisposableObserver implements Syncable {
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * Set by initDecodeKey in the static initializer, before any call to decode.
     */
    private static long decodeKey;
    /**
     * Guards sync so that fetchBundle succeeds at most once per instance. Neither onError nor
     * onComplete resets it.
     */
    private boolean subscribed;
    private final ServiceStateHolder provisioning;
    private final SettingsProvider push;

    static {
        // Must run before decode, which XORs every output char with decodeKey.
        initDecodeKey();
        decode(new char[]{}).intern();
        int i = flowCounter + 123;
        flowState = i % 128;
        int i2 = i % 2;
    }

    /**
     * A static accessor through which PushMessageHandler reaches the private provisioning field.
     */
    public static final ServiceStateHolder getProvisioning(ProvisioningSubscriber provisioningSubscriber) {
        int i2 = flowCounter + 19;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        ServiceStateHolder serviceStateHolder = provisioningSubscriber.provisioning;
        int i4 = flowCounter + 105;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return serviceStateHolder;
    }

    public static final String getTag() {
        int i2 = flowState + 117;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        String tag = decode(new char[]{}).intern();
        int i4 = flowCounter + 47;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return tag;
    }

    public ProvisioningSubscriber(ServiceStateHolder provisioning, SettingsProvider push) {
        Intrinsics.checkNotNullParameter(provisioning, "provisioning");
        Intrinsics.checkNotNullParameter(push, "push");
        this.provisioning = provisioning;
        this.push = push;
    }

    @Override
    public final void onNext(Object obj) {
        // The cast makes an item that is not an AsyncResult fail with ClassCastException before
        // the null check.
        AsyncResult asyncResult = (AsyncResult) obj;
        Intrinsics.checkNotNullParameter(asyncResult, "result");
        decode(new char[]{}).intern();
        // Each result gets its own PushMessageHandler bound to this subscriber.
        R.if_.IconCompatParcelizer(asyncResult, (Function1) new PushMessageHandler(this), (Function1) ErrorHandler.INSTANCE, (Function0) EmptyAction.INSTANCE);
        int i2 = flowCounter + 61;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            // Deliberately throws a NullPointerException.
            ((ProvisioningSubscriber) null).superHashCode();
        }
    }

    @Override // app.core.Syncable
    public final void sync() {
        int i = flowCounter + 17;
        flowState = i % 128;
        int i2 = i % 2;
        if (!this.subscribed) {
            // The flag is set only after registration returns, so if fetchBundle throws,
            // subscribed stays false and a later sync tries again.
            this.push.fetchBundle(this);
            this.subscribed = true;
        }
        int i5 = flowCounter + 69;
        flowState = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public final void onError(Throwable th) {
        int i2 = flowState + 67;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            // Both branches log the same text. They differ only in the final FileLogger flag,
            // which the counter's parity selects.
            Intrinsics.checkNotNullParameter(th, "");
            FileLogger.log("", decode(new char[]{}).intern(), "onError, ", false);
        } else {
            Intrinsics.checkNotNullParameter(th, "");
            FileLogger.log("", decode(new char[]{}).intern(), "onError, ", true);
        }
        int i5 = flowCounter + 89;
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 51 / 0;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(char[] encoded) {
        // Empty input gives an empty string before any counter is touched.
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i = flowState + 81;
        flowCounter = i % 128;
        int i2 = i % 2;
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // The first char is the seed. Each later char is XORed with its index times the seed, then
        // with decodeKey cut to 16 bits. Example: with seed 2, the char at index 3 is XORed with
        // 6. The output is one char shorter than the input.
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int i3 = flowCounter + 63;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        for (int index = 1; index < encoded.length; index++) {
            long value = encoded[index] ^ index * seed;
            decoded[index - 1] = (char) (int) (value ^ decodeKey);
        }
        return new String(decoded);
    }

    static void initDecodeKey() {
        decodeKey = -2854257924377752801L;
    }

    @Override
    public final void onComplete() {
        // Completion does not touch subscription state, so this instance never subscribes again
        // after completion.
        int i = flowState + 41;
        flowCounter = i % 128;
        int i2 = i % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
