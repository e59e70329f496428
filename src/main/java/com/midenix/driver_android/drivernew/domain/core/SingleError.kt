package com.midenix.driver_android.drivernew.domain.core

/**
 * The single-object error shape, {"error":{"detail":...}}, that ErrorHandler tries after Errors.
 */
class SingleError(
    val error: Error? = null
)
