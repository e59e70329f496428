/*
 * Shows a list of FinalOrder items in a RecyclerView, with one data-bound card per order. The
 * adapter holds display state shared by all rows: the list, the language, the driver's position,
 * the selected index and a listener. It passes this state into ViewHolder.bind each time a row is
 * bound. Click handlers are attached once per holder in onCreateViewHolder and read the holder's
 * current position when tapped. Labels are translated through the listener, so it should be set
 * before any holders are created.
 */
package com.midenix.driver_android.drivernew.features.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemOrderBinding
import com.midenix.driver_android.drivernew.base.OnFinalOrderClickListener
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.ext.getKmAway
import com.midenix.driver_android.drivernew.ext.invisible
import com.midenix.driver_android.drivernew.ext.visible

class HomeAdapter : RecyclerView.Adapter<HomeAdapter.ViewHolder>() {

    var orders: List<FinalOrder> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows without diffing, even when the new list equals the
            // old one.
            notifyDataSetChanged()
        }

    var language: String = "ar"
    var latLng: LatLng? = null
    var itemClickListener: OnFinalOrderClickListener? = null
    /**
     * Index of the highlighted row, where -1 means none. Changing it does not repaint anything;
     * bind only reads it when a row is next bound.
     */
    var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemOrderBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_order, parent, false
        )
        val viewHolder = ViewHolder(binding)
        // The order is looked up from adapterPosition at tap time, so it follows moved rows. The
        // catch absorbs an out-of-range lookup, such as NO_POSITION (-1) while a row is being
        // removed.
        binding.moreDetails.setOnClickListener {
            try {
                itemClickListener?.onMoreDetailsClick(
                    viewHolder.itemView, getItem(viewHolder.adapterPosition),
                    viewHolder.adapterPosition
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Labels are set once per holder, not on every bind. If no listener is set yet, the safe
        // call yields null and the label shows empty.
        binding.moreDetails.text =
            itemClickListener?.getTrans("more_details", binding.orderLabel.resources.getString(R.string.more_details))
        binding.orderLabel.text =
            itemClickListener?.getTrans("order_time_caps", binding.orderLabel.resources.getString(R.string.order_time_caps))
        binding.promisedLabel.text =
            itemClickListener?.getTrans("time_remaining", binding.orderLabel.resources.getString(R.string.time_remaining))
        binding.main.setOnClickListener {
            try {
                if (viewHolder.adapterPosition != selected) {
                    itemClickListener?.onItemClick(
                        viewHolder.itemView, getItem(viewHolder.adapterPosition),
                        viewHolder.adapterPosition
                    )
                } else {
                    // Clicking the selected item again clears the selection
                    selected = -1
                    // A second tap on the selected row reports the first order with position -1.
                    // On an empty list getItem(0) throws, and this inner catch absorbs that.
                    try {
                        itemClickListener?.onItemClick(
                            viewHolder.itemView, getItem(0),
                            selected
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            orders[position],
            selected,
            language,
            latLng,
            position,
            itemClickListener
        )
    }

    override fun getItemCount() = orders.size

    private fun getItem(position: Int) = orders[position]

    fun getItemPosition(order: FinalOrder) = orders.indexOf(order)

    class ViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            finalOrder: FinalOrder, selected: Int, language: String,
            latLng: LatLng?, position: Int,
            itemClickListener: OnFinalOrderClickListener?
        ) {
            binding.finalOrder = finalOrder
            binding.language = language
            binding.executePendingBindings()

            // For example, selected = 2 makes only the row at position 2 orange; the default -1
            // matches no row.
            if (selected == position) {
                binding.mainLayout.background = itemView.context.resources.getDrawable(R.drawable.bg_orders_list_corner_orange)
            } else {
                binding.mainLayout.background = itemView.context.resources.getDrawable(R.drawable.bg_orders_list_corner_transparent)
            }

            // Falls back to an empty suffix when there is no listener.
            val kmAwayString = itemClickListener?.getTrans("km_away", "km away") ?: ""
            if (latLng == null) {
                binding.kmAway.invisible()
            } else {
                try {
                    val customerLatLng = LatLng(finalOrder.order?.attributes?.customerLat!!.toDouble(),
                        finalOrder.order?.attributes?.customerLng!!.toDouble())
                    val kmAway = itemView.context.getKmAway(language, latLng, customerLatLng, kmAwayString)
                    binding.kmAway.text = kmAway
                    // An empty result from getKmAway hides the field rather than showing blank
                    // text.
                    if (kmAway.isNotEmpty()) binding.kmAway.visible() else binding.kmAway.invisible()
                } catch (e: Exception) {
                    binding.kmAway.invisible()
                }
            }
        }
    }
}
