/*
 * Lists an order's items. Each row holds its own vertical list of that item's modifiers.
 * createItemHolder builds the row and attaches one ModifierItemAdapter per holder, and bind fills
 * the row and passes the item's modifierList to that nested adapter. language flows from here into
 * the row binding and into each nested adapter.
 */
package com.midenix.driver_android.drivernew.features.detail.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemItemBinding
import com.midenix.driver_android.drivernew.base.BaseAdapter
import com.midenix.driver_android.drivernew.base.BaseViewHolder
import com.midenix.driver_android.drivernew.domain.models.item.Item

class ItemsAdapter(context: Context) : BaseAdapter<Item>(context, BaseDiffCallback())
{

    override fun createItemHolder(viewGroup: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemItemBinding>(layoutInflater,
            R.layout.item_item, viewGroup, false)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = ModifierItemAdapter(context)
        // The nested adapter copies language when the holder is created, so holders made before a
        // later change to language keep the earlier value.
        adapter.language = language

        binding.itemsList.layoutManager = layoutManager
        binding.itemsList.adapter = adapter
        return ItemsViewHolder(binding)
    }

    var language = "ar"

    override fun bindItemViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        data: Item,
        position: Int
    ) {
        (viewHolder as ItemsViewHolder).bind(data, position)
    }

    /*
    * View Holder
    * */
    inner class ItemsViewHolder(private val binding: ItemItemBinding) :
        BaseViewHolder<Item>(binding.root) {

        override fun bind(item: Item, position: Int) {
            binding.item = item
            binding.language = language
            binding.executePendingBindings()
            // The cast holds because createItemHolder always attaches a ModifierItemAdapter to
            // itemsList. A recycled holder reuses that adapter and only gets a new list.
            val adapter = binding.itemsList.adapter as ModifierItemAdapter
            adapter.submitList(item.modifierList)
        }
    }
}
