/*
 * Declares the app's REST endpoints as a Retrofit interface. Each method returns an RxJava Single
 * that emits one parsed response or an error. Relative paths resolve against the base URL set on
 * the Retrofit builder, and values in braces are filled from the matching @Path argument. Callers
 * pass the Authorization token, Solo-Concept and Accept-Language headers on every call. JSON
 * bodies come in as ready-made RequestBody objects, such as those built by
 * BaseRemoteSource.getJsonRequestBody.
 */
package com.midenix.driver_android.drivernew.network.api

import com.midenix.driver_android.drivernew.network.base.BaseResponse
import com.midenix.driver_android.drivernew.network.features.concept.response.ConceptDataResponse
import com.midenix.driver_android.drivernew.network.features.order.response.OrderDataResponse
import com.midenix.driver_android.drivernew.network.features.order.response.OrderDetailResponse
import com.midenix.driver_android.drivernew.network.features.user.response.DeviceDataResponse
import com.midenix.driver_android.drivernew.network.features.user.response.UserDataResponse

import io.reactivex.Single

import kotlin.Unit

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit generates the implementation. A Single is cold, so no request is sent until something
 * subscribes, and each new subscription sends the request again.
 */
interface ApiServices {
    /**
     * Of the methods here, only login, getConcept and getTranslationsURL send no Authorization
     * header.
     */
    @POST("login")
    fun login(
        @Header("Accept-Language") language: String,
        @Body requestBody: RequestBody
    ): Single<UserDataResponse>

    /**
     * Returns the same UserDataResponse model as login, so callers can handle the updated employee
     * the same way.
     */
    @PATCH("employees/{employeeId}")
    fun updateEmployee(
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Path("employeeId") employeeId: String,
        @Body requestBody: RequestBody
    ): Single<UserDataResponse>

    @POST("employees/devices")
    fun registerDevice(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Body requestBody: RequestBody
    ): Single<DeviceDataResponse>

    /**
     * The Single emits Unit, so a subscriber learns only whether the delete succeeded.
     */
    @DELETE("employees/devices/{deviceId}")
    fun deleteDevice(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Path("deviceId") deviceId: String
    ): Single<Unit>

    /**
     * Sends PATCH to the same device path that deleteDevice uses; the body decides which device
     * fields change.
     */
    @PATCH("employees/devices/{deviceId}")
    fun patchLanguage(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Path("deviceId") deviceId: String,
        @Body requestBody: RequestBody
    ): Single<DeviceDataResponse>

    /**
     * Retrofit binds each argument by its annotation, not its position, so this header order only
     * matters to callers passing arguments by position.
     */
    @POST("employees/{employeeId}/bearings")
    fun postEmployeeLocation(
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Header("Accept-Language") language: String,
        @Path("employeeId") employeeId: String,
        @Body requestBody: RequestBody
    ): Single<BaseResponse>

    /**
     * Every query value is non-null, so an empty string is still sent as an empty parameter; sort
     * goes out verbatim, "asc" or "desc".
     */
    @GET("orders")
    fun getOrders(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Query("filter[from]") from: String,
        @Query("filter[to]") to: String,
        @Query("filter[status]") status: String,
        @Query("include") included: String,
        @Query("sort") sort: String
    ): Single<OrderDataResponse>

    /**
     * The include query works as it does in getOrders: an empty string is still sent as an empty
     * parameter.
     */
    @GET("orders/{orderId}")
    fun getOrderDetails(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Path("orderId") orderId: String,
        @Query("include") included: String
    ): Single<OrderDetailResponse>

    /**
     * Each call POSTs one new status entry to the order's statuses collection.
     */
    @POST("orders/{orderId}/statuses")
    fun postUpdateStatus(
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Header("Accept-Language") language: String,
        @Path("orderId") orderId: String,
        @Body requestBody: RequestBody
    ): Single<BaseResponse>

    /**
     * Sends only the Solo-Concept header: no token and no language.
     */
    @GET("concepts/{conceptId}")
    fun getConcept(
        @Header("Solo-Concept") concept: String,
        @Path("conceptId") conceptId: String
    ): Single<ConceptDataResponse>

    @GET
    fun getTranslationsURL(@Url url: String): Single<ResponseBody>

    /**
     * Sends the same method, path and arguments as patchCustomerAddress; only the body that
     * callers build tells the two apart.
     */
    @PATCH("customers/{customerId}/addresses/{addressId}")
    fun postCustomerLocation(
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Header("Accept-Language") language: String,
        @Path("customerId") customerId: String,
        @Path("addressId") addressId: String,
        @Body requestBody: RequestBody
    ): Single<BaseResponse>

    @PATCH("customers/{customerId}/addresses/{addressId}")
    fun patchCustomerAddress(
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Header("Accept-Language") language: String,
        @Path("customerId") customerId: String,
        @Path("addressId") addressId: String,
        @Body requestBody: RequestBody
    ): Single<BaseResponse>

}
