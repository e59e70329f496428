/*
 * Wraps a concept payload in a data field that may be null.
 */
package com.midenix.driver_android.drivernew.network.features.concept.response

import com.midenix.driver_android.drivernew.network.features.concept.models.ConceptDTO

class ConceptDataResponse(
    val data: ConceptDTO? = null
)
