/*
 * Base RecyclerView holder: subclasses bind an item and its position, and can inflate their row
 * layout with getView.
 */
package com.midenix.driver_android.drivernew.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T, position :Int)

    companion object {
        // The parent supplies layout params, but the view is not attached, since RecyclerView adds
        // it itself.
        fun getView(parent: ViewGroup, layoutRes: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }
}
