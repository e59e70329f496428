package com.midenix.driver_android.drivernew.network.features.order.models

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.models.order.IncludedAttributes

class IncludedAttributesDTO(
    @SerializedName("created-at")
    val createdAt: String? = "",
    @SerializedName("updated-at")
    val updatedAt: String? = "",
    val label: String? = "",
    val name: String? = "",
    val country: String? = "",
    @SerializedName("postal-code")
    val postalCode: String? = "",
    val city: String? = "",
    val state: String? = "",
    val line1: String? = "",
    val line2: String? = "",
    val lat: String? = "",
    @SerializedName("long")
    val lng: String? = "",
    val telephone: String? = "",
    val instructions: String? = "",
    @SerializedName("photo-uri")
    val photoUri: String? = "",
    val quantity: Int? = 0,
    val price: Float? = 0.0F,
    @SerializedName("modifier-id")
    val modifierId: Int? = 0,
    @SerializedName("current-price")
    val currentPrice: Float? = 0.0F,
    @SerializedName("modifier-group")
    val modifierGroup: ItemModGroupDTO? = null,
    @SerializedName("building-name")
    val buildingName: String? = "",
    @SerializedName("apartment-number")
    val apartmentNumber: String? = "",

    ) {
    companion object {
        /**
         * For example, a block with line1 "Main St" and quantity null maps to line1 "Main St" and
         * quantity null. Every text field that is missing or null becomes "".
         */
        fun toDomain(
            includedAttributesDTO: IncludedAttributesDTO,
        ): IncludedAttributes {
            // modifierGroup is never null in the result. A missing group maps through
            // ItemModGroupDTO(), which yields code "sizes" and an empty name. apartment-number
            // lands in apartmentNumber. quantity, price, modifierId and currentPrice pass through and
            // may be null.
            return IncludedAttributes(
                createdAt = includedAttributesDTO.createdAt ?: "",
                updatedAt = includedAttributesDTO.updatedAt ?: "",
                label = includedAttributesDTO.label ?: "",
                name = includedAttributesDTO.name ?: "",
                country = includedAttributesDTO.country ?: "",
                postalCode = includedAttributesDTO.postalCode ?: "",
                city = includedAttributesDTO.city ?: "",
                state = includedAttributesDTO.state ?: "",
                line1 = includedAttributesDTO.line1 ?: "",
                line2 = includedAttributesDTO.line2 ?: "",
                lat = includedAttributesDTO.lat ?: "",
                lng = includedAttributesDTO.lng ?: "",
                telephone = includedAttributesDTO.telephone ?: "",
                instructions = includedAttributesDTO.instructions ?: "",
                photoUri = includedAttributesDTO.photoUri ?: "",
                quantity = includedAttributesDTO.quantity,
                price = includedAttributesDTO.price,
                modifierId = includedAttributesDTO.modifierId,
                currentPrice = includedAttributesDTO.currentPrice,
                modifierGroup = ItemModGroupDTO.toDomain(includedAttributesDTO.modifierGroup ?: ItemModGroupDTO()),
                buildingName = includedAttributesDTO.buildingName ?: "",
                apartmentNumber = includedAttributesDTO.apartmentNumber ?: ""
            )
        }
    }
}
