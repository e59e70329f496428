package com.midenix.driver_android.drivernew.domain.models.order

/**
 * JSON:API relationships of an included resource: an order item links its modifiers as
 * {"modifiers":{"data":[{"type":..,"id":..}]}}.
 */
class IncludeRelationships(
    val modifiers: Relationship? = null
) {
    class Relationship(
        val data: List<ModifierData>? = null
    )
}
