/*
 * Binding adapters that turn order, user, item, price and time values into the text, colour and
 * background of a TextView. Most adapters do nothing when their main argument is null, so the view
 * keeps whatever it showed before. Some adapters reuse others as plain calls: colorViaUser goes
 * through colorViaStatus, and the item, modifier and string price adapters all go through
 * priceDisplay. Language arguments usually default to "en" before being passed to tN.
 */
@file:JvmName("TextviewKt")

package com.midenix.driver_android.drivernew.ext

import android.text.Html
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddressAttributes
import com.midenix.driver_android.drivernew.domain.models.item.Item
import com.midenix.driver_android.drivernew.domain.models.item.ModifierItem
import com.midenix.driver_android.drivernew.domain.models.order.CurrentStatus
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.order.Order
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.javadoc.ConceptSetting

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The pattern has no zone field, so text parsed or formatted with it uses the device's default
 * time zone.
 */
val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
/**
 * Twelve-hour clock with a dot separator and an AM/PM marker, for example "03.05 PM" under
 * Locale.US.
 */
val DATE_FORMAT_TIME = SimpleDateFormat("hh.mm aa", Locale.US)
val DATE_FORMAT_TIME_PROPER = SimpleDateFormat("hh.mm aa, MMM dd", Locale.US)

/**
 * Only a status of exactly 1 gets the orange colour. Zero, negative and every other value fall to
 * silver.
 */
@BindingAdapter("colorViaStatus")
fun TextView.colorViaStatus(status: Int){
    if (status == 1){
        setTextColor(resources.getColor(R.color.app_orange))
    }else{
        setTextColor(resources.getColor(R.color.silver_chalice))
    }
}

@BindingAdapter("colorViaUser")
fun TextView.colorViaUser(user: User?){
    // A null user leaves the current colour. Otherwise the attribute status is converted with
    // toStatusInt and follows the same rule as colorViaStatus.
    user?.let {
        this.colorViaStatus(it.attributes.status.toStatusInt())
    }
}

@BindingAdapter("phoneLabel","pLanguage")
fun TextView.phoneLabel(order: FinalOrder?, pLanguage: String?){
    order?.let {
        val firstNumber = it.customerAddress?.attributes?.telephone.orEmpty()
        val secondNumber = it.order?.attributes?.mobile.orEmpty()
        var businessPhone = ""
        // Both numbers are compared before their "+" is stripped. For example, "12" and "34" give
        // "+12 / +34", while two equal values give a single number. When both are empty, the final
        // branch yields a lone "+".
        if (firstNumber.isNotEmpty() && secondNumber.isNotEmpty()){
            businessPhone = if (firstNumber == secondNumber){
                "+${firstNumber.replace("+", "")}"
            }else{
                "+${firstNumber.replace("+", "")} / +${secondNumber.replace("+", "")}"
            }
        }else if (firstNumber.isNotEmpty()){
            businessPhone = "+${firstNumber.replace("+", "")}"
        }else{
            businessPhone = "+${secondNumber.replace("+", "")}"
        }
        // A null language falls back to "en".
        this.text = businessPhone.tN(pLanguage ?: "en")
    }
}

@BindingAdapter("orderIdLabel","oIdLanguage")
fun TextView.orderIdLabel(orderId: String?, language: String?){
    orderId?.let {
        // For example, "1042" becomes "#1042". A null id leaves the old text.
        this.text = "#$it".tN(language ?: "en")
    }
}

@BindingAdapter("plusCodes")
fun TextView.plusCodes(code: String?){
    // The marker is stored as literal text. The SPANNABLE buffer type keeps the stored text
    // spannable so spans can be attached to it later.
    code?.let { plusCode ->
        setText("$plusCode [img src=ic_copy/]", TextView.BufferType.SPANNABLE)
    }
}

@BindingAdapter("customerAddress")
fun TextView.customerAddress(address: String?){
    // Same marker and buffer type as plusCodes, applied to a plain address string.
    address?.let { add ->
        setText("$add [img src=ic_copy/]", TextView.BufferType.SPANNABLE)
    }
}

@BindingAdapter("paidStatusColor")
fun TextView.paidStatusColor(order: Order?){
    order?.let {
        // Cash, card-on-delivery and card-on-pickup are red. Card, loyalty and any unrecognised
        // method are green. A null method leaves the colour unchanged.
        it.attributes.paymentMethod?.let { payment ->
            when(payment){
                "cash" -> { setTextColor(resources.getColor(R.color.red_new)) }
                "card" -> { setTextColor(resources.getColor(R.color.green_new)) }
                "loyalty" -> { setTextColor(resources.getColor(R.color.green_new)) }
                "card-on-delivery" -> { setTextColor(resources.getColor(R.color.red_new)) }
                "card-on-pickup" -> { setTextColor(resources.getColor(R.color.red_new)) }
                else -> { setTextColor(resources.getColor(R.color.green_new)) }
            }
        }
    }
}

@BindingAdapter("paidStatus", "paidStatusLanguage", "fullyPaid", "unPaid")
fun TextView.paidStatus(order: Order?, paidStatusLanguage: String, fullyPaid: String, unpaid: String){
    order?.let {
        // Whole totals drop their decimal part, so 25.0 shows as "25" while 25.5 stays "25.5".
        val amount = if (it.attributes.total!! % 1 == 0F){
            "${it.attributes.total!!.toInt()}"
        }else{
            "${it.attributes.total!!}"
        }
        val price = resources.getString(R.string.currency_with_price_no_sar, amount).tN(paidStatusLanguage)
        // The grouping matches paidStatusColor. The three pay-later methods show the unpaid word
        // with the price in brackets and a trailing space, and every other method shows the
        // fully-paid string.
        it.attributes.paymentMethod?.let { payment ->
            text = when(payment){
                "cash" -> { "${resources.getString(R.string.unpaid)} ($price) " }
                "card" -> { resources.getString(R.string.fully_paid) }
                "loyalty" -> { resources.getString(R.string.fully_paid) }
                "card-on-delivery" -> { "${resources.getString(R.string.unpaid)} ($price) " }
                "card-on-pickup" -> { "${resources.getString(R.string.unpaid)} ($price) " }
                else -> { resources.getString(R.string.fully_paid) }
            }
        }
    }
}

@BindingAdapter("forName")
fun TextView.forName(name: String?){
    name?.let {
        this.text = resources.getString(R.string.for_name, name)
    }
}

@BindingAdapter("forNotes")
fun TextView.forNotes(note: String?){
    note?.let {
        // An empty note shows the placeholder in gray. A null note changes neither the text nor
        // the colour.
        if (note.isEmpty()){
            setTextColor(resources.getColor(R.color.gray_note))
            text = resources.getString(R.string.no_not_to_driver)
        }else{
            setTextColor(resources.getColor(R.color.order_details_color))
            text = note
        }
    }
}

@BindingAdapter("branchName", "branchAddress")
fun TextView.branch(name: String?, address: String?){
    // Text is set only when both name and address are non-null.
    name?.let { n ->
        address?.let { a ->
            text = "$n: $a"
        }
    }
}

@BindingAdapter("customerAddressAttributes")
fun TextView.customerAddressAttributes(address: CustomerAddressAttributes?){
    address?.let {
        // For example, the output has the shape "line1 buildingName, apartmentNumber".
        text = "${it.line1} ${it.buildingName}, ${it.apartmentNumber}"
    }
}

@BindingAdapter("branchName", "branchAttributes")
fun TextView.branch(name: String?, address: CustomerAddressAttributes?){
    name?.let { n ->
        address?.let { a ->
            text = "$n: $a"
        }
    }
}

@BindingAdapter("statusLabel")
fun TextView.statusLabel(status: CurrentStatus?){
    status?.let {
        this.text = it.description
        // The three codes cancelled-by-customer, cancelled-by-employee and order-failed get the
        // tundora background. Every other code gets orange.
        this.background = if (
            (it.code == "cancelled-by-customer") ||
            (it.code == "cancelled-by-employee") ||
            (it.code == "order-failed")
        ) resources.getDrawable(R.drawable.bg_corner_fifty_percent_tundora)
        else resources.getDrawable(R.drawable.bg_corner_fifty_percent_orange)

        // This repeats the same three-code test for the text colour, so both lists must change
        // together.
        this.setTextColor(
            if (
                (it.code == "cancelled-by-customer") ||
                (it.code == "cancelled-by-employee") ||
                (it.code == "order-failed")
            ) resources.getColor(R.color.tundora)
            else resources.getColor(R.color.app_orange)
        )
    }
}

@BindingAdapter("countdownTextColor")
fun TextView.countdownTextColor(time: String?){
    this.setTextColor(try {
        val now: Date = Calendar.getInstance().time
        // The result is whole seconds from now until the given time, and it is negative once that
        // time has passed.
        val timeDifference = ((context.getProperDate(time!!).time - now.time) / 1000).toInt()
        // More than 600 seconds is green, 300 or fewer (including past times) is red, and 301 to
        // 600 is orange. For example, 450 seconds gives orange. A null time or any failure inside
        // the try falls back to app_orange.
        if (timeDifference > 600){
            resources.getColor(R.color.green_time)
        }else if (timeDifference <= 300){
            resources.getColor(R.color.red_time)
        }else{
            resources.getColor(R.color.orange_time)
        }
    }catch (e: Exception){
        resources.getColor(R.color.app_orange)
    })
}

@BindingAdapter("countDown", "cLanguage")
fun TextView.countDown(time: String?, cLanguage: String?){
    this.text = try {
        val now: Date = Calendar.getInstance().time
        val timeDifference = ((context.getProperDate(time!!).time - now.time) / 1000).toInt()
        // Anything under one second, including past times, shows "00:00" without going through tN.
        if (timeDifference < 1){
            "00:00"
        }else{
            // Minutes come from integer division and are not capped at 59. For example, 754
            // seconds gives "12:34", and 3700 seconds gives "61:40".
            val minute = timeDifference / 60
            val seconds = timeDifference - (minute * 60)
            val minuteCount = if (minute < 10) "0$minute" else minute.toString()
            val secondsCount = if (seconds < 10) "0$seconds" else seconds.toString()
            "$minuteCount:$secondsCount".tN(cLanguage ?: "en")
        }
    }catch (e: Exception){
        ""
    }
}

@BindingAdapter("orderProperTime", "opLanguage")
fun TextView.orderProperTime(time: String?, opLanguage: String?){
    this.text = try {
        // A null time and any exception from the formatter both produce an empty string.
        if (time == null){
            ""
        }else{
            context.getProperTime(time, opLanguage ?: "en")
        }
    }catch (e: Exception){
        ""
    }
}

@BindingAdapter("orderTime", "otLanguage")
fun TextView.orderTime(time: String?, language: String?){
    this.text = try {
        if (time == null){
            ""
        }else{
            // Same null and failure handling as orderProperTime, but the value comes from
            // getProperTimeOnly.
            context.getProperTimeOnly(time, language ?: "en")
        }
    }catch (e: Exception){
        ""
    }
}

@BindingAdapter("languageLabel")
fun TextView.languageLabel(language: String?){
    language?.let {
        // The label names the other language, as a switch target. "ar" shows "English", and every
        // other value shows the Arabic word.
        text = when(it){
            "ar" -> "English"
            else -> "عربي"
        }
    }
}

@BindingAdapter("paymentMethodText")
fun TextView.paymentMethodText(payment: String?){
    payment?.let {
        // An unrecognised payment method clears the text to an empty string.
        text = when(it){
            "cash" -> { resources.getString(R.string.cash) }
            "card" -> { resources.getString(R.string.card) }
            "loyalty" -> { resources.getString(R.string.loyalty) }
            "card-on-delivery" -> { resources.getString(R.string.card_on_delivery) }
            "card-on-pickup" -> { resources.getString(R.string.card_on_pickup) }
            else -> { "" }
        }
    }
}

@BindingAdapter("labelViaUser")
fun TextView.labelViaUser(user: User?){
    user?.let { u ->
        text = if (u.attributes.status.toStatusInt() == 1) resources.getString(R.string.you_are_now_clocked_in)
        else resources.getString(R.string.you_are_now_clocked_out)
    }
}

@BindingAdapter("vatRate", "vatType", "vlanguage")
fun TextView.vatRate(vatRate: Float?, vatType: String?, language: String?){
    vatRate?.let {
        // For example, 15.0 becomes "15" and 15.5 stays "15.5". The "%" goes after the number only
        // when the language is exactly "en", so a null language puts it in front even though tN
        // then receives "en".
        var newVatRate = if (it % 1 == 0F) it.toInt().toString() else it.toString()
        newVatRate = if (language == "en") "$newVatRate%" else "%$newVatRate"
        // vatType "1" is inclusive, "2" is exclusive, and null or any other value gets the generic
        // label.
        text = (if (vatType == "1"){
            "$newVatRate ${resources.getString(R.string.vat_inclusive)}"
        }else if (vatType == "2"){
            "$newVatRate ${resources.getString(R.string.vat_exclusive)}"
        }else{
            "$newVatRate ${resources.getString(R.string.vat_label)}"
        }).tN(language ?: "en")
    }
}

@BindingAdapter("discountLabel", "discountLanguage")
fun TextView.discountLabel(order: Order?, language: String?){
    order?.let {
        it.attributes.discount?.also { discount ->
            val percent = (discount / (it.attributes.subtotal ?: 0F)) * 100
            // A missing or zero subtotal gives no ratio (Infinity or NaN), so the word shows alone.
            if (!percent.isFinite()) {
                text = resources.getString(R.string.discount)
                return@also
            }
            // For example, a discount of 5 on a subtotal of 20 gives 25 and shows "25% discount".
            // A discount of 5 on 30 keeps the fractional float text "16.666666".
            val value = if (percent % 1 == 0F) percent.toInt().toString() else percent.toString()
            val newString = if (language == "en") "$value%" else "%$value"
            text = "$newString ${resources.getString(R.string.discount)}".tN(language ?: "en")
        }
    }
}

@BindingAdapter("itemName", "itemNameLanguage")
fun TextView.itemName(item: Item?, itemNameLanguage: String?){
    item?.let {
        // A null language takes the else branch, so the quantity follows the name as "3x". English
        // puts the marker first, as "x3". The name and the tN result are inserted into the HTML as
        // they are.
        text = if (itemNameLanguage == "en") {
            Html.fromHtml("<font color=#1D1D1D>${it.name}</font> <font color=#5730BE>x${it.quantity.toString().tN(itemNameLanguage)}</font>")
        }
        else{
            Html.fromHtml("<font color=#1D1D1D>${it.name}</font> <font color=#5730BE>${"${it.quantity.toString()}x".tN(itemNameLanguage ?: "en")}</font>")
        }
    }
}

@BindingAdapter("modItemName", "modItemNameLanguage")
fun TextView.modItemName(item: ModifierItem?, modItemNameLanguage: String?){
    item?.let {
        text = if (modItemNameLanguage == "en") {
            // Same layout and language rule as itemName, applied to modifier items.
            Html.fromHtml("<font color=#1D1D1D>${it.name}</font> <font color=#5730BE>x${it.quantity.toString().tN(modItemNameLanguage)}</font>")
        }
        else{
            Html.fromHtml("<font color=#1D1D1D>${it.name}</font> <font color=#5730BE>${"${it.quantity.toString()}x".tN(modItemNameLanguage ?: "en")}</font>")
        }
    }
}

@BindingAdapter("modItemPrice", "modItemPriceLanguage")
fun TextView.modItemPrice(item: ModifierItem?, language: String?){
    item?.let {
        // The line total is quantity times unit price, with a null quantity or price counted as
        // zero. For example, 3 × 4.5 gives 13.5.
        priceDisplay((it.quantity ?: 0) * (it.price ?: 0F), language ?: "en")
    }
}

@BindingAdapter("itemPrice", "itemPriceLanguage")
fun TextView.itemPrice(item: Item?, language: String?){
    item?.let {
        priceDisplay((it.quantity ?: 0) * (it.price ?: 0F), language ?: "en")
    }
}

@BindingAdapter("priceString", "priceLanguage")
fun TextView.priceString(price: String?, language: String?){
    price?.let {
        // toFloat runs outside priceDisplay's try block, so a non-numeric string throws
        // NumberFormatException from this adapter.
        priceDisplay(price.toFloat(), language ?: "en")
    }
}

@BindingAdapter("labelViaStatus")
fun TextView.labelViaStatus(status: Int){
    this.text = if (status == 1){
        resources.getString(R.string.clocked_in)
    }else{
        resources.getString(R.string.clocked_out)
    }
}

@BindingAdapter("nameText", "welcomeLabel")
fun TextView.nameText(user: User?, welcomeLabel: String){
    user?.let {
        // The welcome label and the user's name fill the settings_name format in that order.
        this.text = resources.getString(R.string.settings_name, welcomeLabel, user.attributes.name)
    }
}

@BindingAdapter("priceDisplay", "priceDisplayLanguage")
fun TextView.priceDisplay(price: Float, language: String?){
    // The amount is trimmed the same way as elsewhere: 12.0 becomes "12" and 12.5 stays "12.5".
    val amount = if (price % 1 == 0F) price.toInt().toString() else price.toString()
    this.text = try {
        val usedConcept = ConceptSetting.restoreConcept(context).attributes
        // The four format keys choose whether the symbol or the code is used and whether it comes
        // before or after the amount. For example, "amount_currency_code" gives "12.5 " followed
        // by the code. An unknown key yields an empty string.
        val priceDisplayWithSymbolDefault = if (usedConcept.currencyFormat == "currency_symbol_amount"){
            "${usedConcept.currencySymbol} $amount"
        }else if (usedConcept.currencyFormat == "currency_code_amount"){
            "${usedConcept.currencyCode} $amount"
        }else if (usedConcept.currencyFormat == "amount_currency_symbol"){
            "$amount ${usedConcept.currencySymbol}"
        }else if (usedConcept.currencyFormat == "amount_currency_code"){
            "$amount ${usedConcept.currencyCode}"
        }else{
            ""
        }
        priceDisplayWithSymbolDefault.tN(language ?: "en")
    }catch (e: Exception){
        // If restoring the concept settings throws, the amount goes into the
        // currency_with_price_sar resource instead.
        resources.getString(R.string.currency_with_price_sar, amount).tN(language ?: "en")
    }
}

@BindingAdapter("status", "language")
fun TextView.status(status: OrderStatus?, language: String){
    // "en" picks statusDescription, and any other language picks statusDescriptionAR.
    status?.let { oS ->
        text = if (language == "en") oS.statusDescription else oS.statusDescriptionAR
    }
}
