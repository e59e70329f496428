/*
 * Shows order statuses as a progress list in which every status up to the current one is marked as
 * reached. Each row binds an OrderStatus and the language. It then compares its statusId with
 * selectedSequence to choose the text colour and the check icon.
 */
package com.midenix.driver_android.drivernew.features.detail.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemUpdateBinding
import com.midenix.driver_android.drivernew.base.BaseAdapter
import com.midenix.driver_android.drivernew.base.BaseViewHolder
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatus

class StatusAdapter(context: Context) : BaseAdapter<OrderStatus>(context, BaseDiffCallback())
{
    var language = "ar"

    /**
     * The statusId of the current status. At the default of 0, any status with a positive id shows
     * as not reached. Assigning it does not redraw rows that are already bound.
     */
    var selectedSequence = 0

    override fun createItemHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemUpdateBinding>(layoutInflater, R.layout.item_update, viewGroup, false)
        return ItemsViewHolder(binding)
    }

    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: OrderStatus,
        position: Int
    ) {
        (viewHolder as ItemsViewHolder).bind(data, position)
    }

    /*
    * View Holder
    * */
    inner class ItemsViewHolder(private val binding: ItemUpdateBinding) :
        BaseViewHolder<OrderStatus>(binding.root) {

        override fun bind(item: OrderStatus, position: Int) {
            binding.item = item
            binding.language = language
            binding.executePendingBindings()
            // Equal and lower ids get the same orange colour and selected icon, so the effective
            // rule is statusId <= selectedSequence. With selectedSequence 3, ids 1, 2 and 3 show
            // as reached and 4 does not.
            if (selectedSequence == item.statusId) {
                binding.statusName.setTextColor(itemView.context.resources.getColor(R.color.app_orange))
                binding.image.setImageResource(R.drawable.ic_circle_check_selected)
            } else {
                if (item.statusId < selectedSequence) {
                    binding.statusName.setTextColor(itemView.context.resources.getColor(R.color.app_orange))
                    binding.image.setImageResource(R.drawable.ic_circle_check_selected)
                } else {
                    binding.statusName.setTextColor(itemView.context.resources.getColor(R.color.unselected_color))
                    binding.image.setImageResource(R.drawable.ic_circle_check)
                }
            }
        }

    }

}
