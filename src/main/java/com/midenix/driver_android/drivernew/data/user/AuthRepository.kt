/*
 * Contract for the driver's account operations: login, employee status updates, device
 * registration and language, and posting driver and customer locations. Each call returns a Single
 * of Result, and coordinates travel as strings.
 */
package com.midenix.driver_android.drivernew.data.user

import android.location.Address
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.user.Device
import com.midenix.driver_android.drivernew.domain.models.user.User
import io.reactivex.Single

interface AuthRepository {

    fun login(username: String, password: String): Single<Result<User>>

    /**
     * token is the caller's bearer token, sent as the Authorization header.
     */
    fun updateEmployee(concept: String, employeeId: String, status: String,
                       token: String): Single<Result<User>>

    fun registerDevice(firebaseToken: String, employeeId: String,
                       deviceId: String): Single<Result<Device>>

    fun unregisterDevice(deviceId: String): Single<Result<Unit>>

    fun patchLanguage(deviceId: String, language: String): Single<Result<Device>>

    fun postEmployeeLocation(lat: String, lng: String): Single<Result<Unit>>

    /**
     * Unlike postEmployeeLocation, longitude comes before latitude here. Both are String, so
     * swapped arguments still compile.
     */
    fun postCustomerLocation(customerId: String, address: Address, lng: String, lat: String,
                             telephone: String, addressId: String): Single<Result<Unit>>
}
