package app.core

/** Error handler of the app monitor's connection status results: an error leaves the status as it is. */
object StatusUpdater : (Exception) -> Unit {
    override fun invoke(error: Exception) {
    }
}
