/*
 * Renders an item's modifiers as item_modifier rows, each bound to one ModifierItem and the
 * adapter's language. ItemsAdapter creates one instance per item row, sets its language and
 * submits the modifier list.
 */
package com.midenix.driver_android.drivernew.features.detail.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemModifierBinding
import com.midenix.driver_android.drivernew.base.BaseAdapter
import com.midenix.driver_android.drivernew.base.BaseViewHolder
import com.midenix.driver_android.drivernew.domain.models.item.ModifierItem

class ModifierItemAdapter(context: Context) : BaseAdapter<ModifierItem>(context, BaseDiffCallback())
{


    override fun createItemHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemModifierBinding>(layoutInflater,
            R.layout.item_modifier, viewGroup, false)
        return ItemsViewHolder(binding)
    }

    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: ModifierItem,
        position: Int
    ) {
        (viewHolder as ItemsViewHolder).bind(data, position)
    }

    /**
     * Read on every bind, so a change reaches only rows bound afterwards. Defaults to "ar".
     */
    var language = "ar"

    /*
    * View Holder
    * */
    inner class ItemsViewHolder(private val binding: ItemModifierBinding) :
        BaseViewHolder<ModifierItem>(binding.root) {

        override fun bind(item: ModifierItem, position: Int) {
            binding.item = item
            binding.language = language
            // Applies the pending binding now rather than on the next frame, so a recycled row
            // never shows the previous modifier's values.
            binding.executePendingBindings()

        }

    }
}
