/*
 * Error kinds, each tied to a lowercase wire string; REQUEST_INVALID_DEACTIVATION's string puts
 * its words in a different order from the constant name.
 */
package app.core;

public enum ErrorCode {
    BLOCKED_BY_ALWAYS_ON_VPN_APP("blocked_by_always_on_vpn_app"),
    CANNOT_CREATE_INTERFACE("cannot_create_interface"),
    INVALID_TOKEN("invalid_token"),
    BAD_PARAMETER("bad_parameter"),
    TOKEN_AGAIN("token_again"),
    REQUEST_FAILED("request_failed"),
    REQUEST_IGNORED("request_ignored"),
    REQUEST_INVALID_DEACTIVATION("invalid_deactivation_request"),
    UNKNOWN("unknown"),
    VPN_SUBSCRIPTION_DISABLED("vpn_subscription_disabled"),
    FAILED_TO_ENABLE_VPN("failed_to_enable_vpn");

    /**
     * Holds every constant in declaration order, the same order values() returns.
     */
    private static final ErrorCode[] ERRORS = new ErrorCode[]{
            BLOCKED_BY_ALWAYS_ON_VPN_APP, CANNOT_CREATE_INTERFACE,
            INVALID_TOKEN, BAD_PARAMETER, TOKEN_AGAIN, REQUEST_FAILED, REQUEST_IGNORED,
            REQUEST_INVALID_DEACTIVATION, UNKNOWN, VPN_SUBSCRIPTION_DISABLED, FAILED_TO_ENABLE_VPN
    };

    public final String value;

    /** The wire string, under the names the error log and the error screens read. */
    public final String message;
    public final String id;

    /**
     * One string fills value, message and id, so the three always hold the same text, and
     * getDescription returns it too.
     */
    private ErrorCode(String value) {
        this.value = value;
        this.message = value;
        this.id = value;
    }

    /** The wire string, as reported to analytics. */
    public final String getDescription() {
        return this.value;
    }
}
