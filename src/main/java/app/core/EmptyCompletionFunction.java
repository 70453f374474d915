/*
 * A stateless zero-argument Kotlin function whose shared INSTANCE returns Unit;
 * CosmosBundleSubscriber passes it as the completion callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyCompletionFunction extends Lambda implements Function0 {
        public static final EmptyCompletionFunction INSTANCE = new EmptyCompletionFunction();

        EmptyCompletionFunction() {
            // Arity 0 given to Lambda matches Function0.
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }
