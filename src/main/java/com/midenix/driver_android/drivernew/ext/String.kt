/*
 * Helpers that map language codes, digits, status and VAT strings, and build UTC timestamp strings
 * for a date range. getTodaysMinDate and getTodaysMaxDate span from this time yesterday to one
 * hour from now. Both pass through dateToUTC and format as "yyyy-MM-dd HH:mm:ss", and any
 * exception yields an empty string.
 */
package com.midenix.driver_android.drivernew.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * "ar" gives "ar-sa"; any other value, including "en", gives "en-us".
 */
fun String.properLanguage(): String = if (this == "ar") "ar-sa" else "en-us"
/**
 * Returns the opposite of properLanguage, so "ar" gives "en-us".
 */
fun String.properLanguageSave(): String = if (this == "ar") "en-us" else "ar-sa"

// Converts Western digits to Arabic-Indic digits unless the language is English
fun tN(value: String, language: String): String {
    if (language == "en") return value
    // Any language except exactly "en" is converted, for example "2024" becomes "٢٠٢٤".
    return value.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤")
        .replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩")
        .replace("0", "٠")
}

// Converts Arabic-Indic digits back to Western digits
fun rn(value: String): String = value.replace("١", "1").replace("٢", "2").replace("٣", "3")
    .replace("٤", "4").replace("٥", "5").replace("٦", "6").replace("٧", "7")
    .replace("٨", "8").replace("٩", "9").replace("٠", "0")


/**
 * Swaps the code: "ar" gives "en", anything else gives "ar".
 */
fun String.toSaveLanguage() = if (this == "ar") "en" else "ar"
fun String.bearerToken() = "Bearer $this"

/**
 * The match ignores case under Locale.US, so "Active" gives 1; any other text, including empty,
 * gives 0.
 */
fun String.toStatusInt(): Int = if (this.toLowerCase(Locale.US) == "active") 1 else 0

// Shifts the date by the default time zone's offset to get UTC wall time
fun dateToUTC(date: Date): Date {
    // The offset is taken at that instant, so daylight saving is included; with a +3 hour offset,
    // 15:00 local becomes 12:00.
    return Date(date.time - Calendar.getInstance().timeZone.getOffset(date.time))
}

fun dateYesterday(): Calendar {
    val date = Calendar.getInstance().time
    val calendar = Calendar.getInstance()
    calendar.time = date
    // The result keeps the current time of day, one day earlier.
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    return calendar
}

fun getTodaysMaxDate(): String {
    return try {
        val calendar = Calendar.getInstance()
        // The upper bound lies one hour ahead of now.
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        dateFormat.format(dateToUTC(calendar.time))
    } catch (e: Exception) {
        ""
    }
}

fun getTodaysMinDate(): String {
    return try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        dateFormat.format(dateToUTC(dateYesterday().time))
    } catch (e: Exception) {
        ""
    }
}


fun processVatType(vatType: String?): String {
    // Matching is exact and case-sensitive; null or any other value gives "0".
    return if (vatType == "inclusive") {
        "1"
    } else if (vatType == "exclusive") {
        "2"
    } else {
        "0"
    }
}
