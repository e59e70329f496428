/*
 * Carries a device type and id from the network layer and converts them into a domain Device,
 * turning nulls into empty strings.
 */
package com.midenix.driver_android.drivernew.network.features.user.models

import com.midenix.driver_android.drivernew.domain.models.user.Device

class DeviceDTO(
    val type: String? = "",
    val id: String? = ""
) {
    companion object {
        fun toDomain(deviceDTO: DeviceDTO): Device {
            return Device(
                deviceDTO.type ?: "",
                deviceDTO.id ?: ""
            )
        }
    }
}
