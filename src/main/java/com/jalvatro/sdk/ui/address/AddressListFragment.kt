/*
 * Shows the room-stored addresses from the view model. The list field is replaced whole on each
 * update and the adapter redrawn; picking an address finishes the host activity with the address
 * id as its result.
 */
package com.jalvatro.sdk.ui.address

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBFragment
import com.jalvatro.sdk.data.room.entity.Address
import dagger.android.ContributesAndroidInjector
import kotlinx.android.synthetic.main.fragment_address_list.*

/**
 * Lists the addresses: a click picks one (returned under "result.address_id"), a long click edits
 * it, the button adds a new one.
 */
class AddressListFragment : TBFragment() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): AddressListFragment
    }

    lateinit var viewModel: AddressViewModel
    // Starts empty, so the adapter shows nothing before the first update arrives.
    private var addresses: List<Address> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTitle(getString(R.string.chose_address))
        return inflater.inflate(R.layout.fragment_address_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vAddressList.layoutManager = LinearLayoutManager(context)
        vAddressList.adapter = object : RecyclerView.Adapter<AddressViewHolder>() {
            override fun getItemCount() = addresses.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AddressViewHolder.create(parent)
            override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
                val address = addresses[position]
                holder.bind(address)
                // The listeners are set at bind time with that row's address, so a recycled row
                // always acts on the address it now shows.
                holder.itemView.setOnClickListener { pick(address) }
                holder.itemView.setOnLongClickListener { edit(address); true }
            }
        }
        // The observer is in place before loadAddress runs, so the loaded list is not missed; a
        // null update shows as an empty list.
        viewModel.addresses.observe(this, Observer {
            addresses = it ?: listOf()
            vAddressList.adapter?.notifyDataSetChanged()
        })
        vAddAddress.setOnClickListener { edit(null) }
        viewModel.loadAddress()
    }

    private fun pick(address: Address) {
        activity?.apply {
            // CheckoutInfoFragment reads this key back as a long, with 0 when it is absent.
            setResult(Activity.RESULT_OK, Intent().putExtra("result.address_id", address.id))
            finish()
        }
    }

    private fun edit(address: Address?) {
        val editor = AddressEditorFragment()
        // The address is set before the editor is shown; with none set, the editor works on a new
        // address. If the host is not an AddressActivity, nothing opens.
        address?.let { editor.addressData.value = it }
        (activity as? AddressActivity)?.showEditor(editor)
    }
}
