package app.core

import android.content.Context
import com.telteno.ucf.interfaces.Tracking
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON
import io.reactivex.Observer
import java.util.Date
import java.util.UUID
import org.json.JSONObject

/**
 * The analytics tracker (bound in Koin as AnalyticsTracker and Tracking). Events are recorded with
 * the tenant, screen, metrics and time of the [clock] while tracking is enabled (a critical event
 * always), and wait in [pendingEvents] until [flush]. [start] asks the [doormanClient] for the
 * analytics API, which [AnalyticsObserver] hands on; an offline build never asks.
 */
class ServiceClient(
    private val settingsStore: SettingsStore,
    private val context: Context,
    private val appName: String?,
    private val licenseId: String,
    private val clock: Clock,
    private val doormanClient: DoormanClient,
    private val offline: Boolean,
    private val enableBypass: Boolean,
    private val version: String?,
    private val isDebug: Boolean,
) : Tracking {

    private var enabled = true
    private var started = false
    private var tenantId: String? = null
    private var screen: String? = null
    private val metrics = HashMap<String, String>()
    private val lastEvents = HashMap<String, JSONObject>()
    internal val pendingEvents = ArrayList<JSONObject>()

    override fun setTenantId(tenantId: String?) {
        this.tenantId = tenantId
    }

    override fun isEnabled(): Boolean = enabled

    override fun setEnabled(value: Boolean) {
        enabled = value
    }

    override fun start() {
        if (started || offline) {
            return
        }
        started = true
        @Suppress("UNCHECKED_CAST")
        doormanClient.subscribeServices(AnalyticsObserver(this, enableBypass) as Observer<AsyncResult<DoormanServicesJSON>>)
    }

    override fun stop() {
        started = false
    }

    override fun flush() {
        synchronized(pendingEvents) {
            pendingEvents.clear()
        }
    }

    override fun sendEvent(event: String?, json: JSONObject?, error: ErrorData?, critical: Boolean) {
        record(null, event, json, error, critical)
    }

    override fun sendEvent(category: String?, event: String?, json: JSONObject?, error: ErrorData?, flag: Boolean) {
        record(category, event, json, error, flag)
    }

    override fun trackEvent(event: String?, json: JSONObject?, error: ErrorData?, flag: Boolean) {
        record(null, event, json, error, flag)
    }

    override fun sendMarketing(data: MarketingDataEvent.MarketingData?, error: ErrorData?) {
        record(null, "marketing", data?.json, error, false)
    }

    override fun reportError(data: ErrorData?) {
        record(null, "error", null, data, true)
    }

    override fun setMetric(name: String, value: String?) {
        metrics[name] = value ?: ""
    }

    override fun setMetric(index: Int, value: Int) {
        metrics["metric$index"] = value.toString()
    }

    override fun setScreen(screen: String?) {
        this.screen = screen
    }

    override fun getEvent(name: String?): JSONObject? = lastEvents[name]

    override fun clearEvent(name: String?) {
        lastEvents.remove(name)
    }

    /** Milliseconds from [date] to now on the app's clock. */
    override fun getTimestamp(date: Date): Long = clock.currentTimeMillis() - date.time

    /** Properties from key, value pairs: ("a", 1, "b", true) gives {"a":1,"b":true}. */
    override fun buildParams(vararg args: Any?): JSONObject {
        val json = JSONObject()
        var i = 0
        while (i + 1 < args.size) {
            json.put(args[i].toString(), args[i + 1])
            i += 2
        }
        return json
    }

    private fun record(category: String?, event: String?, json: JSONObject?, error: ErrorData?, critical: Boolean) {
        if (!enabled && !critical) {
            return
        }
        val record = JSONObject()
        record.put("event", event)
        record.put("category", category)
        record.put("app", appName)
        record.put("license", licenseId)
        record.put("version", version)
        record.put("tenant", tenantId)
        record.put("screen", screen)
        record.put("time", clock.currentTimeMillis())
        if (json != null) {
            record.put("properties", json)
        }
        if (error != null) {
            record.put("error", error.json)
        }
        for ((name, value) in metrics) {
            record.put(name, value)
        }
        if (event != null && json != null) {
            lastEvents[event] = json
        }
        synchronized(pendingEvents) {
            pendingEvents.add(record)
        }
    }

    companion object {
        /** The settings store of [client]; ServiceRequestHandler reads the build environment there. */
        @JvmStatic
        fun getInstance(client: ServiceClient): SettingsStore = client.settingsStore
    }
}
