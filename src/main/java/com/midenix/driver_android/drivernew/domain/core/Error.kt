/*
 * Error value carried by Result; ErrorHandler fills only detail.
 */
package com.midenix.driver_android.drivernew.domain.core

data class Error(
    val detail: String = "",
    val code: Int? = null,
    val status: Int? = null
)
