package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Koin single (ReaderRegistrar, built by TripleReader) from the notifications, the service marker and
 * the browser connection. Nothing calls a member of it yet, so it only keeps its dependencies.
 */
public final class ActivationUseCase {
    private final Notifications notifications;
    private final ServiceMarker serviceMarker;
    private final ScanCallbacks browserConnection;

    public ActivationUseCase(Notifications notifications, ServiceMarker serviceMarker, ScanCallbacks browserConnection) {
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        Intrinsics.checkNotNullParameter(serviceMarker, "serviceMarker");
        Intrinsics.checkNotNullParameter(browserConnection, "browserConnection");
        this.notifications = notifications;
        this.serviceMarker = serviceMarker;
        this.browserConnection = browserConnection;
    }
}
