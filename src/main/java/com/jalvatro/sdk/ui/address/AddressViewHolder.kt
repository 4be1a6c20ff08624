/*
 * Inflates the address list row and fills its name, phone and address text views from an Address
 * entity. create builds a holder for a parent ViewGroup, and bind must then be called for each
 * position to populate the row.
 */
package com.jalvatro.sdk.ui.address

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalvatro.sdk.R
import com.jalvatro.sdk.data.room.entity.Address

class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(address: Address) {

        itemView.run {
            findViewById<TextView>(R.id.vName).text = address.peopleName
            findViewById<TextView>(R.id.vPhone).text = address.cellphone
            // Joins country, province, city, district and street, each followed by a space, then
            // the zipcode. If any of these values is null, the string template prints the word
            // null in its place.
            findViewById<TextView>(R.id.vAddress).text = StringBuilder()
                .append("${address.country} ")
                .append("${address.province} ")
                .append("${address.city} ")
                .append("${address.district} ")
                .append("${address.street} ")
                .append(address.zipcode)
        }
    }

    companion object {
        fun create(parent: ViewGroup): AddressViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the row's layout params come from it.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_address,
                parent,
                false
            )
            return AddressViewHolder(view)
        }
    }

}
