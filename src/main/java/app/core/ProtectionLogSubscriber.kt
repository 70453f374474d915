/*
 * Casts each incoming stream item to an AsyncResult of ProtectionLogState and passes it to
 * R.if_.IconCompatParcelizer. Alongside it go a state handler bound to this subscriber, the
 * error-ignoring handler and the no-op callback.
 */
package app.core

import androidx.appcompat.R
import io.reactivex.Observer as StreamObserver
import io.reactivex.disposables.Disposable as StreamSubscription
import com.telteno.ucf.interfaces.privacy.ProtectionLogState

// Observes protection log state results.
internal class ProtectionLogSubscriber(val vpnManager: VpnManager) : StreamObserver<Any> {
    override fun onSubscribe(d: StreamSubscription) {}
    override fun onNext(t: Any) {
        R.if_.IconCompatParcelizer(
            t as AsyncResult<ProtectionLogState>,
            ProtectionLogStateHandler(this@ProtectionLogSubscriber),
            ErrorIgnoringHandler,
            NoOpSuccessProvider
        )
    }
    /**
     * Stream errors and completion are dropped; only onNext does any work.
     */
    override fun onError(e: Throwable) {}
    override fun onComplete() {}
}
