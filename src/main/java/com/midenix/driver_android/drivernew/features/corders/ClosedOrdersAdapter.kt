/*
 * Adapter for the closed-order rows, built on BaseAdapter with its diff callback. The fixed labels
 * of a row are translated once, when its holder is created, through transListener. branch and
 * language are adapter-wide values that are copied into each row's binding on every bind, so a
 * change to either reaches only rows bound after that change.
 */
package com.midenix.driver_android.drivernew.features.corders

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemClosedOrderBinding
import com.midenix.driver_android.drivernew.base.BaseAdapter
import com.midenix.driver_android.drivernew.base.BaseViewHolder
import com.midenix.driver_android.drivernew.base.OnTransListener
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder

class ClosedOrdersAdapter(context: Context) :
    BaseAdapter<FinalOrder>(context, BaseAdapter.BaseDiffCallback()) {

    /**
     * Read only in createItemHolder. If it is null when a holder is created, that row's three
     * labels are set to null.
     */
    var transListener: OnTransListener? = null
    var branch: String = ""
    /**
     * Used until the activity replaces it with its pageLanguage in the posted setup.
     */
    var language: String = "ar"


    override fun createItemHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val dataBinding: ItemClosedOrderBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_closed_order,
            viewGroup,
            false
        )
        // These labels do not depend on the order, so they are set once per created holder, not on
        // each bind.
        dataBinding.moreDetails.text = transListener?.getTrans("more_details",dataBinding.orderLabel.resources.getString(R.string.more_details))
        dataBinding.orderLabel.text = transListener?.getTrans("order_time_caps", dataBinding.orderLabel.resources.getString(R.string.order_time_caps))
        dataBinding.promisedLabel.text = transListener?.getTrans("time_remaining", dataBinding.orderLabel.resources.getString(R.string.time_remaining))
        return ItemOrderEntriesViewHolder(dataBinding)
    }

    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: FinalOrder,
        position: Int
    ) {
        (viewHolder as ItemOrderEntriesViewHolder).bind(data, position)
    }

    inner class ItemOrderEntriesViewHolder(private val binding: ItemClosedOrderBinding) :
        BaseViewHolder<FinalOrder>(binding.root) {

        override fun bind(item: FinalOrder, position: Int) {
            binding.finalOrder = item
            binding.branch = branch
            binding.language = language
            // Applying the bindings right away keeps a recycled row from showing the previous
            // order's data until the next frame.
            binding.executePendingBindings()
        }

    }


}
