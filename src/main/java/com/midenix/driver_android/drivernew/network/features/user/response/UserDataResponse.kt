/*
 * Wraps a user payload in a data field that may be null.
 */
package com.midenix.driver_android.drivernew.network.features.user.response

import com.midenix.driver_android.drivernew.network.features.user.models.UserDTO

class UserDataResponse(
    val data: UserDTO? = null
)
