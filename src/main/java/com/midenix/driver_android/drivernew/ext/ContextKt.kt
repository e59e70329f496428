/*
 * These Context helpers cover the driver screens: dialogs, UTC timestamps turned into local dates
 * and display text, straight-line distance between two coordinates, restarting the app, and map
 * marker options. The timestamp helpers all work the same way: an ISO 'T' becomes a space, the
 * text is parsed as UTC, and the instant is shown in the default time zone. Marker icons are drawn
 * to bitmaps through bitmapDescriptor or createDrawableFromView, and the latter needs the context
 * to be an Activity. A restart goes from getRestartIntent to triggerRebirth, which ends the
 * process.
 */
package com.midenix.driver_android.drivernew.ext

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Both zones are looked up again on every read. They are typed nullable, so callers unwrap them
 * with !! or pass them straight on.
 */
val UTCTimeZone: TimeZone? get() = TimeZone.getTimeZone("UTC")

val timeZone: TimeZone? get() = TimeZone.getDefault()

fun Context.showAlertDialog(
    title: String?,
    body: String,
    okButton: String? = null,
    dialogInterface: (DialogInterface, Int) -> Unit,
) {
    // An empty body shows no dialog at all, and dialogInterface is never called.
    if (body.isEmpty())
        return
    // The body is read as HTML. Because the dialog cannot be cancelled, only the positive button
    // closes it, and that button falls back to the platform's OK label.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY))
        .setPositiveButton(okButton ?: getString(android.R.string.ok), dialogInterface)
        .setCancelable(false)
        .create()
        .show()
}

fun Context.getProperDate(time: String): Date {
    return try {
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        parser.timeZone = UTCTimeZone!!
        // Replacing 'T' lets ISO text such as "yyyy-MM-ddTHH:mm:ss" match the pattern. The parser
        // reads the leading part and stops, so trailing fractions are dropped.
        val date = parser.parse(time.replace('T', ' '))
        parser.timeZone = timeZone!!
        // The new parser uses the default zone, so formatting and parsing the local wall time
        // returns the same instant as the UTC reading.
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .parse(parser.format(date))
    } catch (e: ParseException) {
        // Text that cannot be parsed yields the current time instead of an error.
        Calendar.getInstance().time
    }
}

fun Context.getProperTimeOnly(time: String, language: String): String {
    return try {
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale(language))
        // The formatter keeps the default zone, so the UTC instant prints as local time. For
        // example, 14:30 UTC in a +02:00 zone gives "04.30 PM" under an English locale.
        val formatter = SimpleDateFormat("hh.mm aa", Locale(language))
        parser.timeZone = UTCTimeZone!!
        val date = parser.parse(time.replace('T', ' '))
        parser.timeZone = timeZone!!
        formatter.format(date)
    } catch (e: ParseException) {
        // On a parse failure the caller gets the raw input back.
        time
    }
}

fun Context.getProperTime(time: String, language: String): String {
    return try {
        val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale(language))
        // This matches getProperTimeOnly but appends the month and day, for example "04.30 PM, Jan
        // 05"; month names follow the language locale.
        val formatter = SimpleDateFormat("hh.mm aa, MMM dd", Locale(language))
        parser.timeZone = UTCTimeZone
        val date = parser.parse(time.replace('T', ' '))
        parser.timeZone = timeZone
        formatter.format(date)
    } catch (e: ParseException) {
        time
    }
}

fun getActualKM(latLngDriver: LatLng, latLngCustomer: LatLng): Double {

    val locationDriver = Location("").apply {
        latitude = latLngDriver.latitude
        longitude = latLngDriver.longitude
    }
    val locationCustomer = Location("").apply {
        latitude = latLngCustomer.latitude
        longitude = latLngCustomer.longitude
    }
    val distance = String.format(Locale.US, "%.2f", locationDriver.distanceTo(locationCustomer) / 1000)
    // A null result from rn counts as "0", and any conversion exception yields 0.0.
    return try {
        (rn(distance) ?: "0").toDouble()
    } catch (e: Exception) {
        0.0
    }
}

fun Context.getKmAway(
    language: String,
    latLngDriver: LatLng,
    latLngCustomer: LatLng,
    kmAwayText: String,
): String {
    try {
        val locationDriver = Location("").apply {
            latitude = latLngDriver.latitude
            longitude = latLngDriver.longitude
        }
        val locationCustomer = Location("").apply {
            latitude = latLngCustomer.latitude
            longitude = latLngCustomer.longitude
        }
        // The number is formatted as in getActualKM, then the caller's text is joined after a
        // space, for example "1.23 km away", before tN is applied with the language.
        val distance = String.format(Locale.US, "%.2f", locationDriver.distanceTo(locationCustomer) / 1000) + " " + kmAwayText
        return distance.tN(language)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Reached only after an exception, which is printed; the caller then gets an empty string.
    return ""
}


// Starts the given intent, then kills the current process to restart the app
fun Context.triggerRebirth(intent: Intent) {
    // A context that is not an Activity cannot start an activity without NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    this.startActivity(intent)
    if (this is Activity) {
        this.finish()
    }
    // The start request and finish() are issued before the process is ended here.
    Runtime.getRuntime().exit(0)
}

fun Context.triggerRebirth() {
    val intent = getRestartIntent()
    if (intent != null) {
        triggerRebirth(intent)
    }
}

fun Context.getRestartIntent(): Intent? {
    try {
        val packageName = packageName
        val intent = packageManager.getLaunchIntentForPackage(packageName)
            ?: throw IllegalStateException("Unable to determine default activity for $packageName")
        // CLEAR_TASK together with NEW_TASK removes the existing task, so the launch activity
        // opens as the only screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    } catch (t: Throwable) {
        // The missing-launcher IllegalStateException and any other throwable reach the caller
        // unchanged.
        throw t
    }
}

fun Context.bitmapDescriptor(
    @DrawableRes vectorResId: Int,
): BitmapDescriptor {

    // retrieve the actual drawable
    val drawable =
        ContextCompat.getDrawable(this, vectorResId)
    // The resource must resolve to a drawable with a positive intrinsic size. Bitmap.createBitmap
    // rejects a zero width or height, and a missing drawable fails at the !! below.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bm = Bitmap.createBitmap(
        drawable!!.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888)

    // draw it onto the bitmap
    val canvas = Canvas(bm)
    drawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bm)
}

fun Context.createDrawableFromView(view: View): Bitmap {
    val displayMetrics = DisplayMetrics()
    (this as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
    view.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
    view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    view.buildDrawingCache()
    // The bitmap takes the view's measured size, so a WRAP_CONTENT layout gives an image only as
    // large as its content.
    val bitmap =
        Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    return bitmap
}

/**
 * This dialog has no title and its button only dismisses it; it inherits the empty-body skip.
 */
fun Context.showAlertDialog(body: String) =
    showAlertDialog(title = null, body = body) { dialog, _ -> dialog.dismiss() }


fun Context.showConfirmDialog(
    title:String?,
    body:String,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveClickListener: (Any?, Any?) -> Unit,
    negativeClickListener: (Any?, Any?) -> Unit
) = AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY))
    .setPositiveButton(positiveButtonText,positiveClickListener)
    .setNegativeButton(
      negativeButtonText,negativeClickListener)
    .setCancelable(false)
    .create()
    .show()


fun Context.setDriverMarker(location: Location): MarkerOptions =
        MarkerOptions().apply {

        position(LatLng(location.latitude, location.longitude))
        // Anchoring at 0.5, 0.5 centres the icon on the coordinate instead of pinning its bottom
        // edge there.
        anchor(0.5f, 0.5f)
        icon(bitmapDescriptor(R.drawable.ic_driver_icon))

    }

fun Context.setDriverMarker(latLng: LatLng): MarkerOptions =
    MarkerOptions().apply {
        position(LatLng(latLng.latitude, latLng.longitude))
        anchor(0.5f, 0.5f)
        icon(bitmapDescriptor(R.drawable.ic_driver_icon))
    }


fun Context.setCustomerMarker(
    order: FinalOrder,
    layout: Int
): MarkerOptions =
    MarkerOptions().apply {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The layout is inflated without a parent and then drawn by createDrawableFromView at its
        // wrapped size.
        val view: View = inflater.inflate(layout, null)

        val lat = order.customerAddress?.attributes?.lat
        val lng = order.customerAddress?.attributes?.lng
        // The order needs a customer address with both coordinates. A missing one ends in
        // NullPointerException through !!.
        position(LatLng(lat?.toDouble()!! , lng?.toDouble()!!))
        icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(view)))
    }


fun Context.setLocationMarker(
    order: FinalOrder,
    layout: Int
): MarkerOptions =
    MarkerOptions().apply {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view: View = inflater.inflate(layout, null)

        val lat = order.location?.attributes?.lat
        val lng = order.location?.attributes?.lng
        // This works like setCustomerMarker but reads order.location, which must carry both
        // coordinates.
        position(LatLng(lat?.toDouble()!!, lng?.toDouble()!!))
        icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(view)))
    }

/**
 * The dimension is converted to whole pixels by truncation, for example 10.7px becomes 10.
 */
fun Context.getDimen(@DimenRes resId:Int):Int = resources.getDimensionPixelOffset(resId)


fun Context.updateLanguage(language: String) {
    val locale = Locale(language)
    // The process default locale changes too, so later Locale-less formatting follows the new
    // language.
    Locale.setDefault(locale)
    val newConfig = Configuration(resources.configuration).apply {
        this.locale = locale
    }
    // Only this context's resources are updated, so other contexts need the same call.
    resources.updateConfiguration(newConfig, resources.displayMetrics)
}

/**
 * For "ar" each of these four helpers returns the mirrored slide animation, and every other
 * language gets the opposite set.
 */
fun inF(language: String) = if (language == "ar") R.anim.slide_out_right else R.anim.slide_in_left
fun inS(language: String) = if (language == "ar") R.anim.slide_in_right else R.anim.slide_out_left
fun outF(language: String) = if (language == "ar") R.anim.slide_in_left else R.anim.slide_out_right
fun outS(language: String) = if (language == "ar") R.anim.slide_out_left else R.anim.slide_in_right
