/*
 * Shows paged server notifications in a RecyclerView and diffs each new page against the old one
 * so only changed rows rebind. Every view holder gets a click handler when it is created. On a
 * click, the handler looks up the item at the holder's current position and passes it to
 * itemClickListener, if one is set.
 */
package com.jalvatro.app.ui.notificationcenter.notificationlist

import android.arch.paging.PagedListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.jalvatro.sdk.data.model.ServerNotificationInfo

class NotificationListAdapter :
        PagedListAdapter<ServerNotificationInfo, NotificationViewHolder>(POST_COMPARATOR) {

    companion object {
        /**
         * Rows count as the same item when their ids match, which lets a row move rather than be
         * redrawn. A row is rebound only when the model's equals reports a difference.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<ServerNotificationInfo>() {
            override fun areItemsTheSame(oldItem: ServerNotificationInfo, newItem: ServerNotificationInfo): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ServerNotificationInfo, newItem: ServerNotificationInfo): Boolean =
                    oldItem == newItem
        }
    }


    var itemClickListener: ((ServerNotificationInfo) -> Unit)? = null
    var notifications: List<ServerNotificationInfo> = listOf()

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val holder = NotificationViewHolder.create(parent)
        holder.itemView.setOnClickListener {
            // The position is read at click time because holders are reused. It is NO_POSITION
            // when the row has been removed or an update is still pending.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener?.let { listener ->
                    listener(getItem(position)!!)
                }
            }
        }
        return holder
    }
}
