/*
 * Fetches orders, fetches one order's details, and posts status updates through ApiServices,
 * turning each reply into a Result. Order lists and single orders are converted into FinalOrder
 * domain models by the response classes' toFinalOrder helpers. Every call ends in onErrorReturn,
 * so a failed request emits Result.error with a message chosen by ErrorHandler for the given
 * language instead of failing the Single.
 */
package com.midenix.driver_android.drivernew.network.remote.order

import com.google.gson.JsonObject
import com.midenix.driver_android.drivernew.domain.core.Error
import com.midenix.driver_android.drivernew.domain.core.ErrorHandler
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.network.api.ApiServices
import com.midenix.driver_android.drivernew.network.base.BaseRemoteSource
import com.midenix.driver_android.drivernew.network.features.order.response.OrderDataResponse
import com.midenix.driver_android.drivernew.network.features.order.response.OrderDetailResponse
import com.midenix.driver_android.drivernew.network.base.BaseResponse
import io.reactivex.Single
import javax.inject.Inject

class OrderRemoteSourceImpl @Inject constructor(private val apiServices: ApiServices) : BaseRemoteSource(), OrderRemoteSource {
    override fun getOrders(
        token: String,
        concept: String,
        included: String,
        from: String,
        to: String,
        status: String,
        language: String
    ): Single<Result<List<FinalOrder>>> {
        // The API takes language first and then a fixed "desc" value after included, so the
        // argument order differs from this method's parameter order and must match the ApiServices
        // signature exactly.
        return apiServices.getOrders(language, token, concept, from, to, status, included, "desc")
            .map { response ->
                val finalOrders = OrderDataResponse.toFinalOrder(response)
                Result.success(finalOrders)
            }.onErrorReturn {
                Result.error(ErrorHandler.handleError(it,language))
            }
    }

    override fun getOrderDetails(token: String,
                                  concept: String,
                                  included: String,
                                  orderId: String,
                                  language: String
    ): Single<Result<FinalOrder>> {
        // Arguments are passed by position, with language first and orderId before included;
        // swapping the same-typed strings would still compile.
        return apiServices.getOrderDetails(language, token, concept, orderId, included)
            .map { response ->
                val finalOrder = OrderDetailResponse.toFinalOrder(response)
                Result.success(finalOrder)
            }.onErrorReturn {
                Result.error(ErrorHandler.handleError(it,language))
            }
    }

    override fun postOrderStatus(token: String,
                                 concept: String,
                                 orderId: String,
                                 code: String,
                                 language: String
    ): Single<Result<Unit>> {
        // The request body holds a single "order-status" property whose value is the status code.
        val body = JsonObject()
        body.addProperty("order-status", code)
        // Unlike the two fetch calls, language is passed third here, after token and concept.
        return apiServices.postUpdateStatus(token, concept, language, orderId, getJsonRequestBody(body.toString()))
            .map { response: BaseResponse ->
                if (response.errors.isEmpty())
                    // A reply counts as success only when its errors list is empty; any entries
                    // produce a generic localized try-again error, so the server's own error
                    // content is not passed on.
                    Result.success(Unit)
                else
                    Result.error(Error(ErrorHandler.tryAgainError(language)))
            }.onErrorReturn {
                Result.error(ErrorHandler.handleError(it,language))
            }
    }
}
