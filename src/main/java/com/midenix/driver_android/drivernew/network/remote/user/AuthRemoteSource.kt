/*
 * Contract for the account calls: login, employee status and location updates, customer address
 * changes, and registering, unregistering or changing the language of a device. Every call except
 * login carries the session token and the concept. login and updateEmployee yield a User,
 * registerDevice and patchLanguage yield a Device, and the rest only report success. The
 * coordinate order differs: postEmployeeLocation takes lat then lng, while patchCustomerAddress
 * takes lng then lat.
 */
package com.midenix.driver_android.drivernew.network.remote.user

import android.location.Address
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.user.Device
import com.midenix.driver_android.drivernew.domain.models.user.User
import io.reactivex.Single

interface AuthRemoteSource {

    fun login(username: String, password: String, language: String): Single<Result<User>>

    fun updateEmployee(token: String, concept: String, employeeId: String, status: String,
                       language: String): Single<Result<User>>

    fun postEmployeeLocation(token: String, concept: String, employeeId: String, language: String,
                             lat: String, lng: String): Single<Result<Unit>>

    fun patchCustomerAddress(token: String, concept: String, customerId: String, language: String,
                             address: Address, lng: String, lat: String, telephone: String,
                             addressId: String): Single<Result<Unit>>

    fun registerDevice(firebaseToken: String, employeeId: String, deviceId: String, concept: String,
                       token: String, language: String): Single<Result<Device>>

    fun unregisterDevice(deviceId: String, concept: String, token: String,
                         language: String): Single<Result<Unit>>

    fun patchLanguage(deviceId: String, concept: String, token: String,
                      language: String): Single<Result<Device>>
}
