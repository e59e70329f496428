/*
 * Holds an order's attribute block as Gson reads it from the API, and turns it into domain models
 * along with the attribute blocks of included location and customer-address records. Gson fills
 * the constructor properties by the JSON key in @SerializedName, or by the property name itself
 * where no annotation is given. The companion functions then copy those values, by position, into
 * OrderAttributes, LocationAttributes or CustomerAddressAttributes. The converters keep no state,
 * and OrderDTO calls them when it unwraps an order and its included records.
 */
package com.midenix.driver_android.drivernew.network.features.order.models

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddressAttributes
import com.midenix.driver_android.drivernew.domain.models.location.LocationAttributes
import com.midenix.driver_android.drivernew.domain.models.order.OrderAttributes

/**
 * Every property is nullable and has a default, so Kotlin also emits a no-argument constructor;
 * Gson uses it, which leaves an absent key at its default, while an explicit JSON null still
 * stores null. Keys mix hyphenated names such as customer-id with camel-case ones such as
 * itemCount, which must appear in the JSON spelled exactly itemCount. Money amounts are Float,
 * except vatAmount, which arrives as a String with default "0".
 */
class OrderAttributesDTO(
    @SerializedName("created-at")
    val createdAt: String? = "",
    @SerializedName("updated-at")
    val updatedAt: String? = "",
    @SerializedName("display-id")
    val displayId: String? = "",
    @SerializedName("tracking")
    val tracking: String? = "",
    @SerializedName("finished-at")
    val finishedAt: String? = "",
    val reference: String? = "",
    val code: String? = "",
    val source: String? = "",
    val type: String? = "",
    @SerializedName("customer-id")
    val customerId: Int? = 0,
    @SerializedName("customer-name")
    val customerName: String? = "",
    @SerializedName("customer-lat")
    val customerLat: String? = "",
    @SerializedName("customer-lng")
    val customerLng: String? = "",
    @SerializedName("customer-address-id")
    val customerAddressId: Int? = 0,
    @SerializedName("location-id")
    val locationId: Int? = 0,
    @SerializedName("location-name")
    val locationName: String? = "",
    @SerializedName("table-label")
    val tableLabel: String? = "",
    @SerializedName("driver-id")
    val driverId: Int? = 0,
    @SerializedName("driver-name")
    val driverName: String? = "",
    @SerializedName("promised-time")
    val promisedTime: String? = "",
    @SerializedName("scheduled-time")
    val scheduledTime: String? = "",
    val subtotal: Float? = 0.0f,
    @SerializedName("delivery-charge")
    val deliveryCharge: Float? = 0.0f,
    @SerializedName("discount")
    val discount: Float? = 0.0f,
    @SerializedName("total")
    val total: Float? = 0.0f,
    @SerializedName("vat-amount")
    val vatAmount: String? = "0",
    @SerializedName("currency-code")
    val currencyCode: String? = "",
    @SerializedName("coupon-code")
    val couponCode: String? = "",
    @SerializedName("payment-method")
    val paymentMethod: String? = "",
    @SerializedName("vat-rate")
    val vatRate: Float? = 0.0f,
    val notes: String? = "",
    val mobile: String? = "",
    val itemCount: Int? = 0,
    val favorite: Boolean? = false,
    @SerializedName("loyalty-points-redeemed")
    val loyaltyPointsRedeemed: Float? = 0.0f,
    @SerializedName("loyalty-points-earned")
    val loyaltyPointsEarned: Float? = 0.0f,
    @SerializedName("can-cancel")
    val canCancel: Boolean? = false,
    @SerializedName("can-cancel-before-utc")
    val canCancelBeforeUTC: String? = "",
    @SerializedName("is-favouritable")
    val isFavouritable: Boolean? = false,
    @SerializedName("is-reorderable")
    val isReorderable: Boolean? = false,
    @SerializedName("current-status")
    val currentStatus: CurrentStatusDTO? = null,
    @SerializedName("vat-type")
    val vatType: String? = ""
) {

    companion object {
        /**
         * Builds OrderAttributes by position, so the argument order must follow that constructor;
         * swapping two adjacent String arguments would still compile. Only the first nine strings
         * and vatType are turned from null into an empty string. The remaining values pass through
         * unchanged, nulls included, so OrderAttributes accepts those nullable types.
         */
        fun toDomain(orderAttributesDTO: OrderAttributesDTO): OrderAttributes {
            return OrderAttributes(
                orderAttributesDTO.createdAt ?: "",
                orderAttributesDTO.updatedAt ?: "",
                orderAttributesDTO.displayId ?: "",
                orderAttributesDTO.tracking ?: "",
                orderAttributesDTO.finishedAt ?: "",
                orderAttributesDTO.reference ?: "",
                orderAttributesDTO.code ?: "",
                orderAttributesDTO.source ?: "",
                orderAttributesDTO.type ?: "",
                orderAttributesDTO.customerId,
                orderAttributesDTO.customerName,
                orderAttributesDTO.customerLat,
                orderAttributesDTO.customerLng,
                orderAttributesDTO.customerAddressId,
                orderAttributesDTO.locationId,
                orderAttributesDTO.locationName,
                orderAttributesDTO.tableLabel,
                orderAttributesDTO.driverId,
                orderAttributesDTO.driverName,
                orderAttributesDTO.promisedTime,
                orderAttributesDTO.scheduledTime,
                orderAttributesDTO.subtotal,
                orderAttributesDTO.deliveryCharge,
                orderAttributesDTO.discount,
                orderAttributesDTO.total,
                orderAttributesDTO.vatAmount,
                orderAttributesDTO.currencyCode,
                orderAttributesDTO.couponCode,
                orderAttributesDTO.paymentMethod,
                orderAttributesDTO.vatRate,
                orderAttributesDTO.notes,
                orderAttributesDTO.mobile,
                orderAttributesDTO.itemCount,
                orderAttributesDTO.favorite,
                orderAttributesDTO.loyaltyPointsRedeemed,
                orderAttributesDTO.loyaltyPointsEarned,
                orderAttributesDTO.canCancel,
                orderAttributesDTO.canCancelBeforeUTC,
                orderAttributesDTO.isFavouritable,
                orderAttributesDTO.isReorderable,
                CurrentStatusDTO.toDomain(orderAttributesDTO.currentStatus ?: CurrentStatusDTO()),
                orderAttributesDTO.vatType ?: ""
            )
        }

        /**
         * Reads an included record's attributes as a location. It copies fifteen fields, and each
         * null becomes an empty string, so LocationAttributes never receives null from here. The
         * input is IncludedAttributesDTO, the attribute shape of included records, not an
         * OrderAttributesDTO.
         */
        fun toLocationAttributes(includedAttributesDTO: IncludedAttributesDTO): LocationAttributes {
            return LocationAttributes(
                includedAttributesDTO.createdAt ?: "",
                includedAttributesDTO.updatedAt ?: "",
                includedAttributesDTO.label ?: "",
                includedAttributesDTO.country ?: "",
                includedAttributesDTO.name ?: "",
                includedAttributesDTO.postalCode ?: "",
                includedAttributesDTO.city ?: "",
                includedAttributesDTO.state ?: "",
                includedAttributesDTO.line1 ?: "",
                includedAttributesDTO.line2 ?: "",
                includedAttributesDTO.lat ?: "",
                includedAttributesDTO.lng ?: "",
                includedAttributesDTO.telephone ?: "",
                includedAttributesDTO.instructions ?: "",
                includedAttributesDTO.photoUri ?: ""
            )
        }

        /**
         * Copies the same fifteen fields, in the same order, as toLocationAttributes and appends
         * apartmentNumber and buildingName, again with empty-string fallbacks. A field added to
         * one of the two functions should be checked against the other, so both stay aligned with
         * their constructors.
         */
        fun toCustomerAddressAttributes(includedAttributesDTO: IncludedAttributesDTO): CustomerAddressAttributes {
            return CustomerAddressAttributes(
                includedAttributesDTO.createdAt ?: "",
                includedAttributesDTO.updatedAt ?: "",
                includedAttributesDTO.label ?: "",
                includedAttributesDTO.country ?: "",
                includedAttributesDTO.name ?: "",
                includedAttributesDTO.postalCode ?: "",
                includedAttributesDTO.city ?: "",
                includedAttributesDTO.state ?: "",
                includedAttributesDTO.line1 ?: "",
                includedAttributesDTO.line2 ?: "",
                includedAttributesDTO.lat ?: "",
                includedAttributesDTO.lng ?: "",
                includedAttributesDTO.telephone ?: "",
                includedAttributesDTO.instructions ?: "",
                includedAttributesDTO.photoUri ?: "",
                includedAttributesDTO.apartmentNumber ?: "",
                includedAttributesDTO.buildingName ?: ""
            )
        }
    }

}
