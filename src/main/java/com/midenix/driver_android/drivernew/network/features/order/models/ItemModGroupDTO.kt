/*
 * Maps a nested modifier group into the domain ItemModGroup.
 */
package com.midenix.driver_android.drivernew.network.features.order.models

import com.midenix.driver_android.drivernew.domain.models.item.ItemModGroup

class ItemModGroupDTO(
    val id: Int? = 0,
    val code: String? = "sizes",
    val name: String? = ""
    ) {
    companion object {
        fun toDomain(
            itemModGroupDTO: ItemModGroupDTO,
        ): ItemModGroup {
            // code falls back to "sizes" in two ways: the constructor default covers a key absent
            // from the JSON, and ?: covers an explicit null. id passes through and may be null.
            return ItemModGroup(
                id = itemModGroupDTO.id ,
                code = itemModGroupDTO.code ?: "sizes",
                name = itemModGroupDTO.name ?: ""
            )
        }
    }
}
