/*
 * Serves as a no-argument callback that reads the owner's monitor at each call and disconnects the
 * repository's live data from that monitor's status mediator.
 */
package app.core

import androidx.lifecycle.LiveData
import app.core.AppMonitor.AppInitObserver

class ListUpdater(private val owner: AppInitObserver) : LambdaBase<Unit>(0), Function0<Unit> {

    // Detaches the repository's live data from the status mediator.
    override fun invoke() {
        owner.appMonitor.let { monitor ->
            val mediator = monitor.statusLiveData()
            val data: LiveData<*> = monitor.repository().liveData()
            mediator.removeSource(data)
        }
    }
}
