package app.core

class RescheduleSection(private val params: EventRescheduler.Params) : SyncGuard.Section {
    override fun run(): Any? {
        for (event in params.store.contexts()) {
            params.scheduler.schedule(event, 1)
        }
        return null
    }
}
