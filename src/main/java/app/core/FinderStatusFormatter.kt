package app.core

/**
 * The finder status as the text the provisioning reports to the server: the four flags in the
 * order given, as 1 or 0, separated by ';'.
 */
object FinderStatusFormatter {

    @JvmStatic
    fun format(
        started: Boolean,
        locationEnabled: Boolean,
        adminActive: Boolean,
        sufficientScreenLock: Boolean
    ): String = listOf(started, locationEnabled, adminActive, sufficientScreenLock)
        .joinToString(";") { if (it) "1" else "0" }
}
