/*
 * Provides a base for home screens that checks whether device location settings satisfy a
 * high-accuracy request, and asks the user to change them if not. initializeLocation builds the
 * request, submits it to the settings client, and handles the outcome asynchronously in a
 * completion listener.
 */
package com.midenix.driver_android.drivernew.features.home

import android.content.IntentSender
import androidx.databinding.ViewDataBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity

abstract class HomeBaseActivity<B : ViewDataBinding, VM : BaseViewModel> :
    BaseViewModelActivity<B, VM>() {

    fun initializeLocation(interval: Long) {
        val locationRequest = LocationRequest.create()
        // interval is in seconds: 5 becomes 5000 ms, used for both the normal and fastest
        // interval.
        locationRequest.interval = interval * 1000
        locationRequest.fastestInterval = interval * 1000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Shows the settings dialog without a "never" option.
        builder.setAlwaysShow(true)
        val result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        result.addOnCompleteListener { task ->
            try {
                // A failed check is rethrown here as ApiException; on success nothing further
                // happens.
                task.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                exception.printStackTrace()
                // Only RESOLUTION_REQUIRED leads to a prompt; other codes are only logged.
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolvable: ResolvableApiException = exception as ResolvableApiException
                        // The user's choice returns through onActivityResult with request code 1.
                        resolvable.startResolutionForResult(this, 1)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
