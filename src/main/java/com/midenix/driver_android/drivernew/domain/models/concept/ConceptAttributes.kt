/*
 * Carries a concept's label, country, currency, delivery charge, VAT and driver location settings,
 * each optional with a default.
 */
package com.midenix.driver_android.drivernew.domain.models.concept

/**
 * When built in Kotlin without translations, each translation copies the given code or symbol into
 * both language fields, so currencyCode "USD" yields "USD" twice.
 */
class ConceptAttributes(
    val label: String? = "",
    val country: String? = "",
    val currencySymbol: String? = "",
    val currencyCode: String? = "",
    val defaultDeliveryCharge: Float? = 0f,
    val vatRate: Float? = 0f,
    val vatType: String? = "",
    val defaultDriverLocationTTL: Int? = 20,
    val currencyFormat: String? = "",
    val currencyCodeTranslations: CurrencyTranslation? = CurrencyTranslation(currencyCode,currencyCode),
    val currencySymbolTranslations:CurrencyTranslation? = CurrencyTranslation(currencySymbol,currencySymbol)
)
