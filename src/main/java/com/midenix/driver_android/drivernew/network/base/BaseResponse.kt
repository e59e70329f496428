/*
 * Base for response models: Gson maps the JSON "error" array to errors, which defaults to an empty
 * list.
 */
package com.midenix.driver_android.drivernew.network.base

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.core.Error

open class BaseResponse(
    @SerializedName("error") val errors: List<Error> = listOf()
)
