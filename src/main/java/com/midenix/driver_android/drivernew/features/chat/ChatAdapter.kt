/*
 * Shows chat messages as rows. Each row shows either a driver bubble or a customer bubble, chosen
 * by comparing the message's sender id with userId. The activity sets messages, userId, language
 * and customerName. Only replacing messages refreshes the list through its setter, so changes to
 * the other three appear only when rows are bound again. Rows for driver messages also show a sent
 * or seen time.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ItemMessageBinding
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone

class ChatAdapter :
    RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    /**
     * Only assigning a new list notifies the adapter; changing the current list in place does not.
     */
    var messages: LinkedList<Message> = LinkedList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    
    /**
     * While this is empty, a message counts as the driver's only if its senderId equals the empty
     * string.
     */
    var userId: String = ""
    /**
     * Stays "ar" until the activity assigns pageLanguage.
     */
    var language: String = "ar"
    var customerName: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemMessageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_message, parent, false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the adapter's current language, userId and customerName each time a row is bound.
        holder.bind(getItem(position), language, userId, customerName)
    }

    override fun getItemCount() = messages.size

    private fun getItem(position: Int): Message = messages[position]

    class ViewHolder(val binding: ItemMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            message: Message,
            language: String,
            userId: String,
            customerName: String
        ) {
            binding.language = language
            binding.customerName = customerName
            binding.apply {
                // Applies the language and customerName just set to the layout right away, before
                // visibility and text are changed below.
                executePendingBindings()
                //determine if the customer or the driver is the one who sent this message
                val isFromCustomer = userId != message.senderId
                driverContainer.visibility = if (isFromCustomer) View.GONE else View.VISIBLE
                customerContainer.visibility = if (isFromCustomer) View.VISIBLE else View.GONE
                //determine content
                if (!isFromCustomer) driverContent.text = message.content
                else {
                    customerContent.text = message.content
                }
                
                
                // A new formatter is made on each bind; at 14:05 device time it gives "2:05 PM"
                // with English AM/PM letters.
                val sdf = SimpleDateFormat("h:mm a", Locale.ENGLISH)
                sdf.timeZone = TimeZone.getDefault()
                
                // Determine sent/seen
                if (!isFromCustomer) {
                    // A seen time takes priority over a created time, and "(x)" in the string is
                    // replaced by the formatted time; with neither time set, the status row is
                    // hidden.
                    if (message.seen == null && message.created != null) {
                        sentSeenIcon.setImageResource(R.drawable.message_sent)
                        sentSeen.text = itemView.context.resources.getString(R.string.sent)
                            .replace("(x)", sdf.format(message.created!!))
                        sentSeenContainer.visibility = View.VISIBLE
                    } else if (message.seen != null) {
                        sentSeenIcon.setImageResource(R.drawable.message_seen)
                        sentSeen.text = itemView.context.resources.getString(R.string.seen)
                            .replace("(x)", sdf.format(message.seen!!))
                        sentSeenContainer.visibility = View.VISIBLE
                    } else {
                        // Neither time is set, so nothing is shown; customer messages never show a
                        // status.
                        sentSeenContainer.visibility = View.GONE
                    }
                } else sentSeenContainer.visibility = View.GONE
            }
        }
    }
}
