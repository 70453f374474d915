package app.core

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationTracker(
    context: Context,
    private val callback: (Location?) -> Unit
) : LocationListener {
    private val locationManager: LocationProvider by lazy { LocationWrapper(context) }

    private val providerLocations: MutableMap<String, Location?> by lazy {
        mutableMapOf<String, Location?>().apply {
            // don't bother waiting for providers which are off
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                put(LocationManager.GPS_PROVIDER, null)
            }
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                put(LocationManager.NETWORK_PROVIDER, null)
            }
        }
    }

    private var job: Job? = null

    /** The providers that are on, each with the location it has delivered so far (if any). */
    val providers: Map<String, Location?>
        get() = providerLocations

    val locationProvider: LocationProvider
        get() = locationManager

    /** The delivery timeout started by its caller (update() starts its own). */
    var updatesJob: Job?
        get() = job
        set(value) {
            job = value
        }

    // waits for the delivery timeout, then delivers the best location we have (if any)
    suspend fun awaitTimeout() {
        delay(5 * 60 * 1000L)
        deliver()
    }

    // starts the delivery timeout
    fun update() {
        job = CoroutineScope(Dispatchers.Main.immediate).launch {
            delay(5 * 60 * 1000L)

            // we didn't get a good location in time, deliver the best we have (if any)
            deliver()
        }
    }

    override fun onLocationChanged(location: Location) {
        // some things to be careful about: location is nullable,
        //      `provider` might not be one we are wait on
        if (location == null) {
            return
        }
        providerLocations[location.provider!!] = location

        if ((location.hasAccuracy() && location.accuracy <= 50) || // good enough
            // stop waiting when we have at least one result per provider
            (!providerLocations.values.contains(null))
        ) {
            deliver()
        }
    }

    private fun deliver() {
        // stop listening: deliver the location ASAP without waiting
        //      for any other location updates
        locationManager.removeUpdates(this)
        job?.cancel()
        job = null

        // XXX: might want to enable minimum accuracy threshold...

        // deliver the best we have (if any)
        //  - try to deliver as soon as possible:
        //      if any current locations are available we'll report those
        //      otherwise we try previous values in case they are better
        var location = bestLocation(
            providerLocations[LocationManager.NETWORK_PROVIDER],
            providerLocations[LocationManager.GPS_PROVIDER]
        )
        if (location == null) {
            location = bestLocation(
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER),
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            )
        }
        callback(location)
    }

    private fun bestLocation(a: Location?, b: Location?): Location? {
        if (a == null) {
            return b
        }
        if (b == null) {
            return a
        }
        if (a.time - 5 * 60 * 1000 > b.time) {
            return a // more than 5 minutes more recent
        }
        if (b.time - 5 * 60 * 1000 > a.time) {
            return b // a is more than five minutes older
        }

        // they are about the same age: prefer the more accurate

        // null accuracy is less accurate (can't be compared so they are treated specially)
        if (a.hasAccuracy() && !b.hasAccuracy()) {
            return a
        }
        if (!a.hasAccuracy() && b.hasAccuracy()) {
            return b
        }

        // neither one has accuracy: we'll choose the more recent
        if (!a.hasAccuracy() && !b.hasAccuracy()) {
            return if (a.time >= b.time) a else b
        }

        // both have accuracy: choose the more accurate
        return if (a.accuracy > b.accuracy) b else a
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}
}
