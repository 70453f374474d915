package app.core

import app.core.dza
import app.core.dzh

class SubscriptionObserver(
    internal val vpnManager: VpnManager
) : dza<AsyncResult<ErrorCode>> {

    override fun onNext(result: AsyncResult<ErrorCode>) {
            result.fold(
                onSuccess = ActivationErrorHandler(this),
                onError = IgnoreErrorConsumer,
                onLoading = UnitSupplier
            )
    }

    override fun onSubscribe(subscription: dzh) { }
    override fun onError(exc: Throwable) {}
    override fun onComplete() {}

}
