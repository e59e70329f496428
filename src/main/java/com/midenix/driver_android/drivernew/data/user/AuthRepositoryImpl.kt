/*
 * Sends authentication, device, employee-location and customer-address requests to the remote auth
 * source, filling in values kept in local storage. Most methods first read the stored session and
 * then the stored language, chaining the reads so that the remote call starts only after both
 * succeed. The first concept key and the bearer-wrapped token come from the session, and the
 * language is normalised with properLanguage().
 */
package com.midenix.driver_android.drivernew.data.user

import android.location.Address
import com.midenix.driver_android.drivernew.ext.bearerToken
import com.midenix.driver_android.drivernew.ext.properLanguage
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.network.remote.user.AuthRemoteSource
import javax.inject.Inject

/**
 * Depends on the session holding a user with attributes and at least one concept; otherwise the
 * non-null assertions or the index access throw inside the chain.
 */
class AuthRepositoryImpl @Inject constructor(private val userRemoteSource: AuthRemoteSource,
                                             private val usersLocalSource: UsersLocalSource) :
        AuthRepository {

    /**
     * The session read must succeed before the language is read, but the session value is not
     * passed to the login call.
     */
    override fun login(username: String, password: String) = usersLocalSource.getSession().flatMap { _ ->
        usersLocalSource.getLanguage().flatMap { language ->
            userRemoteSource.login(username, password, language.properLanguage())
        }
    }

    /**
     * The token comes from the caller, not the session, already wrapped as a bearer token.
     */
    override fun updateEmployee(concept: String, employeeId: String, status: String, token: String) = usersLocalSource.getLanguage().flatMap { language ->
        userRemoteSource.updateEmployee(token, concept, employeeId, status, language.properLanguage())
    }

    /**
     * Builds the request from the session's first concept key and its token wrapped with
     * bearerToken(), together with the caller's Firebase token and IDs.
     */
    override fun registerDevice(firebaseToken: String, employeeId: String, deviceId: String) = usersLocalSource.getSession().flatMap { session ->
        usersLocalSource.getLanguage().flatMap { language ->
            userRemoteSource.registerDevice(firebaseToken, employeeId, deviceId, session.user?.attributes!!.concepts[0]
                    .key, session.user?.attributes!!.token.bearerToken(), language.properLanguage())
        }
    }

    /**
     * Takes the concept and token from the session in the same way as registerDevice.
     */
    override fun unregisterDevice(deviceId: String) = usersLocalSource.getSession().flatMap { session ->
        usersLocalSource.getLanguage().flatMap { language ->
            userRemoteSource.unregisterDevice(deviceId, session.user?.attributes!!.concepts[0].key, session.user
                    ?.attributes!!.token.bearerToken(), language.properLanguage())
        }
    }

    // The language is passed through as given, without the stored-language lookup.
    override fun patchLanguage(deviceId: String, language: String) = usersLocalSource.getSession().flatMap { session ->
        userRemoteSource.patchLanguage(deviceId, session.user?.attributes!!.concepts[0]
                .key, session.user?.attributes!!.token.bearerToken(), language)
    }

    /**
     * The employee ID is the session user's ID converted with toString(), so a null ID becomes the
     * text "null".
     */
    override fun postEmployeeLocation(lat: String, lng: String) = usersLocalSource.getSession().flatMap { session ->
        usersLocalSource.getLanguage().flatMap { language ->
            userRemoteSource.postEmployeeLocation(session.user?.attributes!!.token.bearerToken(),
                    session.user?.attributes!!.concepts[0]
                            .key,
                    session.user?.id.toString(), language.properLanguage(),
                    lat, lng)
        }
    }


    /**
     * The longitude comes before the latitude here, and they are passed to patchCustomerAddress in
     * that same order.
     */
    override fun postCustomerLocation(customerId: String, address: Address, lng: String, lat: String, telephone: String, addressId: String) = usersLocalSource.getSession().flatMap { session ->
        usersLocalSource.getLanguage().flatMap { language ->
            userRemoteSource.patchCustomerAddress(session.user?.attributes!!.token.bearerToken(),
                    session.user?.attributes!!.concepts[0].key, customerId,
                    language.properLanguage(), address, lng, lat, telephone, addressId)
        }
    }

}
