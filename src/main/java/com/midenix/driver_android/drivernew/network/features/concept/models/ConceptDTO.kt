package com.midenix.driver_android.drivernew.network.features.concept.models

import com.midenix.driver_android.drivernew.domain.models.concept.Concept

class ConceptDTO(
    val type: String? = "",
    val id: String? = "",
    val attributes: ConceptAttributesDTO
) {
    companion object {
        fun toDomain(conceptDTO: ConceptDTO): Concept = Concept(
            type= conceptDTO.type ?: "",
            id= conceptDTO.id ?: "",
            attributes = ConceptAttributesDTO.toDomain(conceptDTO.attributes)
        )
    }
}
