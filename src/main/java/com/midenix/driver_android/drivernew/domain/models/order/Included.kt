/*
 * Models one included record as a type, an id, attributes and relationships, where the last two
 * are required and non-null.
 */
package com.midenix.driver_android.drivernew.domain.models.order

class Included constructor(
    val type: String? = "",
    val id: String? = "",
    val attributes: IncludedAttributes,
    val relationships: IncludeRelationships

)
