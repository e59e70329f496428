/*
 * Wraps a device payload in a data field that may be null.
 */
package com.midenix.driver_android.drivernew.network.features.user.response

import com.midenix.driver_android.drivernew.network.features.user.models.DeviceDTO

class DeviceDataResponse(
    val data: DeviceDTO? = null
)
