/*
 * Shows the photo prints for an id passed in the fragment arguments and lets the user raise or
 * lower the count of each print. A menu action then adds them to the shopping cart while a
 * progress dialog tracks the work. The adapter's plus and minus callbacks go through this fragment
 * to the view model, and loaded lists come back through an observed result. The view model must be
 * assigned and the id argument set before onViewCreated runs.
 */
package com.jalvatro.sdk.ui.photoprint

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.kaopiz.kprogresshud.KProgressHUD
import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBFragment
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.ui.TBIntents

import dagger.android.ContributesAndroidInjector

import kotlinx.android.synthetic.main.fragment_photo_print_list.view.*

import timber.log.Timber

class PhotoPrintChangeCountFragment: TBFragment() {

    companion object {
        /**
         * Bundle key for the photo print id, read as a Long; getLong returns 0 if the key is
         * absent.
         */
        const val In_PhotoPrintId = "photo prints id"
    }

    /**
     * Assigned from outside this class; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PhotoPrintChangeCountViewModel
    private val adapter = PhotoPrintChangeCountListAdapter()
    private lateinit var produceDialog: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Built once here and reused for every add-to-cart run; the max progress of 100 matches
        // the scaling of fractions in onOptionsItemSelected.
        produceDialog = KProgressHUD.create(context)
            .setStyle(KProgressHUD.Style.PIE_DETERMINATE)
            .setAutoDismiss(true)
            .setMaxProgress(100)
            .setCancellable(false)
            .setLabel(getString(R.string.dialog_title_produce_photo_prints))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_photo_print_list, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.run {
            inflate(R.menu.photo_print, menu)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.vPhotoPrintList.layoutManager = LinearLayoutManager(context)
        view.vPhotoPrintList.adapter = adapter
        adapter.onMinus = this::minus
        adapter.onPlus = this::plus

        // The !! throws if the fragment was created without an arguments bundle.
        arguments!!.run {
            val id = getLong(In_PhotoPrintId)
            // The observer is tied to the fragment's lifecycle, and the single resolve callback
            // replaces the adapter's list with the loaded prints.
            viewModel.loadPhotoPrints(id).observe(this@PhotoPrintChangeCountFragment, Observer { r ->
                r?.resolve {
                    adapter.photoPrintList = it.toMutableList()
                }
            })
        }
    }

    fun minus(photoPrintUI: PhotoPrintChangeCountViewModel.PhotoPrintUI) {
        Timber.i("minus: $photoPrintUI")
        viewModel.minus(photoPrintUI)
    }

    fun plus(photoPrintUI: PhotoPrintChangeCountViewModel.PhotoPrintUI) {
        Timber.i("plus: $photoPrintUI")
        viewModel.plus(photoPrintUI)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return item?.run {
            if (item.itemId == R.id.menu_AddToShoppingCart) {

                // The five callbacks, judged by their bodies, reset and show the dialog, dismiss
                // it, toast a message, update progress, and handle completion.
                viewModel.addToShoppingCart().observe(this@PhotoPrintChangeCountFragment, Observer { r ->
                    r?.resolve(

                        {
                            produceDialog.setProgress(0)
                            produceDialog.show()
                        },
                        {
                            produceDialog.dismiss()
                        },
                        {
                            context.toast(it)
                        },
                        {
                            // The progress arrives as a fraction and is truncated to a whole
                            // number, so 0.429 becomes 42 of 100.
                            produceDialog.setProgress((it * 100).toInt())
                        },
                        {
                            // Finishing the host activity keeps the back button from returning to
                            // this screen after the cart opens.
                            startActivity(TBIntents.activityShoppingCart(context!!))
                            getActivity()?.finish()
                        }
                    )
                })
                // Returning true marks the cart item as handled; other items go to super, and a
                // null item yields false.
                true
            } else super.onOptionsItemSelected(item)
        } ?: false
    }

    /**
     * A Dagger module whose ContributesAndroidInjector method has Dagger generate an injector for
     * this fragment.
     */
    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): PhotoPrintChangeCountFragment
    }
}
