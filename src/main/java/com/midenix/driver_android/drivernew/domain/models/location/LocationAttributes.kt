package com.midenix.driver_android.drivernew.domain.models.location

/**
 * Built positionally by OrderAttributesDTO.toLocationAttributes; lat and lng are strings.
 */
class LocationAttributes(
    val createdAt: String?,
    val updatedAt: String?,
    val label: String?,
    val country: String?,
    val name: String?,
    val postalCode: String?,
    val city: String?,
    val state: String?,
    val line1: String?,
    val line2: String?,
    val lat: String?,
    val lng: String?,
    val telephone: String?,
    val instructions: String?,
    val photoUri: String?
)
