/*
 * Classifies an ErrorCode as MAJOR, MINOR or NORMAL and reports it as ErrorData through the
 * analytics of the observer's VpnManager.
 */
package app.core

//map error code to error data, send it to analytics
internal class ActivationErrorHandler(private val subscriber: SubscriptionObserver) :
    (ErrorCode) -> Unit {

    override fun invoke(errorCode: ErrorCode) {
        // Any code not listed in the first two branches falls through to NORMAL.
        val category = when (errorCode) {
            ErrorCode.TOKEN_AGAIN, ErrorCode.BAD_PARAMETER, ErrorCode.INVALID_TOKEN, ErrorCode.REQUEST_IGNORED, ErrorCode.REQUEST_FAILED, ErrorCode.UNKNOWN -> ErrorData.ErrorCategory.MAJOR
            ErrorCode.CANNOT_CREATE_INTERFACE, ErrorCode.BLOCKED_BY_ALWAYS_ON_VPN_APP -> ErrorData.ErrorCategory.MINOR
            else -> ErrorData.ErrorCategory.NORMAL
        }

        // The enum ordinal becomes the reported code string, so reordering ErrorCode entries
        // changes what analytics receives.
        subscriber.vpnManager.analytics.track(
            eventName = "",
            params = null,
            error = ErrorData(
                "",
                errorCode.ordinal.toString(),
                category,
                errorCode.description,
                null
            ),
            true
        )
    }

}
