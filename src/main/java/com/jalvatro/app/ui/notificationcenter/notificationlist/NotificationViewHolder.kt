/*
 * Inflates one notification row and fills in its title, content and publish date. The date is
 * formatted through asPattern with the pattern yyyy-MM-dd.
 */
package com.jalvatro.app.ui.notificationcenter.notificationlist

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvatro.app.R
import com.jalvatro.sdk.commonutils.ext.asPattern
import com.jalvatro.sdk.data.model.ServerNotificationInfo
import kotlinx.android.synthetic.main.item_liked_notification.view.*

class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * The parent is passed so the row gets its layout params. attachToRoot is false because
         * RecyclerView attaches rows itself.
         */
        fun create(parent: ViewGroup): NotificationViewHolder =
                NotificationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_liked_notification, parent, false))
    }

    // Sets every field on each bind, so a reused holder shows no text from an earlier item.
    fun bind(notification: ServerNotificationInfo) {
        itemView.vNotificationTitle.text = notification.title
        itemView.vPublishedAt.text = notification.createAt.asPattern("yyyy-MM-dd")
        itemView.vNotificationContent.text = notification.content
    }
}
