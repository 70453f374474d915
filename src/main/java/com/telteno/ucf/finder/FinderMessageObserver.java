/*
 * Receives AsyncResult<Bundle> events from an RxJava stream and forwards finder messages to a
 * FinderMessageHandler. onNext hands each result to IconCompatParcelizer together with an inner
 * BundleHandler, ExceptionIgnorer and CompleteNoOp. BundleHandler reads the "message_to_user"
 * string and passes it on for each supported message type it contains. onError only writes a log
 * line, and onComplete does nothing. The static initializer sets the key that the outer decode
 * reads.
 */
package com.telteno.ucf.finder;

import android.os.Bundle;

import java.util.Iterator;

import app.core.AsyncResult;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.observers.DisposableObserver;
import app.core.FileLogger;
import kotlin.jvm.functions.Function1;
import app.core.Intrinsics;
import app.core.LambdaBase;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class FinderMessageObserver extends DisposableObserver<AsyncResult<Bundle>> {
    /**
     * Bundle key that BundleHandler reads the message text from.
     */
    private static final String FINDER_MESSAGE = "message_to_user";
    private static final String LOG_TAG = "FinderMessageObserver";
    public static final Companion Companion;
    /**
     * Set only by initKey, which runs in the static initializer before any decode call can read
     * it.
     */
    private static long key;

    static {
        initKey();
        Companion = new Companion(null);
    }

    private final FinderMessageHandler messageHandler;

    /**
     * BundleHandler is a non-static inner class, so every handler it creates reaches this
     * observer's messageHandler.
     */
    public FinderMessageObserver(FinderMessageHandler messageHandler) {
        super();
        Intrinsics.checkNotNullParameter(messageHandler, "messageHandler");
        this.messageHandler = messageHandler;
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "");
        // Errors go only to FileLogger, with a fixed "onError, " text; nothing is sent to
        // messageHandler.
        FileLogger.log("", decode(new char[]{}).intern(), "onError, ", true);
    }

    @Override
    public final void onNext(AsyncResult<Bundle> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        decode(new char[]{}).intern();
        // A new BundleHandler is built for each result and passed with the two shared singletons.
        androidx.appcompat.R.if_.IconCompatParcelizer(result, new BundleHandler(), ExceptionIgnorer.INSTANCE, CompleteNoOp.INSTANCE);
    }

    @Override
    public final void onComplete() {
        // Nothing to do when the stream completes.
    }

    // Decodes an obfuscated string literal; the first char is the seed.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) return ""; // the hidden string is empty in this source
        char seed = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        int index = 1;
        while (index < encoded.length) {
            // Each output char depends on its position, the seed and key; the cast keeps the low
            // 16 bits, and the output is one char shorter than the input.
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ key);
            index++;
        }
        return new String(decoded);
    }

    static void initKey() {
        key = -2886950878177816510L;
    }

    // Forwards supported finder messages from the result bundle to the handler.
    private final class BundleHandler extends LambdaBase implements Function1 {
        /**
         * Used by this class's own decode in place of the outer key.
         */
        private static final long KEY = -5054332800312392776L;

        BundleHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            return invoke((Bundle) obj);
        }

        public final Unit invoke(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            String message = bundle.getString(FinderMessageObserver.FINDER_MESSAGE);
            Unit result;
            // A bundle without the message key yields null rather than Unit.
            if (message == null) {
                result = null;
            } else {
                Iterator<String> iterator = FinderMessage.Companion.getFINDER_SUPPORETED_MESSAGES$finder_release().iterator();
                while (iterator.hasNext()) {
                    String type = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(message, "message");
                    // The match is a case-insensitive substring test, so if a supported type were
                    // "abc", the message "xABCy" would match.
                    if (StringsKt.contains(message, type, true)) {
                        decode(new char[]{}).intern();
                        // This call sits inside the loop, so a message containing two supported
                        // types reaches the handler twice.
                        messageHandler.finderMessageReceived(message);
                    }
                }
                // Unit is returned whether or not any type matched.
                result = Unit.INSTANCE;
            }
            return result;
        }

        // Decodes an obfuscated string literal; the first char is the seed.
        private String decode(char[] encoded) {
            if (encoded.length == 0) return ""; // the hidden string is empty in this source
            char seed = encoded[0];
            char[] decoded = new char[encoded.length - 1];
            int index = 1;
            while (index < encoded.length) {
                decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ KEY);
                index++;
            }
            return new String(decoded);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only delegates to the private constructor; Companion has no members of its own.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
