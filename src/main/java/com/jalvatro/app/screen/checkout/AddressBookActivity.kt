/*
 * Shows the user's saved addresses in a list and returns the one the user taps, after making it
 * the stored default. Tapping a row, the toolbar add action or the list's cover view leads either
 * to returning an address or to opening AddressEditActivity; a long press offers edit or delete.
 * Results from AddressEditActivity reload the address book and rebind the list, or return the
 * address straight away when it is the only one. If the book is empty on launch, the add screen
 * opens at once.
 */
package com.jalvatro.app.screen.checkout

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.talleria.xlist.XList
import com.talleria.xlist.XListCommonBindPolicy
import com.talleria.xlist.XListHelper
import com.talleria.xlist.XListItemClickHandler
import com.jalvatro.app.R
import com.jalvatro.app.utils.Utils
import com.jalvatro.sdk.services.domain.Address
import com.jalvatro.sdk.widget.CustomTypefaceTextView
import com.umeng.analytics.MobclickAgent

/**
 * This screen shows Address Book of the user. The Address chosen by the user is passed back
 * as a Serializable extra under OUT_EXTRA_ADDRESS.
 */

class AddressBookActivity : AppCompatActivity() {
    companion object {
        /**
         * Both request codes are handled the same way in onActivityResult; they only tell apart
         * which screen was launched.
         */
        private val addAddressRequestCode = 0x0000
        private val editAddressRequestCode = 0x0001
        /**
         * Built from the class name, so the key reads
         * "com.jalvatro.app.screen.checkout.AddressBookActivity.OUT_EXTRA_ADDRESS".
         */
        val OUT_EXTRA_ADDRESS = "${AddressBookActivity::class.java.name}.OUT_EXTRA_ADDRESS"
    }

    /**
     * Assigned at the end of onCreate; onActivityResult and the delete action rebind through it.
     */
    private lateinit var addressListHelper: XListHelper<Address>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.screen_address_book)

        setSupportActionBar(findViewById(R.id.menu_toolbar) as Toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(R.string.chose_address)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        // When the book is empty, the add screen is launched, but the empty list is still bound
        // below so the screen is ready when the user comes back.
        val addressBook = Address.getAddressBook(this)
        if (addressBook.isEmpty()) {
            startAddAddress()
        }
        // addressBindPolicy is declared further down but, being a property initializer, it is
        // built when the activity is constructed, before onCreate uses it here.
        addressListHelper = (findViewById(R.id.vAddressList) as XList).createHelper(addressBindPolicy)
                .onItemClick(object : XListItemClickHandler<Address> {
                    override fun onItemClick(v: View, position: Int, data: Address) {
                        // The book is reloaded rather than taken from the bound list, so the old
                        // default is looked up in the stored state.
                        val addressBook = Address.getAddressBook(this@AddressBookActivity)
                        val oldDefaultAddress = addressBook.find { it.isDefault }

                        // The old default is cleared and saved before the tapped address is marked
                        // and saved, leaving one default; if none existed, the safe calls skip
                        // both steps.
                        oldDefaultAddress?.isDefault = false
                        oldDefaultAddress?.saveToAddressBook(this@AddressBookActivity)
                        data.isDefault = true
                        data.saveToAddressBook(this@AddressBookActivity)

                        returnAddress(data)
                    }
                })
                .bind(addressBook)
    }

    private fun returnAddress(address: Address) {
        val data = Intent()
        data.putExtra(OUT_EXTRA_ADDRESS, address)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.address_book, menu)
        return true
    }

    /**
     * Home cancels with RESULT_CANCELED, add opens the edit screen empty, and any other item falls
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED)
                MobclickAgent.onEvent(this, "cleen_checkout_go_back")
                finish()
                return true
            }

            R.id.add_address -> {
                MobclickAgent.onEvent(this, "sdk_checkout_add_address")
                startAddAddress()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only RESULT_OK is acted on; a cancelled add or edit leaves the list as it was.
            editAddressRequestCode, addAddressRequestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val addressBook = Address.getAddressBook(this)
                        // For example, after the first address is added the book holds one entry,
                        // so it is made default and returned, closing this screen without another
                        // tap.
                        if (addressBook.size == 1) {
                            val address = addressBook[0]
                            address.isDefault = true
                            address.saveToAddressBook(this)
                            returnAddress(address)
                        } else {
                            addressListHelper.bind(addressBook)
                        }
                    }
                }
            }
        }
    }

    /**
     * The analytics session calls in onResume and onPause are kept as a pair.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    private fun startEditAddress(address: Address) {
        // The address to change goes in under IN_EXTRA_ADDRESS, while startAddAddress opens the
        // same screen with no extra.
        val intent = Intent(this, AddressEditActivity::class.java)
        intent.putExtra(AddressEditActivity.IN_EXTRA_ADDRESS, address)
        startActivityForResult(intent, editAddressRequestCode)
    }

    private fun startAddAddress() {
        val intent = Intent(this, AddressEditActivity::class.java)
        startActivityForResult(intent, addAddressRequestCode)
    }

    private val addressBindPolicy = object : XListCommonBindPolicy<Address>() {

        override fun getCoverRes(): Int = R.layout.cover_empty_address

        override fun getNormalRes(): Int = R.layout.address_book_list_item

        override fun forCover(coverView: View?) {
            // The non-null assertion throws if the list passes a null cover view.
            coverView!!.setOnClickListener { view -> startAddAddress() }
        }

        override fun forNormal(itemView: View, position: Int, data: Address) {
            // Returning true consumes the long press, so the row's item click, which would select
            // and return the address, does not also fire.
            itemView.setOnLongClickListener {
                showEditDeleteDialog(data , position)
                true
            }

            val customTypefaceTextView1 = itemView.findViewById(R.id.text1) as CustomTypefaceTextView
            customTypefaceTextView1.setText(data.lastname)

            val customTypefaceTextView2 = itemView.findViewById(R.id.text2) as CustomTypefaceTextView
            customTypefaceTextView2.setText(data.displayAddressWithoutRecipient)

            // Both branches set the background and icon, so a view bound earlier to the default
            // address does not keep its highlight if the list reuses it. INVISIBLE keeps the
            // icon's space, so rows stay aligned.
            if (data.isDefault) {
                itemView.setBackgroundColor(Utils.getColorFromR(R.color.main_color))
                val imageView = itemView.findViewById(R.id.iv_location_icon) as ImageView
                imageView.visibility = View.VISIBLE
            } else {
                itemView.setBackgroundColor(Color.TRANSPARENT)
                val imageView = itemView.findViewById(R.id.iv_location_icon) as ImageView
                imageView.visibility = View.INVISIBLE
            }
        }

        private fun showEditDeleteDialog(address: Address, position: Int) {
            AlertDialog.Builder(this@AddressBookActivity)
                    .setTitle(Utils.getStringFromR(this@AddressBookActivity, R.string.edit))
                    .setItems(arrayOf(getString(R.string.edit_address), getString(R.string.delete_address)),
                            { dialog, which ->
                                when(which) {
                                    // Indexes 0 and 1 follow the order of the item array: edit,
                                    // then delete.
                                    0 -> startEditAddress(address)
                                    1 -> {
                                        // After deleting, the book is read again and rebound so
                                        // the list matches the stored entries.
                                        address.deleteFromAddressBook(this@AddressBookActivity, position)
                                        addressListHelper.bind(Address.getAddressBook(this@AddressBookActivity))
                                    }
                                }
                            }
                    )
                    .create()
                    .show()
        }
    }
}
