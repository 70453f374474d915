/*
 * Logs an error from the privacy-status observation to the file log under the tag
 * VPNTutorialViewModel and returns Unit. ConnectionStateObserver uses the single shared INSTANCE
 * as its error callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConnectionErrorLogger extends Lambda implements Function1 {
    public static final ConnectionErrorLogger INSTANCE = new ConnectionErrorLogger();

    ConnectionErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object desired) {
        Exception exception = (Exception) desired;
        Intrinsics.checkNotNullParameter(exception, "");
        FileLogger.log("", "VPNTutorialViewModel", "observePrivacyStatusUseCase error " + exception, true);
        return Unit.INSTANCE;
    }
}
