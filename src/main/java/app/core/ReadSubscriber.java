/*
 * RxJava Observer for AsyncResult items: onNext passes each item, with a ReadMapper for this
 * subscriber and the shared ErrorHandler and EmptyCompletion, to R.if_.IconCompatParcelizer. The
 * other callbacks pass their argument along and intern a decoded string. Every callback steps the
 * static counters, whose parity picks the path in onSubscribe and onError. decode runs
 * Cipher2.decrypt with the static key, then unmixes the chars after a four-char header.
 */
package app.core;

import androidx.appcompat.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.core.eex;

// Observer that hands each result to its success, error and completion handlers.
public final class ReadSubscriber implements Observer {
    /**
     * Package-visible so ReadMapper can reach the controller that owns the result callback.
     */
    final AppStartupController controller;

    ReadSubscriber(AppStartupController controller) {
        this.controller = controller;
    }

    @Override
    public final void onNext(Object item) {
        AsyncResult result = (AsyncResult) item;
        eex.IconCompatParcelizer(result, "");
        decode(new char[0]).intern();
        R.if_.IconCompatParcelizer(
                result,
                new ReadMapper(this),
                ErrorHandler.INSTANCE,
                EmptyCompletion.INSTANCE
        );
        int step = counterA + 35;
        counterB = step % 128;
    }

    @Override
    public final void onComplete() {
        int step = counterA + 63;
        counterB = step % 128;
        decode(new char[0]).intern();
        int next = counterA + 43;
        counterB = next % 128;
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
        int step = counterB + 125;
        counterA = step % 128;
        eex.IconCompatParcelizer(subscription, "");
        decode(new char[0]).intern();
        int next = counterA + 65;
        counterB = next % 128;
        if (next % 2 != 0) {
            return;
        }
        // Even counter values end in a NullPointerException.
        ((ReadSubscriber) null).superHashCode();
    }

    @Override
    public final void onError(Throwable error) {
        int step = counterA + 53;
        counterB = step % 128;
        if (step % 2 == 0) {
            eex.IconCompatParcelizer((Object) error, "");
            decode(new char[0]).intern();
            ((ReadSubscriber) null).superHashCode();
        } else {
            eex.IconCompatParcelizer((Object) error, "");
            decode(new char[0]).intern();
        }
        int next = counterA + 99;
        counterB = next % 128;
    }

    private static String decode(char[] ENCODED) {
        char[] decoded = Cipher2.decrypt(key, ENCODED);
        int step = counterA + 119;
        counterB = step % 128;
        // The first four decrypted chars form a repeating mask: char i is XORed with char i % 4
        // and with the low 16 bits of key times (i - 4); the result drops those four chars, so
        // decrypt must return at least four.
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) ((decoded[i] ^ decoded[i % 4]) ^ (key * (i - 4)));
            int loopStep = counterA + 57;
            counterB = loopStep % 128;
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Rolling counters that drive the branch choices above.
    private static int counterA = 0;
    private static int counterB = 1;
    private static long key = 7270967939108055506L;
} // end ReadSubscriber
