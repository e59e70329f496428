package com.midenix.driver_android.drivernew.network.features.concept.models

import com.midenix.driver_android.drivernew.domain.models.concept.Concept

class ConceptDTO(
    val type: String? = "",
    val id: String? = "",
    val attributes: ConceptAttributesDTO
) {
    companion object {
        fun toDomain(user: ConceptDTO): Concept = Concept(
            type= user.type ?: "",
            id= user.id ?: "",
            attributes = ConceptAttributesDTO.toDomain(user.attributes)
        )
    }
}
