/*
 * Asks a doorman endpoint for service information by POSTing a JSON map of requested API versions,
 * and returns the HTTP status with the parsed JSON body. requestServiceInfo builds the request and
 * checks the control status before any call is made. It then loops over post until a 200 arrives
 * or the retry checks end the loop. post picks the credentials: a bearer token, a Basic header, or
 * simple credentials in the body. It turns exceptions raised while sending or reading into a
 * status code. On a 429, post stores the Retry-After seconds in retryAfterSeconds, and
 * shouldRetry, called after it, sleeps for that long and clears the value.
 */
package app.core

import android.util.Base64
import app.core.NavigationController.Backoff
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import org.json.JSONObject

class DoormanClient2(
    private val doormanUrl: String,
    private val controlStatus: ControlStatusProvider?,
    connectionFactory: HttpConnections,
    private val userAgent: String,
    retryFactory: DoormanRequestConfig,
    private val simpleUsername: String,
    private val simplePassword: String,
    private val basicUser: String?,
    private val basicPassword: String?,
    private val region: String?
) {
    /**
     * Written by post only on a 429 with a Retry-After header, and reset to 0 by every path
     * through shouldRetry, so a value is used for at most one wait.
     */
    private var retryAfterSeconds = 0

    /**
     * jsonObject is filled only when post gets a 200 and the body parses; every other outcome
     * leaves it null.
     */
    data class ServiceInformationResult(
        @JvmField var httpResult: Int,
        @JvmField var jsonObject: JSONObject? = null
    )

    /** requestServiceInfo under the name the doorman worker calls. */
    @Throws(IOException::class, com.telteno.ucf.interfaces.ccr.CcrPausedException::class)
    fun fetchServiceInformation(services: Map<String, Int>): ServiceInformationResult =
        requestServiceInfo(HashMap(services))

    /**
     * For services {"maps": 2} the body becomes {"request_apis":{"maps":{"version":2}}}; an empty
     * map sends an empty request_apis object.
     */
    fun requestServiceInfo(services: HashMap<String, Int>): ServiceInformationResult {
        val requestApis = JSONObject()
        for ((key, value) in services) {
            requestApis.put(key, JSONObject().put("version", value))
        }
        val requestJson = JSONObject()
        requestJson.put("request_apis", requestApis)

        /**
         * Starts at 200 so the request goes out when there is no control status or it has a token.
         */
        var retVal: ServiceInformationResult = ServiceInformationResult(200)

        if (controlStatus != null) {
            if (controlStatus.token.isNullOrBlank()) {
                // Without a token the control status supplies the result
                decode('\u0000', 0, 16).intern()
                // With a blank token and statusCode 503, 503 is returned without any request; a
                // statusCode of 200 still lets the request go out.
                retVal = ServiceInformationResult(controlStatus.statusCode)
            }
        }

        if (retVal.httpResult == 200) {
            val backoff = Backoff()
            while (true) {
                try {
                    // post adds credential fields to requestJson itself, so later posts resend the
                    // same object with those fields already set.
                    retVal = post(requestJson)
                    if (retVal.httpResult == 401) {
                        // Unauthorized: post once more only if the control status reports 200
                        if (controlStatus != null) {
                            // A 401 with no control status is not re-posted here and goes straight
                            // to the loop check below.
                            if (controlStatus.statusCode != 200) return retVal
                            retVal = post(requestJson)
                        }
                    }
                } catch (e: IOException) {
                    decode('\u0000', 0, 16).intern()
                    return ServiceInformationResult(400)
                }
                // shouldRetry is evaluated only for non-200 codes, and it may block while it waits
                // out Retry-After.
                if (retVal.httpResult == 200 || !shouldRetry(retVal.httpResult) && !backoff.shouldBackOff()) break
            }
        }
        return retVal
    }

    private fun post(requestJson: JSONObject): ServiceInformationResult {
        decode('\u0000', 0, 16).intern()
        val url = URL(doormanUrl)
        var conn: HttpURLConnection? = null
        var out: OutputStreamWriter? = null
        try {
            conn = HttpConnections.openConnection(url, userAgent)
            if (controlStatus != null) {
                conn.setRequestProperty("Authorization", "Bearer " + controlStatus.token)
            } else if (basicUser == null || basicUser.isEmpty()) {
                putSimpleAuth(requestJson)
            } else if (!basicPassword.isNullOrEmpty()) {
                val userPass = "$basicUser:$basicPassword"
                val authHeader: String =
                    Base64.encodeToString(userPass.toByteArray(StandardCharsets.UTF_8), 2)
                conn.setRequestProperty("Authorization", "Basic $authHeader")
                requestJson.put("region", region)
            } else {
                putSimpleAuth(requestJson)
            }
            conn.setRequestProperty("Content-Type", "application/json")
            conn.requestMethod = "POST"
            conn.doOutput = true
            out = OutputStreamWriter(conn.outputStream, "UTF-8")
            out.write(requestJson.toString())
            out.flush()

            val relay = ServiceInformationResult(conn.responseCode)
            when {
                relay.httpResult == 200 -> {
                    val response: String = StreamUtils2.readFully(conn.inputStream)
                    relay.jsonObject = JSONObject(response)
                }
                relay.httpResult == 429 -> {
                    val retryAfter: String? = conn.getHeaderField("Retry-After")
                    if (retryAfter?.isNotEmpty() == true) {
                        // A non-numeric Retry-After, such as an HTTP date, throws here. The catch
                        // block then reads the code again and returns 429, but retryAfterSeconds
                        // is not set.
                        retryAfterSeconds = retryAfter.toInt()
                    }
                }
                relay.httpResult >= 400 -> {
                    // The error body is read and its contents are discarded.
                    StreamUtils2.readFully(conn.errorStream)
                }
            }
            return relay
        } catch (e: Exception) {
            // A body that fails to parse after a 200 also lands here; that case is reported as
            // 400 rather than 200 with a null jsonObject.
            var relay = ServiceInformationResult(400)
            if (conn != null) {
                try {
                    val code = conn.responseCode
                    if (code != 200) relay = ServiceInformationResult(code)
                } catch (e2: Exception) {
                    // No response code available: keep 400
                }
            }
            return relay
        } finally {
            conn?.disconnect()
            try {
                out?.close()
            } catch (e: IOException) {
                // Closing failures are ignored
            }
        }
    }

    private fun putSimpleAuth(requestJson: JSONObject) {
        requestJson.put("auth_type", "simple")
        val auth = JSONObject()
        auth.put("username", simpleUsername)
        auth.put("password_sha1", simplePassword)
        requestJson.put("credentials", auth)
    }

    private fun shouldRetry(responseCode: Int): Boolean {
        if (responseCode == 429) {
            if (retryAfterSeconds > 0) {
                // Wait the period the server gave in Retry-After
                try {
                    // With Retry-After 3, this sleeps 3000 ms and returns true, so the loop posts
                    // again.
                    val waitMs = (retryAfterSeconds * 1000).toLong()
                    Thread.sleep(waitMs)
                } catch (e: InterruptedException) {
                    decode('\u0000', 0, 16).intern()
                    e.printStackTrace()
                    // Restores the interrupt flag that the caught exception cleared, and reports
                    // no retry.
                    Thread.currentThread().interrupt()
                    retryAfterSeconds = 0
                    return false
                }
                retryAfterSeconds = 0
                return true
            }
        }
        retryAfterSeconds = 0
        return false
    }

    companion object {
        private val keyChars = charArrayOf(
            'D',
            '\u0dbb',
            '\u1bc7',
            '\u290e',
            '\u373d',
            '\u4545',
            '\u5296',
            '\u608f',
            '\u6ecf',
            '\u7c1a',
            '\u8a26',
            '\u9879',
            '\ua593',
            '\ub3b0',
            '\uc1f7',
            '\ucf1e'
        )
        private val keyMask = 6197128254621289940L

        // Decodes an obfuscated string stored in keyChars
        private fun decode(seed: Char, offset: Int, length: Int): String {
            // Reads keyChars[offset] through keyChars[offset + length - 1], so offset + length
            // must not exceed the 16 entries.
            val result = CharArray(length)
            for (i in 0 until length) {
                val ch = keyChars[offset + i].code.toLong()
                val mask = (i.toLong() * keyMask)
                result[i] = (ch xor mask xor seed.code.toLong()).toInt().toChar()
            }
            return result.concatToString()
        }
    }
}
