package com.midenix.driver_android.drivernew.domain.models.user

/**
 * id names the realtime channel; key is sent as the Solo-Concept header.
 */
class UserConcept(
    val id: String,
    val label: String,
    val key: String
)
