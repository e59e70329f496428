/*
 * Row callbacks for a FinalOrder: a tap on the row, a tap on its details, and a string lookup by
 * key with a default.
 */
package com.midenix.driver_android.drivernew.base

import android.view.View
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder

interface OnFinalOrderClickListener {

    fun onItemClick(v: View, item: FinalOrder, position: Int)
    fun onMoreDetailsClick(v: View, item: FinalOrder, position: Int)

    fun getTrans(key: String, default: String): String

}
