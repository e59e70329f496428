package com.midenix.driver_android.drivernew.network.features.order.models

import com.midenix.driver_android.drivernew.domain.models.order.IncludeRelationships
import com.midenix.driver_android.drivernew.domain.models.order.Included

class IncludedDTO(
    val type: String? = "",
    val id: String? = "",
    val attributes: IncludedAttributesDTO,
    val relationships: IncludeRelationships? = null

    ) {
    companion object {
        fun toDomain(
            includedDTO: IncludedDTO,
        ): Included {
            // relationships is read straight into the domain IncludeRelationships type. A null or
            // absent value becomes an empty IncludeRelationships(), and a null type or id becomes
            // an empty string.
            return Included(
                type = includedDTO.type ?: "",
                id = includedDTO.id ?: "",
                attributes = IncludedAttributesDTO.toDomain(includedDTO.attributes),
                relationships = includedDTO.relationships ?: IncludeRelationships(),
            )
        }
    }
}
