/*
 * Looks up a string by key, given a default value.
 */
package com.midenix.driver_android.drivernew.base

interface OnTransListener {
    fun getTrans(key: String, default: String): String
}
