/*
 * Keeps alternate call shapes for helpers. Most functions turn a receiver into a first parameter,
 * tN does the opposite, and two properties expose the date getters. Apart from toPx, each body is
 * a single delegation, so its results, threading and failures are those of the wrapped helper.
 */
package com.midenix.driver_android.drivernew.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import android.util.TypedValue
import android.view.View
import com.google.android.gms.maps.model.MarkerOptions
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import io.reactivex.disposables.Disposable

/**
 * The plain-function (or extension) forms that callers use for the helpers in the other ext
 * files; each one hands on to the existing form.
 */
fun translate(view: View, language: String) = view.translate(language)

fun updateLanguage(context: Context, language: String) = context.updateLanguage(language)

fun showAlertDialog(context: Context, body: String) = context.showAlertDialog(body)

fun showConfirmDialog(
    context: Context,
    title: String?,
    body: String,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveClickListener: (Any?, Any?) -> Unit,
    negativeClickListener: (Any?, Any?) -> Unit
) = context.showConfirmDialog(title, body, positiveButtonText, negativeButtonText, positiveClickListener, negativeClickListener)

fun createDrawableFromView(context: Context, view: View): Bitmap = context.createDrawableFromView(view)

fun setCustomerMarker(context: Context, order: FinalOrder, layout: Int): MarkerOptions =
    context.setCustomerMarker(order, layout)

fun setLocationMarker(context: Context, order: FinalOrder, layout: Int): MarkerOptions =
    context.setLocationMarker(order, layout)

fun setDriverMarker(context: Context, location: Location): MarkerOptions = context.setDriverMarker(location)

/**
 * The caller owns the returned Disposable.
 */
fun safeTap(view: View, onNext: (View) -> Unit): Disposable = view.safeTap(onNext)

fun toStatusInt(value: String): Int = value.toStatusInt()

fun triggerRebirth(context: Context) = context.triggerRebirth()

fun properLanguageSave(value: String): String = value.properLanguageSave()

fun toSaveLanguage(value: String): String = value.toSaveLanguage()

fun bearerToken(value: String): String = value.bearerToken()

fun String.tN(language: String): String = tN(this, language)

/**
 * A computed property: every read calls getTodaysMinDate again, so nothing is cached, and the same
 * holds for todaysMaxDate below.
 */
val todaysMinDate: String get() = getTodaysMinDate()

val todaysMaxDate: String get() = getTodaysMaxDate()

fun getWindowHeight(activity: Activity): Int = activity.windowHeight

/**
 * applyDimension with COMPLEX_UNIT_DIP multiplies dp by the display density, and toInt truncates
 * the result. For example, 10 dp at density 2.75 gives 27.5 and returns 27.
 */
fun toPx(dp: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
