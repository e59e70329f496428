/*
 * Row click callback that receives the tapped view, its item and its adapter position from
 * BaseAdapter.
 */
package com.midenix.driver_android.drivernew.base

import android.view.View

interface OnItemClickListener<T> {

    fun onItemClick(v: View, item: T, position: Int)
}
