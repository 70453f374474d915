package com.telteno.billing

/**
 * The error codes of the IAPs backend, by the code its error answers carry.
 */
enum class ErrorCode(val code: String) {
    APP_STORE_UNREACHABLE("app_store_unreachable"),
    PROVISIONING_SERVICE_UNREACHABLE("provisioning_service_unreachable"),
    INVALID_HTTP_RESPONSE("invalid_http_response"),
    INVALID_JSON("invalid_json");

    companion object {
        @JvmField
        val byCode: Map<String, ErrorCode> = values().associateBy { it.code }
    }
}
