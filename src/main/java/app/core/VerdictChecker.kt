/*
 * Asks a reputation service for a verdict in two steps: a request built by scanRequest for
 * "dnscheck"/"urlping" returns a JSON ping_url, and a request to that URL returns a "verdict"
 * mapped to GOOD, UNCERTAIN or HIJACKED. Failures set task.resultCode: 100 for a bad or unknown
 * response, 102 for rejected authentication, 103 for cancellation and 104 for network errors. Any
 * nonzero code starts another attempt while RetryBackoff allows one. serverErrors counts 5xx
 * replies so that a repeated one is treated like a rejection.
 */
package app.core

import com.telteno.browser.R.InterceptorChain
import app.core.BackgroundTask.TaskState
import app.core.ReputationTypes.Verdict
import app.core.VerdictClient.Holder
import com.telteno.ufo.doorman.UltralightAuthNetworkException
import com.telteno.ufo.doorman.UltralightAuthenticationException
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URL
import java.util.HashMap

@Deprecated("")
class VerdictChecker(
    private val scanRequest: ScanRequestBase,
    holder: Holder,
    reputationTypes: ReputationTypes
) {
    /**
     * Counts 5xx replies within one check; cleared when check starts and after a rejection that
     * will be retried.
     */
    private var serverErrors = 0

    /**
     * Returns UNKNOWN whenever it stops on cancellation, a failure with no retries left, or an
     * unrecognized verdict.
     */
    @Deprecated("")
    private fun check(task: StatefulTask): Verdict {
        var verdict: Verdict = Verdict.UNKNOWN
        var attemptRepeat: Boolean
        val backoff = RetryBackoff()
        attemptRepeat = true
        serverErrors = 0

        while (attemptRepeat) {
            // Cleared each attempt so that only this attempt's failure decides whether to retry.
            task.resultCode = 0
            // Cancellation is read under this object's monitor before building the URL, before
            // each request, and on every retry.
            synchronized(this) {
                if (task.state == TaskState.CANCELLED) {
                    task.resultCode = 103
                    return verdict
                }
            }

            var url: String
            var request: HttpRequest
            try {
                var urlBuilder = StringBuilder(
                    scanRequest.getUrl(
                        "dnscheck",
                        "urlping"
                    )
                )
                ScanRequestBase.appendQuery(
                    urlBuilder,
                    scanRequest.getParams("dnscheck", "urlping"),
                    true
                )
                url = urlBuilder.toString()

                synchronized(this) {
                    if (task.state == TaskState.CANCELLED) {
                        task.resultCode = 103
                        return verdict
                    }
                }

                request = HttpRequest(
                    URL(url), 10000,
                    "text/plain; charset=utf-8", scanRequest.getHeaders(
                        "dnscheck",
                        "urlping"
                    ), InterceptorChain.userAgent(UltraLightScanner.context),
                    false
                )

                // An execute result of 0 is treated as success; any other result maps the HTTP
                // status through mapStatus.
                val result = request.execute("", 0)
                val code = request.responseCode

                val pingUrl: String? =
                    if (result == 0) {
                        val jsonResponse = JSONObject(request.responseBody.toString())

                        if (jsonResponse.has("ping_url")) {
                            val pingUrlBuilder =
                                StringBuffer(jsonResponse.getString("ping_url"))
                            val params = scanRequest.getParams(
                                "dnscheck",
                                "urlping"
                            )
                            // The second request sends no headers, so the apikey reaches the ping
                            // URL only through this query.
                            if (params.containsKey("apikey")) {
                                pingUrlBuilder.append("?")
                                pingUrlBuilder.append("apikey")
                                pingUrlBuilder.append("=")
                                pingUrlBuilder.append(params["apikey"])
                            }
                            pingUrlBuilder.toString()
                        } else {
                            task.resultCode = 100
                            null
                        }
                    } else {
                        task.resultCode = mapStatus(code)
                        null
                    }

                if (!pingUrl.isNullOrEmpty()) {
                    synchronized(this) {
                        if (task.state == TaskState.CANCELLED) {
                            task.resultCode = 103
                            return verdict
                        }
                    }

                    request = HttpRequest(
                        URL(pingUrl),
                        10000,
                        "text/plain; charset=utf-8", HashMap(),
                        InterceptorChain.userAgent(
                            UltraLightScanner.context
                        ),
                        false
                    )

                    val responseCode = request.execute("", 0)
                    val responseStatus = request.responseCode
                    if (responseCode == 0) {
                        val jsonResponse = JSONObject(request.responseBody.toString())

                        // Verdict text is matched ignoring case; any other text, or a missing
                        // "verdict", gives 100 and UNKNOWN.
                        if (jsonResponse.has("verdict")) {
                            val verdictValue = jsonResponse.getString("verdict")
                            if (verdictValue.equals("good", ignoreCase = true)) {
                                verdict = Verdict.GOOD
                            } else if (verdictValue.equals(
                                    "uncertain",
                                    ignoreCase = true
                                )
                            ) {
                                verdict = Verdict.UNCERTAIN
                            } else if (verdictValue.equals(
                                    "hijacked",
                                    ignoreCase = true
                                )
                            ) {
                                verdict = Verdict.HIJACKED
                            } else {
                                task.resultCode = 100
                                verdict = Verdict.UNKNOWN
                            }
                        } else {
                            if (jsonResponse.has("error_code")) {
                                jsonResponse.getInt("error_code")
                            }
                            task.resultCode = 100
                            verdict = Verdict.UNKNOWN
                        }
                    } else {
                        verdict = Verdict.UNKNOWN
                        task.resultCode = mapStatus(responseStatus)
                    }
                }
            } catch (e: UltralightAuthenticationException) {
                e.message
                task.resultCode = 102
            } catch (e: UltralightAuthNetworkException) {
                e.message
                task.resultCode = 104
            } catch (e: IOException) {
                e.message
                task.resultCode = 104
            } catch (e: JSONException) {
                e.message
                task.resultCode = 100
            }

            // With no attempts and no elapsed time recorded no retry is made; otherwise
            // backoff.next() decides.
            if (task.resultCode != 0) {
                val hasMoreAttempts: Boolean =
                    if (backoff.attempts <= 0 && backoff.elapsedMillis <= 0) {
                        false
                    } else backoff.next()

                attemptRepeat = hasMoreAttempts

                // Before retrying a rejection, scanRequest is reset and the server error count
                // cleared.
                if (task.resultCode == 102) {
                    if (attemptRepeat) {
                        scanRequest.reset()
                        serverErrors = 0
                    }
                }
            } else {
                attemptRepeat = false
            }
        }

        return verdict
    }

    /**
     * Example: -1 gives 104 and 401 gives 102; a first 503 gives 100, and a second 503 in the same
     * run gives 102. Other statuses give 100.
     */
    private fun mapStatus(code: Int): Int {
        return when (code) {
            -1 -> 104
            401 -> 102
            else -> {
                var result = 100
                if (code >= 500 && code < 600) {
                    // A repeated server error is treated like a rejection
                    if (serverErrors > 0) {
                        result = 102
                    }
                    ++serverErrors
                }
                result
            }
        }
    }

    /**
     * A null task gives UNKNOWN without any request, and a task already cancelled gets 103.
     */
    @Deprecated("")
    fun verify(task: StatefulTask?): Verdict {
        var verdict: Verdict = Verdict.UNKNOWN
        if (task != null) {
            synchronized(this) {
                if (task.state == TaskState.CANCELLED) {
                    task.resultCode = 103
                    return verdict
                }
            }
            if (verdict == Verdict.UNKNOWN) {
                verdict = check(task)
            }
        }
        return verdict
    }

}
