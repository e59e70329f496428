/*
 * Holds one text in two languages, which Gson reads from the keys ar-sa and en-us.
 */
package com.midenix.driver_android.drivernew.domain.models.concept

import com.google.gson.annotations.SerializedName

class CurrencyTranslation(
    @SerializedName("ar-sa")
    val arSa: String? = "",
    @SerializedName("en-us")
    val enUs: String? = ""
)
