/*
 * getUser and getOrders each start an independent Rx call. Each call works on the io scheduler,
 * delivers on the ui scheduler, pushes ClosedOrdersState values into one subject and is added to
 * disposables.
 */
package com.midenix.driver_android.drivernew.features.corders

import android.os.Bundle
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.ext.todaysMaxDate
import com.midenix.driver_android.drivernew.ext.todaysMinDate
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Loads the driver's closed orders in the same date window as the open orders on Home.
 */
class ClosedOrdersViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val usersLocalSource: UsersLocalSource
) : BaseViewModel() {

    /**
     * A PublishSubject replays nothing, so states sent before the screen subscribes to state are
     * lost. The screen must therefore subscribe before calling getUser or getOrders.
     */
    private val stateSubject: PublishSubject<ClosedOrdersState> by lazy { PublishSubject.create<ClosedOrdersState>() }
    /**
     * Exposed as a plain Observable so only this class can push states.
     */
    val state: Observable<ClosedOrdersState> = stateSubject

    override fun isFirstTimeUiCreate(bundle: Bundle?) = Unit

    fun getUser() {
        usersLocalSource.session
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = { session ->
                    // A session with no user emits nothing.
                    session.user?.let { stateSubject.onNext(ClosedOrdersState.GetUser(it)) }
                }
            ).addTo(disposables)
    }

    fun getOrders() {
        val startDate = todaysMinDate
        val endDate = todaysMaxDate

        // Requests closed orders with location and customerAddress included. ShowProgressLoading
        // is sent on subscribe, then HideProgressLoading comes before the outcome state, because
        // the doOn hooks run ahead of subscribeBy. For example, an empty list yields Show, Hide,
        // EmptyOrders.
        orderRepository.getOrders("location,customerAddress", startDate, endDate, "closed")
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { stateSubject.onNext(ClosedOrdersState.ShowProgressLoading) }
            .doOnSuccess { stateSubject.onNext(ClosedOrdersState.HideProgressLoading) }
            .doOnError { stateSubject.onNext(ClosedOrdersState.HideProgressLoading) }
            .subscribeBy(
                onError = {
                    stateSubject.onNext(ClosedOrdersState.GenericError)
                },
                onSuccess = { result ->
                    if (result.isSuccessful) {
                        if (result.value().isEmpty()) {
                            stateSubject.onNext(ClosedOrdersState.EmptyOrders)
                        } else {
                            stateSubject.onNext(ClosedOrdersState.OrderList(result.value()))
                        }
                    } else {
                        // A response marked unsuccessful still arrives in onSuccess, and its error
                        // detail becomes the Error message; a thrown error gives GenericError
                        // instead.
                        stateSubject.onNext(ClosedOrdersState.Error(result.error().detail))
                    }
                }
            ).addTo(disposables)
    }
}
