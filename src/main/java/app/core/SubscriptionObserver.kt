/*
 * Observes AsyncResult<ErrorCode> emissions and hands each successful ErrorCode to a new
 * ActivationErrorHandler for analytics reporting; error and loading results, plus subscribe, error
 * and completion events, are ignored.
 */
package app.core

import io.reactivex.Observer as dza
import io.reactivex.disposables.Disposable as dzh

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
