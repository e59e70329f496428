package com.midenix.driver_android.drivernew.network.features.user.models

import com.midenix.driver_android.drivernew.domain.models.user.User

class UserDTO(
    val type: String? = "",
    val id: String? = "",
    val attributes: UserAttributesDTO
) {
    companion object {
        /**
         * A missing type or id becomes an empty string. Attributes are converted with the same
         * null fallbacks.
         */
        fun toDomain(user: UserDTO): User {
            return User(
                user.type ?: "",
                user.id ?: "",
                UserAttributesDTO.toDomain(user.attributes)
            )
        }
    }
}
