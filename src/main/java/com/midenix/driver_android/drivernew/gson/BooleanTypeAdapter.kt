/*
 * Gson hands each value registered to this adapter to deserialize, which branches on the kind of
 * JSON primitive.
 */
package com.midenix.driver_android.drivernew.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a boolean given as true/false, "true"/"false" or a number (non-zero is true).
 */
class BooleanTypeAdapter : JsonDeserializer<Boolean> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
        val value = json.asJsonPrimitive
        return when {
            value.isBoolean -> value.asBoolean
            // asInt truncates, so 0.5 becomes 0 and reads as false, while 2 reads as true.
            value.isNumber -> value.asInt != 0
            else -> value.asString.equals("true", ignoreCase = true) || value.asString == "1"
        }
    }
}
