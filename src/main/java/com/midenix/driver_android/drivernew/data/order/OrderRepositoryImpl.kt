/*
 * Loads a list of orders, loads one order's details and posts a status change, each by reading the
 * stored session and then the stored language before calling the remote source. Every request
 * carries the session user's token converted by bearerToken, the key of the first entry in the
 * user's concepts, and the language mapped by properLanguage. The session must hold a user with
 * attributes and at least one concept. Otherwise the !! or the [0] index throws inside flatMap,
 * and the Single ends with that exception instead of a Result error.
 */
package com.midenix.driver_android.drivernew.data.order

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.ext.bearerToken
import com.midenix.driver_android.drivernew.ext.properLanguage
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.network.remote.order.OrderRemoteSource
import io.reactivex.Single
import javax.inject.Inject
import kotlin.Unit

class OrderRepositoryImpl @Inject constructor(

    private val orderRemoteSource: OrderRemoteSource,
    private val usersLocalSource: UsersLocalSource
) : OrderRepository {

    /**
     * The included, from, to and status arguments are passed through unchanged, after the token
     * and concept key. Their format is whatever the remote source expects.
     */
    override fun getOrders(
        included: String,
        from: String,
        to: String,
        status: String
    ): Single<Result<List<FinalOrder>>> {

        return usersLocalSource.getSession()
            .flatMap { session ->
                usersLocalSource.getLanguage()
                    .flatMap { language ->
                        orderRemoteSource.getOrders(
                            session.user?.attributes!!.token.bearerToken(),
                            session.user?.attributes!!.concepts[0].key,
                            included,
                            from,
                            to,
                            status,
                            language.properLanguage()
                        )
                    }
            }

    }


    /**
     * Uses the same session and language chain as getOrders, with orderId selecting the single
     * order whose details are fetched.
     */
    override fun getOrderDetails(included: String, orderId: String): Single<Result<FinalOrder>> {

        return usersLocalSource.getSession()
            .flatMap { session ->
                usersLocalSource.getLanguage()
                    .flatMap { language ->

                        orderRemoteSource.getOrderDetails(
                            session.user?.attributes!!.token.bearerToken(),
                            session.user?.attributes!!.concepts[0].key, included, orderId,
                            language.properLanguage()
                        )
                    }
            }
    }

    /**
     * The returned Result carries no payload, so callers learn only whether the status update
     * succeeded or failed.
     */
    override fun postUpdateStatus(
        orderId: String,
        code: String
    ): Single<Result<Unit>>{

        return usersLocalSource.getSession()
            .flatMap { session ->
                usersLocalSource.getLanguage()
                    .flatMap { language ->

                        orderRemoteSource.postOrderStatus(
                            session.user?.attributes!!.token.bearerToken(),
                            session.user?.attributes!!.concepts[0].key,
                            orderId,
                            code,
                            language.properLanguage()
                        )
                    }
            }
    }
}
