/*
 * Forwards each reputation request to BrowserProtectionController.fetchUrl with its observer, URL
 * and refresh flag, so the controller's provisioning and engine checks decide the reply.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RequestHandler extends Lambda<Unit> implements Function1<ReputationRequestData, Unit> {
    private RequestResultObserver observer;

    @Override
    public final Unit invoke(ReputationRequestData request) {
        BrowserProtectionController.fetchUrl(
                observer.controller,
                request.observer,
                request.url, request.forceRefresh);
        return Unit.INSTANCE;
    }

    RequestHandler(RequestResultObserver obj) {
        super(1);
        observer = obj;
    }

}
