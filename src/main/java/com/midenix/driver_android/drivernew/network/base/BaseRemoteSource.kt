/*
 * Gives remote sources one helper that wraps a JSON string as an OkHttp request body for the API
 * calls.
 */
package com.midenix.driver_android.drivernew.network.base

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseRemoteSource {
    fun getJsonRequestBody(jsonString: String): RequestBody {
        return jsonString.toRequestBody("application/json".toMediaTypeOrNull())
    }
}
