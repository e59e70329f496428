/*
 * Lists the flat attribute set of an order as Gson reads it, with customer, location, driver,
 * timing, money and status fields; SerializedName maps the hyphenated keys driver-id, driver-name
 * and current-status onto camelCase properties.
 */
package com.midenix.driver_android.drivernew.domain.models.order

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists, and currentStatus alone
 * defaults to null. Money fields are Float except vatAmount, a String defaulting to "0". Defaults
 * only fill omitted arguments, and since every type is nullable an explicit null is still
 * accepted.
 */
class OrderAblyAttributes constructor(
    val id: String? = "",
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val displayId: String? = "",
    val tracking: String? = "",
    val finishedAt: String? = "",
    val reference: String? = "",
    val code: String? = "",
    val source: String? = "",
    val type: String? = "",
    val customerId: Int? = 0,
    val customerName: String? = "",
    val customerLat: String? = "",
    val customerLng: String? = "",
    val customerAddressId: Int? = 0,
    val locationId: Int? = 0,
    val locationName: String? = "",
    val tableLabel: String? = "",
    @SerializedName("driver-id")
    val driverId: Int? = 0,
    @SerializedName("driver-name")
    val driverName: String? = "",
    val promisedTime: String? = "",
    val scheduledTime: String? = "",
    val subtotal: Float? = 0F,
    val deliveryCharge: Float? = 0F,
    val discount: Float? = 0F,
    val total: Float? = 0F,
    val vatAmount: String? = "0",
    val currencyCode: String? = "",
    val couponCode: String? = "",
    val paymentMethod: String? = "",
    val vatRate: Float? = 0F,
    val notes: String? ="",
    val mobile: String? = "",
    val itemCount: Int? = 0,
    val favorite: Boolean? = false,
    val loyaltyPointsRedeemed: Float? = 0F,
    val loyaltyPointsEarned: Float? = 0F,
    val canCancel: Boolean? = false,
    val canCancelBeforeUTC: String? = "",
    val isFavouritable: Boolean? = false,
    val isReorderable: Boolean? = false,
    @SerializedName("current-status")
    val currentStatus: CurrentStatus?= null,
    val vatType: String? = ""
)
