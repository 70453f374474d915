package app.core

import android.text.TextUtils
import com.telteno.billing.ErrorCode
import com.telteno.billing.ErrorCode.APP_STORE_UNREACHABLE
import com.telteno.billing.ErrorCode.INVALID_HTTP_RESPONSE
import com.telteno.billing.ErrorCode.INVALID_JSON
import com.telteno.billing.ErrorCode.PROVISIONING_SERVICE_UNREACHABLE
import com.telteno.billing.IAPsException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.StringReader
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BillingClient private constructor(
    private val retryPolicyFactory: RetryPolicyFactory
) : BillingApi {
    constructor() : this(RetryPolicyFactory())

    override var uuid: String? = null
    override var apiBase: String = ""
    override var clientId: String = ""

    @Throws(IAPsException::class)
    override suspend fun fetchProducts(): Map<String, ProductJson>? {
        // A null uuid sends no query at all. A set uuid is URL-encoded, so a space becomes "+".
        val uuidQuery = uuid?.let { "?uuid=" + URLEncoder.encode(it, "UTF-8") } ?: ""
        return try {
            val gson = Gson()
            val response = send(endpoint = "product", body = null, uuidQuery = uuidQuery)
            // May return null when the response has no products field.
            gson.fromJson(response, ProductResponse::class.java).products
        } catch (e: JsonSyntaxException) {
            throw IAPsException(
                errorCode = INVALID_JSON,
                message = "server response invalid JSON structure"
            )
        }
    }

    @Throws(IAPsException::class)
    override suspend fun purchase(
        sku: String,
        packageName: String,
        receipt: String,
        signature: String
    ): PurchaseResponse {

        val requestBody = PurchaseRequest(
            sku,
            PurchaseRequestIdentification(packageName, uuid),
            PurchaseRequestData(receipt, signature)
        )
        return try {
            val gson = Gson()
            val response = send(endpoint = "purchase", body = requestBody, uuidQuery = null)
            gson.fromJson(response, PurchaseResponse::class.java)
        } catch (e: JsonSyntaxException) {
            throw IAPsException(
                errorCode = INVALID_JSON,
                message = "server response invalid JSON structure"
            )
        }
    }

    /**
     * Sends a request to the IAPs server
     *
     * @param endpoint URL endpoint of the request
     * @param body Either request body or null, when making a GET request
     * @param uuidQuery Query string appended to the URL, or null
     * @return Response Either a successfully read body, or an empty string
     *
     * @throws IAPsException - if the server responded with an HTTP status code other than 200
     *                       - if the response is not valid HTTP, which means that the endpoint URL is not a HTTP server
     *                       - if parsing the server's error response failed
     */
    @Throws(IAPsException::class)
    private suspend fun send(
        endpoint: String,
        body: Any? = null,
        uuidQuery: String? = null
    ): String = withContext(Dispatchers.IO) {
        val address = String.format("%s/%s/%s/%s", apiBase, clientId, endpoint, uuidQuery ?: "")
        var connection: HttpsURLConnection? = null

        // A new strategy on every call, so retry attempts are counted per request and not shared
        // between calls.
        val backoffStrategy = Backoff.Strategy()
        val gson = Gson()

        // Initialized for correct flow
        var responseCode = 0
        var error: ErrorEnvelope?

        do {
            // Reset on each attempt so that an error from the previous attempt cannot cause
            // another retry.
            error = null
            // each attempt's connection is closed before deciding whether to retry
            try {
                val url = URL(address)
                // The cast requires apiBase to be an https URL.
                connection = url.openConnection() as HttpsURLConnection

                // prepare request
                if (body != null) {
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.outputStream.write(gson.toJson(body).toByteArray())
                }

                // read response
                responseCode = connection.responseCode
                // The error stream is null on a successful response, so error stays null and only
                // server error codes can trigger a retry.
                error = connection.errorStream?.bufferedReader()?.readText()?.let {
                    gson.fromJson(StringReader(it), ErrorEnvelope::class.java)
                }
            } finally {
                connection?.disconnect()
            }
        } while ((responseCode == 503 ||
            error?.error?.code?.let { ErrorCode.byCode.getValue(it) } == APP_STORE_UNREACHABLE ||
            error?.error?.code?.let { ErrorCode.byCode.getValue(it) } == PROVISIONING_SERVICE_UNREACHABLE) &&
            backoffStrategy.shouldRetry())

        if (responseCode == 200) {
            // read server response and return
            connection?.inputStream?.bufferedReader()?.readText() ?: ""
        } else if (responseCode == -1) {
            // HttpURLConnection reports -1 when the reply cannot be parsed as HTTP.
            throw IAPsException(
                errorCode = INVALID_HTTP_RESPONSE,
                message = "server response is not valid HTTP, please check endpoint URL"
            )
        } else {
            val errorBody = connection?.errorStream?.bufferedReader()?.readText()
            try {
                // A null or empty errorBody yields a null envelope, so the exception carries a
                // null code and message.
                val errorResponse = gson.fromJson(errorBody, ErrorEnvelope::class.java)
                val errorCode = errorResponse?.error?.code?.let { ErrorCode.byCode.getValue(it) }
                throw IAPsException(
                    errorCode = errorCode,
                    message = errorResponse?.error?.message
                )
            } catch (e: JsonSyntaxException) {
                throw IAPsException(
                    errorCode = INVALID_JSON,
                    message = "server response invalid JSON structure"
                )
            }
        }
    }


    /**
     * Class that represents HTTP request header
     *
     * @param name Key of the header
     * @param value Value of the header
     */
    internal class Header(val name: String, val value: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing classes means a subclass instance never equals a Header.
            if (javaClass != other?.javaClass) return false

            other as Header
            // TextUtils.equals treats two nulls as equal.
            if (!TextUtils.equals(this.name, other.name)) return false
            if (!TextUtils.equals(this.value, other.value)) return false
            return true
        }

        override fun hashCode(): Int {
            // Built from the same two fields that equals compares, so equal headers hash alike.
            var result = name.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "Header[name=$name,value=$value]"
        }
    }
}
