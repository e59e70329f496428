/*
 * Error body shape holding a list of Error entries, parsed by ErrorHandler.
 */
package com.midenix.driver_android.drivernew.domain.core

data class Errors(
    val error: List<Error> = emptyList()
)
