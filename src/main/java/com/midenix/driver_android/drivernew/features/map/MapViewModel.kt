/*
 * Holds the map screen's data. It restores an order and a customer flag from the launch bundle,
 * loads the session user and the location interval from local storage, and posts the driver's
 * coordinates to the repository. Results reach the UI as MapState values on the state stream.
 * Because that stream is a PublishSubject, values sent before the UI subscribes are lost.
 * getPreUser calls fetchInterval only after it stores the user.
 */
package com.midenix.driver_android.drivernew.features.map

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.utils.ResourceManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MapViewModel @Inject constructor(
    private val usersLocalSource: UsersLocalSource,
    private val userRepository: AuthRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    private val stateSubject: PublishSubject<MapState> by lazy { PublishSubject.create<MapState>() }
    val state: Observable<MapState> = stateSubject
    var user: User? = null
    var order: FinalOrder? = null
    var isCustomer: Boolean = false
    var currentLatLng: LatLng? = null
    /**
     * Starts at 20, the same fallback fetchInterval uses when the session has no TTL.
     */
    var interval: Int = 20


    override fun isFirstTimeUiCreate(bundle: Bundle?) {
        bundle?.let {
            // Gson parses the "order" extra as JSON. With a null bundle, order stays null and
            // isCustomer stays false.
            order = Gson().fromJson(bundle.getString("order"), FinalOrder::class.java)
            isCustomer = bundle.getBoolean("isCustomer", false)
        }

    }


    /**
     * The returned Disposable is not added to disposables, so the caller holds it.
     */
    fun getPreUser(): Disposable =
        usersLocalSource.session
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    user = it.user
                    fetchInterval()

                },

                )


    /**
     * Coordinates are sent as strings. Success and errors are both ignored, and the subscription
     * is added to disposables.
     */
    fun postEmployeeLocation(latLng: LatLng) {
        userRepository.postEmployeeLocation(latLng.latitude.toString(), latLng.longitude.toString())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { }, onError = { }
            ).addTo(disposables)

    }

    fun fetchUser(): Disposable = usersLocalSource.session
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy {
            // Nothing is emitted when the session has no user.
            it.user?.let {
                user = it
                stateSubject.onNext(MapState.GetUser(it))
            }
        }

    /**
     * Reads the session again. If concept, attributes or the TTL is missing, interval becomes 20
     * and is emitted as a Long.
     */
    private fun fetchInterval(): Disposable =
        usersLocalSource.session
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {
                    interval = it.concept?.attributes?.defaultDriverLocationTTL ?: 20
                    stateSubject.onNext(MapState.IntervalFetch(interval.toLong()))
                },
            )

}
