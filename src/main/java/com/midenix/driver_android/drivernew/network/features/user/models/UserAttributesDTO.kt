/*
 * Describes a user's attributes as sent in the network payload and converts them into the domain
 * UserAttributes. Gson reads the hyphenated JSON keys through SerializedName. Conversion copies
 * each field in turn and hands the concept list to UserConceptDTO.toList.
 */
package com.midenix.driver_android.drivernew.network.features.user.models

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.models.user.UserAttributes

/**
 * During conversion each nullable field falls back to an empty string or an empty list.
 * ordersCount and isDriverAppActive are non-null, have no fallback and are passed through
 * unchanged.
 */
class UserAttributesDTO(
    @SerializedName("created-at") val createdAt: String? = "",
    @SerializedName("updated-at") val updatedAt: String? = "",
    val name: String? = "",
    val status: String? = "",
    val token: String? = "",
    val username: String? = "",
    val concepts: List<UserConceptDTO>? = listOf(),
    @SerializedName("employee-id") val employeeId: String? = "",
    @SerializedName("first-name") val firstName: String? = "",
    @SerializedName("last-name") val lastName: String? = "",
    val email: String? = "",
    val mobile: String? = "",
    @SerializedName("orders-count") val ordersCount: Int,
    val roles: List<String>? = listOf(),
    @SerializedName("is-driver-app-active") val isDriverAppActive: Boolean
) {
    companion object {
        /**
         * A null concepts list becomes an empty list before mapping, so toList always receives a
         * list. An empty list yields an empty result.
         */
        fun toDomain(userAttributesDTO: UserAttributesDTO): UserAttributes {
            return UserAttributes(
                createdAt = userAttributesDTO.createdAt ?: "",
                updatedAt = userAttributesDTO.updatedAt ?: "",
                name = userAttributesDTO.name ?: "",
                status = userAttributesDTO.status ?: "",
                token = userAttributesDTO.token ?: "",
                username = userAttributesDTO.username ?: "",
                concepts = UserConceptDTO.toList(userAttributesDTO.concepts ?: listOf()),
                employeeId = userAttributesDTO.employeeId ?: "",
                firstName = userAttributesDTO.firstName ?: "",
                lastName = userAttributesDTO.lastName ?: "",
                email = userAttributesDTO.email ?: "",
                mobile = userAttributesDTO.mobile ?: "",
                ordersCount = userAttributesDTO.ordersCount,
                roles = userAttributesDTO.roles ?: listOf(),
                isDriverAppActive = userAttributesDTO.isDriverAppActive
            )
        }
    }
}
