/*
 * Order data contract covering three calls: listing orders filtered by from, to and status
 * strings, fetching one order by id, and posting a status code for an order. Each returns a Single
 * of Result.
 */
package com.midenix.driver_android.drivernew.data.order

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import io.reactivex.Single

interface OrderRepository {

    fun getOrders(included: String, from: String, to: String,
                  status: String): Single<Result<List<FinalOrder>>>

    fun getOrderDetails(included: String, orderId: String): Single<Result<FinalOrder>>

    fun postUpdateStatus(orderId: String, code: String): Single<Result<Unit>>
}
