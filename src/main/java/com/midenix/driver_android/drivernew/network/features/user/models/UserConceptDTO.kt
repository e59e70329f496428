package com.midenix.driver_android.drivernew.network.features.user.models

import com.midenix.driver_android.drivernew.domain.models.user.UserConcept

class UserConceptDTO(
    val id: String? = "",
    val label: String? = "",
    val key: String? = ""
) {
    companion object {
        /**
         * Keeps order and size: three DTOs give three concepts, and an empty list gives an empty
         * list.
         */
        fun toList(userConceptDTO: List<UserConceptDTO>): List<UserConcept> = userConceptDTO.map { toDomain(it) }

        fun toDomain(userConceptDTO: UserConceptDTO): UserConcept {
            return UserConcept(
                userConceptDTO.id ?: "",
                userConceptDTO.label ?: "",
                userConceptDTO.key ?: ""
            )
        }
    }
}
