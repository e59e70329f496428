/*
 * View extensions for visibility, layout direction and throttled clicks, plus binding adapters.
 * hideViaType and checkViaUser map bound values onto visibility and switch state, and both ignore
 * null input.
 */
package com.midenix.driver_android.drivernew.ext

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.midenix.driver_android.drivernew.domain.models.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import vn.luongvo.widget.iosswitchview.SwitchView

fun View.safeTap(onNext: (View) -> Unit): Disposable {
    // throttleFirst passes the first click and drops any others within the next 400 ms. The caller
    // must keep the returned Disposable and dispose it to stop listening.
    return clicks().throttleFirst(400L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onNext = { onNext(this) })
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

@BindingAdapter("hideViaType")
fun View.hideViaType(type: Int?) {
    // A null type leaves visibility unchanged; 1 shows the view, and any other value hides it with
    // GONE.
    if (type != null) if (type == 1) visible() else gone()
}

fun View.translate(language: String) {
    // Only "ar" gives right-to-left; every other code gives left-to-right.
    if (language == "ar") ViewCompat.setLayoutDirection(
        this, ViewCompat.LAYOUT_DIRECTION_RTL
    ) else ViewCompat.setLayoutDirection(
        this, ViewCompat.LAYOUT_DIRECTION_LTR
    )
}

@BindingAdapter("checkViaUser")
fun SwitchView.checkViaUser(user: User?) {
    // The switch is checked only when the status reads "active" in any case; a null user leaves it
    // untouched.
    user?.let { setChecked(it.attributes.status.toStatusInt() == 1) }
}
