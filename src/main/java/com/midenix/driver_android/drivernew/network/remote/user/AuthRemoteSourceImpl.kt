package com.midenix.driver_android.drivernew.network.remote.user

import android.location.Address
import com.google.gson.JsonObject
import com.midenix.driver_android.drivernew.domain.core.Error
import com.midenix.driver_android.drivernew.domain.core.ErrorHandler
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.user.Device
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.network.api.ApiServices
import com.midenix.driver_android.drivernew.network.base.BaseRemoteSource
import com.midenix.driver_android.drivernew.network.features.user.models.DeviceDTO
import com.midenix.driver_android.drivernew.network.features.user.models.UserDTO
import io.reactivex.Single
import javax.inject.Inject

/**
 * The only state is the injected ApiServices, so no call here depends on another having run first.
 */
class AuthRemoteSourceImpl @Inject constructor(
    private val apiServices: ApiServices
) : BaseRemoteSource(), AuthRemoteSource {

    override fun login(username: String,
                       password: String,
                       language: String): Single<Result<User>> {

        val jsonBody = JsonObject()
        jsonBody.addProperty("username", username)
        jsonBody.addProperty("password", password)
        val json = jsonBody.toString()

        // The same language string goes to the endpoint and to ErrorHandler, so server responses
        // and locally built error messages use the same language.
        return apiServices.login(language, getJsonRequestBody(json))
            .map {
                // A reply with null data is a successful HTTP exchange, not a thrown error, so it
                // never reaches onErrorReturn and must be turned into the try-again error here.
                if (it.data != null) {
                    val user = UserDTO.toDomain(it.data)
                    return@map Result.success(user)
                } else {
                    return@map Result.error<User>(Error(ErrorHandler.tryAgainError(language)))
                }
            }
            .onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }

    override fun updateEmployee(token: String,
                                concept: String,
                                employeeId: String,
                                status: String,
                                language: String): Single<Result<User>> {

        val jsonBody = JsonObject()
        jsonBody.addProperty("status", status)
        val json = jsonBody.toString()

        // Only the status goes in the body; token, concept and employeeId are passed to the
        // endpoint as separate arguments.
        return apiServices.updateEmployee(token, concept, employeeId, getJsonRequestBody(json))
            .map {
                if (it.data != null) {
                    val user = UserDTO.toDomain(it.data)
                    return@map Result.success(user)
                } else {
                    return@map Result.error<User>(Error(ErrorHandler.tryAgainError(language)))
                }
            }
            .onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }

    override fun postEmployeeLocation(token: String,
                                      concept: String,
                                      employeeId: String,
                                      language: String,
                                      lat: String,
                                      lng: String): Single<Result<Unit>> {

        val jsonBody = JsonObject()
        jsonBody.addProperty("lat", lat)
        // The longitude is sent under the key long, the same key patchCustomerAddress uses.
        jsonBody.addProperty("long", lng)
        val json = jsonBody.toString()

        return apiServices.postEmployeeLocation(token, concept, language,
                                                employeeId, getJsonRequestBody(json))
            .map {
                // Success is judged by an empty errors list rather than by data, so a reply with
                // no data and no errors still counts as success.
                return@map if(it.errors.isEmpty()) Result.success(Unit)
                else Result.error(Error(ErrorHandler.tryAgainError(language)))
            }
            .onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }

    override fun patchCustomerAddress(token: String,
                                      concept: String,
                                      customerId: String,
                                      language: String,
                                      address: Address,
                                      lng: String,
                                      lat: String,
                                      telephone: String,
                                      addressId: String): Single<Result<Unit>> {

        val jsonBody = JsonObject()
        // Each Address part is added only when it is non-null. For example, an Address with one
        // line yields line1 and no line2 key, instead of a JSON null.
        address.getAddressLine(0)?.let { jsonBody.addProperty("line1", it) }
        address.getAddressLine(1)?.let { jsonBody.addProperty("line2", it) }
        address.locality?.let { jsonBody.addProperty("city", it) }
        // The state field is filled from subAdminArea, not adminArea.
        address.subAdminArea?.let { jsonBody.addProperty("state", it) }
        address.postalCode?.let { jsonBody.addProperty("post-code", it) }
        address.countryName?.let { jsonBody.addProperty("country", it) }
        // The label is fixed to home whatever the address is, and telephone, lat and long are
        // always sent, even when every Address part above is missing.
        jsonBody.addProperty("label", "home")
        jsonBody.addProperty("telephone", telephone)
        jsonBody.addProperty("lat", lat)
        jsonBody.addProperty("long", lng)

        val json = jsonBody.toString()

        return apiServices.patchCustomerAddress(token, concept, language, customerId,
                                                addressId, getJsonRequestBody(json))
            .map {
                return@map if(it.errors.isEmpty()) Result.success(Unit)
                else Result.error(Error(ErrorHandler.tryAgainError(language)))
            }
            .onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }

    override fun registerDevice(firebaseToken: String,
                                employeeId: String,
                                deviceId: String,
                                concept: String,
                                token: String,
                                language: String): Single<Result<Device>> {

        val jsonBody = JsonObject()
        // The body's token field carries firebaseToken, while the token parameter is the auth
        // token passed to the endpoint separately; swapping the two would send the wrong
        // credential.
        jsonBody.addProperty("type", "employee")
        jsonBody.addProperty("device-id", deviceId)
        jsonBody.addProperty("token", firebaseToken)
        jsonBody.addProperty("user-id", employeeId)
        jsonBody.addProperty("current-language", language)

        val json = jsonBody.toString()

        return apiServices.registerDevice(language, token, concept, getJsonRequestBody(json))
            .map {
                if (it.data != null) {
                    val device = DeviceDTO.toDomain(it.data)
                    return@map Result.success(device)
                } else {
                    return@map Result.error<Device>(Error(ErrorHandler.tryAgainError(language)))
                }
            }
            .onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }

    override fun unregisterDevice(deviceId: String,
                                  concept: String,
                                  token: String,
                                  language: String): Single<Result<Unit>> {

        // Nothing from deleteDevice produces an error Result: its value is wrapped as success, and
        // onErrorReturn turns any failure into Result.success(Unit) too. Callers therefore cannot
        // tell whether the server removed the device.
        return apiServices.deleteDevice(language, token,
                                        concept, deviceId)
            .map {
                return@map Result.success(it)
            }
            .onErrorReturn { Result.success(Unit) }
    }

    override fun patchLanguage(deviceId: String,
                               concept: String,
                               token: String,
                               language: String): Single<Result<Device>> {

        val jsonBody = JsonObject()
        // Only current-language is sent. The new language also selects the language of any error
        // message built for this call.
        jsonBody.addProperty("current-language", language)

        val json = jsonBody.toString()

        return apiServices.patchLanguage(language, token, concept, deviceId, getJsonRequestBody(json))
            .map {
                if (it.data != null) {
                    val device = DeviceDTO.toDomain(it.data)
                    return@map Result.success(device)
                } else {
                    return@map Result.error<Device>(Error(ErrorHandler.tryAgainError(language)))
                }
            }
            .onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }
}
