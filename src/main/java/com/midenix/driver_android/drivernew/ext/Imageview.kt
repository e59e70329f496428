/*
 * Data-binding adapters that set an ImageView's background, visibility, icon and mirroring from
 * bound values. hideViaUser reduces a user's status string to 1 or 0 through toStatusInt and hands
 * it to hideViaStatus, so both adapters read the same flag. The two imageRotation adapters share
 * one attribute name, one for ImageView and one for AppCompatImageView.
 */
package com.midenix.driver_android.drivernew.ext

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.domain.models.user.User

@BindingAdapter("pageBackground")
fun ImageView.pageBackground(item: Int) {
    // The bound item value is ignored; Glide always loads the same drawable.
    Glide.with(context).load(R.drawable.background).into(this)
}
@BindingAdapter("hideViaUser")
fun ImageView.hideViaUser(user: User?) {
    // A null user leaves the visibility unchanged.
    user?.let {
        hideViaStatus( it.attributes.status.toStatusInt())
    }
}

@BindingAdapter("hideViaStatus")
fun ImageView.hideViaStatus(status: Int) {
    // Only 1 shows the view; any other value removes it from layout with GONE.
    if (status == 1) visible() else gone()
}
@BindingAdapter("imageViaStatus")
fun ImageView.imageViaStatus(status: Int) {
    if (status == 1) setImageResource(R.drawable.ic_location_selected) else setImageResource(R.drawable.ic_location_unselected)
}

@BindingAdapter("imageRotation")
fun ImageView.imageRotation(language: String?) {
    language?.let {
        // A null language changes nothing; "ar" mirrors the image around its vertical axis, and
        // any other code resets it.
        rotationY = if (it == "ar") 180F else 0F
    }
}
@BindingAdapter("imageRotation")
fun AppCompatImageView.imageRotation(language: String?) {
    language?.let {
        rotationY = if (it == "ar") 180F else 0F
    }
}
