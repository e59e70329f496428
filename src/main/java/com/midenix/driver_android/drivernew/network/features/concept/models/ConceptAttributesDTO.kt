package com.midenix.driver_android.drivernew.network.features.concept.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.models.concept.ConceptAttributes
import com.midenix.driver_android.drivernew.domain.models.concept.CurrencyTranslation

class ConceptAttributesDTO(
    val label: String? = "",
    val country: String? = "",
    @SerializedName("currency-symbol")
    val currencySymbol: String? = "",
    @SerializedName("currency-code")
    val currencyCode: String? = "",
    @SerializedName("currency-code-translations")
    val currencyCodeTranslations: Any? ,
    @SerializedName("currency-symbol-translations")
    val currencySymbolTranslations: Any? ,
    @SerializedName("default-delivery-charge")
    val defaultDeliveryCharge: Float? = 0.0f,
    @SerializedName("vat-rate")
    val vatRate: Float? = 0.0f,
    @SerializedName("vat-type")
    val vatType: String? = "",
    @SerializedName("default-driver-location-ttl")
    val defaultDriverLocationTTL: Int? = 20,
    @SerializedName("currency-format")
    val currencyFormat: String? = ""

) {
    companion object {
        fun toDomain(conceptAttributesDTO: ConceptAttributesDTO): ConceptAttributes {
            // This is the fallback for absent or unparsable translations: with currencySymbol "$"
            // both slots hold "$", and with a null symbol both hold "".
            var currencySymbolTranslations = CurrencyTranslation(conceptAttributesDTO.currencySymbol?:"",conceptAttributesDTO.currencySymbol?:"")
            var currencyCodeTranslations = CurrencyTranslation(conceptAttributesDTO.currencyCode?:"",conceptAttributesDTO.currencyCode?:"")
            // One try block covers both parses, so if the symbol translation throws, the code
            // translation is never attempted and keeps its fallback.
            try{
                // An empty translations value arrives as "[]"; anything else is parsed as a translation object
                if(conceptAttributesDTO.currencySymbolTranslations.toString() != "[]") {
                    currencySymbolTranslations = Gson().fromJson(
                        conceptAttributesDTO.currencySymbolTranslations.toString(),
                        CurrencyTranslation::class.java
                    )
                    // Rebuilds the parsed value through the CurrencyTranslation constructor from
                    // its two fields; the code-translation branch below does the same.
                    currencySymbolTranslations = CurrencyTranslation(
                        currencySymbolTranslations.arSa,
                        currencySymbolTranslations.enUs
                    )
                }
                if(conceptAttributesDTO.currencyCodeTranslations.toString() != "[]") {
                    currencyCodeTranslations = Gson().fromJson(
                        conceptAttributesDTO.currencyCodeTranslations.toString(),
                        CurrencyTranslation::class.java
                    )
                    currencyCodeTranslations = CurrencyTranslation(
                        currencyCodeTranslations.arSa,
                        currencyCodeTranslations.enUs
                    )
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            // Only label, country, currencySymbol and currencyCode default to empty strings; the
            // charge, VAT, TTL and format values pass through and may be null.
            return ConceptAttributes(
                label = conceptAttributesDTO.label ?: "",
                country = conceptAttributesDTO.country ?: "",
                currencySymbol = conceptAttributesDTO.currencySymbol ?: "",
                currencyCode = conceptAttributesDTO.currencyCode ?: "",
                defaultDeliveryCharge = conceptAttributesDTO.defaultDeliveryCharge,
                vatRate = conceptAttributesDTO.vatRate,
                vatType = conceptAttributesDTO.vatType,
                defaultDriverLocationTTL = conceptAttributesDTO.defaultDriverLocationTTL,
                currencyFormat = conceptAttributesDTO.currencyFormat,
                currencyCodeTranslations = currencyCodeTranslations,
                currencySymbolTranslations = currencySymbolTranslations
            )
        }
    }
}
