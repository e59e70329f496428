/*
 * Contract for the order calls: listing orders in a from–to window filtered by status, fetching
 * one order, and posting a status code for an order. Each call takes the auth token, the concept
 * and the language, and emits a Result.
 */
package com.midenix.driver_android.drivernew.network.remote.order

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import io.reactivex.Single

interface OrderRemoteSource {

    fun getOrders(token: String, concept: String, included: String, from: String, to: String,
                  status: String, language: String): Single<Result<List<FinalOrder>>>

    fun getOrderDetails(token: String, concept: String, included: String, orderId: String,
                        language: String): Single<Result<FinalOrder>>

    fun postOrderStatus(token: String, concept: String, orderId: String, code: String,
                        language: String): Single<Result<Unit>>
}
