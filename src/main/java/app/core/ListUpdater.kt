package app.core

import androidx.lifecycle.LiveData

class ListUpdater(private val owner: AppInitObserver) : LambdaBase(0), Function0<Unit> {

    // Detaches the repository's live data from the status mediator.
    override fun invoke() {
        owner.appMonitor.let { monitor ->
            val mediator = monitor.statusLiveData()
            val data: LiveData<*> = monitor.repository().liveData()
            val source = mediator.sources.remove(data)
            if (source != null) {
                source.liveData.removeObserver(source)
            }
        }
    }
}
