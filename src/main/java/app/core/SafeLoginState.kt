package app.core

/**
 * The states of the web login screen, and the page a loginless upgrade opens.
 */
class SafeLoginState private constructor() {

    enum class Step {
        IDLE,
        INIT_START,
        INIT_READY,
        LOADING_PAGE,
        SHOW_PAGE,
        START_ACTIVATION,
        PROVISIONING_ERROR,
        ERROR,
        FINISH_UI
    }

    /** The page the loginless upgrade redirects to, with the cookies it set. */
    data class LoginlessParams(val url: String, val setCookiesHeader: String)
}
