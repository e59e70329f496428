/*
 * Loads one order for the close-order screen and turns its branch and customer coordinates into
 * plus codes. The screen supplies a context and a bundle "id" before calling getOrderDetails. A
 * successful fetch stores the order, starts the plus code lookups, then emits OrderFetch.
 * Progress, results and errors all go out through one PublishSubject. getUser works on its own and
 * emits the session's user when there is one.
 */
package com.midenix.driver_android.drivernew.features.detail.close

import android.content.Context
import android.os.Bundle
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.json.JSONObject

class CloseOrderDetailsViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val usersLocalSource: UsersLocalSource
) : BaseViewModel() {

    var context:Context? = null
    /**
     * Each holds the last parsed global code and stays empty until its lookup response parses.
     */
    var plusCodeBranch:String = ""
    var plusCodeCustomer:String = ""
    var orderId: String? = null
    var order:FinalOrder? = null
    // One request queue serves every fetch; it is stopped when the view model is cleared.
    private var queue: RequestQueue? = null
    override fun isFirstTimeUiCreate(bundle: Bundle?) {
        bundle?.let {
            // Without a bundle, orderId stays null and getOrderDetails does nothing.
            orderId = it.getString("id")
        }
    }

    /**
     * A PublishSubject does not replay, so states emitted before the screen subscribes are lost.
     */
    private val stateSubject: PublishSubject<CloseOrderDetailsState> by lazy { PublishSubject.create<CloseOrderDetailsState>() }
    val state: Observable<CloseOrderDetailsState> = stateSubject

    fun getUser(): Disposable = usersLocalSource.session
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui()).subscribeBy { session ->
            val user = session.user
            // A session with no user emits nothing.
            if(user != null){
                stateSubject.onNext(CloseOrderDetailsState.GetUser(user))
            }

        }


    fun getOrderDetails() {
        // A null orderId skips the fetch entirely, with no progress or error state.
        orderId?.let { id ->
            val disposable = orderRepository.getOrderDetails("location,customerAddress,items", id)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { stateSubject.onNext(CloseOrderDetailsState.ShowProgressLoading) }
                .doOnSuccess { stateSubject.onNext(CloseOrderDetailsState.HideProgressLoading) }
                .doOnError { stateSubject.onNext(CloseOrderDetailsState.HideProgressLoading) }
                .subscribeBy(
                    onError = {
                        stateSubject.onNext(CloseOrderDetailsState.GenericError)
                    },
                    onSuccess = { result ->
                        if (result.isSuccessful) {
                            order = result.value()
                            // Lookups are only queued here and their responses arrive later, so
                            // plus code states follow OrderFetch.
                            getGooglePlusCode(order!!)

                            stateSubject.onNext(CloseOrderDetailsState.OrderFetch(result.value()))
                        } else {
                            // The request completed but the result was unsuccessful, so the
                            // error's detail is passed to the screen.
                            stateSubject.onNext(CloseOrderDetailsState.Error(result.error().detail))
                        }
                    }
                )

            // Adding it to the base disposables ties the subscription to the view model's
            // lifetime.
            disposables.add(disposable)
        }
    }

    //get Google PlusCode
    private fun getGooglePlusCode(order: FinalOrder) {
        //create volley queue once

        val queue = this.queue ?: Volley.newRequestQueue(context).also { this.queue = it }
        val lat = order.location!!.attributes.lat
        val lng = order.location!!.attributes.lng

        // The address parameter is "lat,lng", for example lat 12.5 and lng -8.25 give
        // address=12.5,-8.25, and the key comes from a string resource.
        val url = "https://plus.codes/api?address="+lat+","+lng+"&ekey="+context!!.getString(R.string.gmaps_apikey)


        val stringRequest = StringRequest(com.android.volley.Request.Method.GET, url,
            { response ->
                try {
                    val obj = JSONObject(response)
                    AppLogger.longError(response)
                    // Malformed JSON or a missing plus_code or global_code lands in the catch, so
                    // the field keeps its old value and no state is emitted.
                    plusCodeBranch = obj.getJSONObject("plus_code").getString("global_code")

                    stateSubject.onNext(CloseOrderDetailsState.GooglePlusCodeBranch(obj.getJSONObject("plus_code").getString("global_code")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },  { error -> error.printStackTrace() })


        // The customer lookup runs only when the order has a customer address. Its request is
        // queued before the branch request, and the two may finish in either order.
        if (order.customerAddress != null) {
            val lat = order.customerAddress!!.attributes.lat
            val lng = order.customerAddress!!.attributes.lng

            val url = "https://plus.codes/api?address="+lat+","+lng+"&ekey="+context!!.getString(R.string.gmaps_apikey)


            val stringRequest = StringRequest(com.android.volley.Request.Method.GET, url,
                { response ->
                    try {
                        val obj = JSONObject(response)
                        AppLogger.longError(response)
                        plusCodeCustomer = obj.getJSONObject("plus_code").getString("global_code")

                        stateSubject.onNext(CloseOrderDetailsState.GooglePlusCodeCustomer(obj.getJSONObject("plus_code").getString("global_code")))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },  { error -> error.printStackTrace() })

            queue.add(stringRequest)
        }
        queue.add(stringRequest)

    }

    /**
     * Must be called before a fetch succeeds, because the lookups build their queue and URLs from
     * this context.
     */
    fun passContext(context: Context){
        this.context = context
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the shared queue from dispatching any further queued lookups.
        queue?.stop()
    }

}
