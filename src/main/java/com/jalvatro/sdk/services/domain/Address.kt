/*
 * The whole book lives in one preferences entry. Every save or delete reads the full list, changes
 * it in memory and writes it all back as Gson JSON with apply(), which returns before the write
 * reaches the disk.
 */
package com.jalvatro.sdk.services.domain

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.UUID

/**
 * A delivery address of the older checkout (app/screen/checkout): recipient, phone, optional email,
 * the picked "province/city/district" text (address2, split into state and city) and the street
 * (address1). The user's address book is a JSON list in the SDK's preferences; an address keeps
 * its place in the book when it is saved again after an edit (it is known by an id of its own).
 */
class Address : Serializable {
    /**
     * Made once for each new object and written into the JSON with the other fields, so an address
     * read back keeps the id it was saved with. That match is what lets a second save replace the
     * entry instead of adding a copy.
     */
    private val id: String = UUID.randomUUID().toString()

    var name: String? = null
    var lastname: String? = null
    var phone: String? = null
    var email: String? = null
    var state: String? = null
    var city: String? = null
    var address1: String? = null
    var address2: String? = null
    var isDefault: Boolean = false

    /**
     * The address as one line without the recipient, e.g. "广东/深圳/南山 科技园 1 号".
     */
    val displayAddressWithoutRecipient: String
        get() = listOfNotNull(address2, address1).joinToString(" ")

    /**
     * Replaces the stored address with the same id, or appends this one to the book.
     */
    fun saveToAddressBook(context: Context) {
        val book = getAddressBook(context)
        // An address that was never saved matches nothing, gets -1 and is appended.
        val index = book.indexOfFirst { it.id == id }
        if (index >= 0) {
            book[index] = this
        } else {
            book.add(this)
        }
        store(context, book)
    }

    /**
     * Removes the entry at position when it is this address, otherwise the entry with this id.
     */
    fun deleteFromAddressBook(context: Context, position: Int) {
        val book = getAddressBook(context)
        // The position is checked against the stored id, so a position that no longer fits the
        // book falls back to removal by id. Deleting an address that is not in the book leaves the
        // book unchanged.
        if (position in book.indices && book[position].id == id) {
            book.removeAt(position)
        } else {
            book.removeAll { it.id == id }
        }
        store(context, book)
    }

    companion object {
        private const val serialVersionUID = 1L
        private const val PREFERENCES = "com.jalvatro.sdk.address_book"
        private const val KEY_BOOK = "address_book"
        private val gson = Gson()

        /**
         * The stored addresses in the order they were added; empty when none was saved.
         */
        fun getAddressBook(context: Context): MutableList<Address> {
            // Nothing stored yet gives an empty list. The list returned is a new mutable one,
            // which callers change and then pass to store.
            val json = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_BOOK, null)
                    ?: return mutableListOf()
            return gson.fromJson<MutableList<Address>>(json, object : TypeToken<MutableList<Address>>() {}.type)
                    ?: mutableListOf()
        }

        private fun store(context: Context, book: List<Address>) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString(KEY_BOOK, gson.toJson(book)).apply()
        }
    }
}
