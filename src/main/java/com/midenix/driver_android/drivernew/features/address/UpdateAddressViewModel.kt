/*
 * Lets a user pick a customer's new location and sends it to the repository. Customer number,
 * customer id and address id come from the bundle at first UI creation. initGeoCoder must run
 * before getCurrentLocation, which otherwise does nothing. getCurrentLocation reverse-geocodes a
 * point, keeps the address and coordinates, and emits the place name. submitNewLocation posts them
 * and reports progress, success or failure through state.
 */
package com.midenix.driver_android.drivernew.features.address

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class UpdateAddressViewModel @Inject constructor(
    private val userRepository: AuthRepository,
    private val application: Application
) : BaseViewModel() {

    /**
     * submitNewLocation sends only when customerId, address and addressLatLng are all set.
     */
    private var address: Address? = null
    private var addressLatLng: LatLng? = null
    private var customerNumber: String? = null
    private var customerId: String? = null
    private var addressId: String? = null

    private var geocoder: Geocoder? = null
    /**
     * A PublishSubject keeps no past events, so observers see only states emitted after they
     * subscribe.
     */
    private val _state: PublishSubject<UpdateAddressState> by lazy {
        PublishSubject.create<UpdateAddressState>()
    }
    val state: Observable<UpdateAddressState> = _state


    /**
     * A null bundle leaves all three ids null; without customerId, submitNewLocation returns
     * early.
     */
    override fun isFirstTimeUiCreate(bundle: Bundle?) {
        bundle?.let {
            customerNumber = bundle.getString("customerNumber")
            customerId = bundle.getString("customerId")
            addressId = bundle.getString("addressId")
        }
    }

    /**
     * Only the code "en" selects US English; any other value selects Arabic for Saudi Arabia.
     */
    fun initGeoCoder(language: String) {
        geocoder = Geocoder(
            /* context = */ application.baseContext,
            /* locale = */ if (language == "en") Locale("en", "us") else Locale("ar", "sa")
        )
    }

    fun submitNewLocation() {
        // Without a customer id, address or coordinates the call returns silently; a missing
        // customer number or address id is sent as an empty string.
        val customerId = customerId ?: return
        val address = address ?: return
        addressLatLng?.let { latLng ->
            val long = latLng.longitude.toString()
            val lat = latLng.latitude.toString()
            disposables.add(
                userRepository.postCustomerLocation(
                    customerId,
                    address,
                    long,
                    lat,
                    customerNumber ?: "",
                    addressId ?: ""
                )
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .doOnSubscribe {
                        // Progress shows on subscribe and is hidden on both success and error, so
                        // the spinner is cleared on either outcome.
                        _state.onNext(UpdateAddressState.ShowProgressLoading)
                    }
                    .doOnSuccess {
                        _state.onNext(UpdateAddressState.HideProgressLoading)
                    }
                    .doOnError {
                        // After this, onError emits GenericError; a completed but unsuccessful
                        // response emits Error with its error detail instead.
                        _state.onNext(UpdateAddressState.HideProgressLoading)
                    }
                    .subscribeBy(
                        onError = {
                            _state.onNext(UpdateAddressState.GenericError)
                        },
                        onSuccess = {
                            _state.onNext(if (it.isSuccessful) UpdateAddressState.CustomerAddressUpdateSuccess else UpdateAddressState.Error(it.error().detail))
                        }
                    )
            )
        }
    }

    fun getCurrentLocation(location: LatLng) {
        geocoder?.let { geocoder ->
            try {
                // At most one result is requested, and only its first address line is shown.
                val addresses =
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)
                // A null result or an empty list clears the previous address.
                this.address = if (addresses.isNullOrEmpty()) {
                    null
                } else {
                    addresses[0]
                }
                // The coordinates are stored only with a resolved address. After a null or empty
                // result, address stays null and submission is skipped.
                this.address?.let {
                    addressLatLng = location
                    _state.onNext(UpdateAddressState.DisplayLocationName(it.getAddressLine(0)))
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // The lookup failed, so no address is kept to submit, and the screen says so.
                this.address = null
                _state.onNext(UpdateAddressState.GenericError)
            }
        }

    }
}
