package com.midenix.driver_android.drivernew.features.home.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Delivers location fixes from the platform LocationManager: its fused provider where the device
 * has one, otherwise GPS and network. Fixes arrive on the main looper.
 */
class FusedLocationProvider(context: Context) {

    interface LocationResultCallback {
        fun getNewFusedLocation(location: Location?)
    }

    private val locationManager =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private var locationResultCallback: LocationResultCallback? = null

    private val locationListener = LocationListener { location ->
        locationResultCallback?.getNewFusedLocation(location)
    }

    fun setLocationResultCallback(callback: LocationResultCallback) {
        locationResultCallback = callback
    }

    /**
     * Requests a fix every [interval] seconds. Callers check the location permission first; without
     * it the request throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun connect(interval: Int) {
        val allProviders = locationManager.allProviders
        val providers = if (allProviders.contains(LocationManager.FUSED_PROVIDER)) {
            listOf(LocationManager.FUSED_PROVIDER)
        } else {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                .filter { allProviders.contains(it) }
        }
        providers.forEach {
            locationManager.requestLocationUpdates(
                it, interval * 1000L, 0f, locationListener, Looper.getMainLooper()
            )
        }
    }

    fun disconnect() {
        locationManager.removeUpdates(locationListener)
    }
}
