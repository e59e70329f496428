package com.midenix.driver_android.drivernew.domain.models.order

import com.google.gson.annotations.SerializedName

/**
 * Also parsed straight from realtime order updates, hence the kebab-case key.
 */
class CurrentStatus(
    val sequence: Int?,
    val code: String,
    val type: String,
    val description: String,
    @SerializedName("changed-at")
    val changedAt: String
)
