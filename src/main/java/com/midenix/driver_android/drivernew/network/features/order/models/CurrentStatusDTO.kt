/*
 * Maps an order's current status into the domain CurrentStatus.
 */
package com.midenix.driver_android.drivernew.network.features.order.models

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.models.order.CurrentStatus

class CurrentStatusDTO(
    val sequence: Int? = 0,
    val code: String? = "",
    val type: String? = "",
    val description: String? = "",
    @SerializedName("changed-at")
    val changedAt: String? = ""
) {
    companion object {
        fun toDomain(currentStatusDTO: CurrentStatusDTO): CurrentStatus {
            // Null text fields become empty strings, while sequence passes through and may be
            // null. Every parameter has a default, so an absent key keeps 0 or "", but an explicit
            // JSON null arrives here as null.
            return CurrentStatus(
                sequence = currentStatusDTO.sequence,
                code = currentStatusDTO.code ?: "",
                type = currentStatusDTO.type ?: "",
                description = currentStatusDTO.description ?: "",
                changedAt = currentStatusDTO.changedAt ?: ""
            )
        }
    }
}
