/*
 * Shows the promotions loaded by PromotionViewModel in a list, and lets the user either pick one
 * or add a new one by code. The view model's promotions LiveData moves a loading layout through
 * its start, error and success states. After a code is added, addPromotionResult replaces the
 * adapter's list. Picking an item finishes the hosting activity with RESULT_OK and puts the chosen
 * code in the "result.promo_code" extra. The viewModel field must be assigned before onViewCreated
 * runs, because it is read there.
 */
package com.jalvatro.sdk.ui.promotion

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBFragment
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.amplitude.sdk_checkout_add_coupon
import com.jalvatro.sdk.amplitude.sdk_couponview_add_coupon
import com.jalvatro.sdk.amplitude.sdk_couponview_input_cancel
import com.jalvatro.sdk.amplitude.sdk_couponview_input_done
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.data.model.PromotionWithEligibleProducts
import dagger.android.ContributesAndroidInjector
import kotlinx.android.synthetic.main.fragment_promotion_list.view.*
import kotlinx.android.synthetic.main.panel_input_promotion_code.*

internal class PromotionListFragment: TBFragment() {

    // Dagger module through which dagger-android generates an injector for this fragment.
    @dagger.Module
    interface Module {

        @ContributesAndroidInjector
        fun fragment(): PromotionListFragment
    }

    // Reading this in onViewCreated before it has been assigned throws
    // UninitializedPropertyAccessException.
    lateinit var viewModel: PromotionViewModel
    private val promotionListAdapter = PromotionListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the add-promotion menu item
        // does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_promotion_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is set on every view creation, so a recreated view still routes item clicks
        // back to this fragment.
        promotionListAdapter.onItemClickCallback = this::onClickPromotion
        view.vPromotionList.layoutManager = LinearLayoutManager(context)
        view.vPromotionList.adapter = promotionListAdapter

        viewModel.promotions.observe(this, Observer {
            it?.resolve(
                    onStart = {
                        view.vLoadingLayout.showLoading()
                        view.vLoadingLayout.setDismissOnTouchOutside(false)
                    },
                    onError = {
                        view.vLoadingLayout.showError(it)
                    },
                    onSuccess = {
                        if (it.isEmpty()) {
                            // An empty result shows the empty message and leaves the adapter's
                            // previous list untouched.
                            view.vLoadingLayout.showEmpty(getString(R.string.empty_promotion))
                        } else {
                            promotionListAdapter.promotions = it
                            view.vLoadingLayout.showContent()
                        }
                    })
        })
        // Unlike the observer above, this one has no onStart state. An empty returned list still
        // calls showContent rather than showing the empty message.
        viewModel.addPromotionResult.observe(this, Observer {
            it?.resolve(
                    onError = { context.toast(it) },
                    onSuccess = {
                        amp().sdk_couponview_add_coupon()
                        promotionListAdapter.promotions = it
                        view.vLoadingLayout.showContent()
                    })
        })
        // Loading starts only after both observers are attached, so its states flow into the
        // promotions observer above.
        viewModel.loadPromotions()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.activity_promotion, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            // Only the add-promotion item is handled here; any other item, and a null item at the
            // final return, go to the superclass.
            return when {
                it.itemId == R.id.menuAddPromotion -> {
                    amp().sdk_checkout_add_coupon()
                    showInputPromoCodeDialog()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showInputPromoCodeDialog() {
        AlertDialog.Builder(context!!)
                .setTitle(getString(R.string.dialog_title_add_promotion))
                .setView(R.layout.panel_input_promotion_code)
                .setPositiveButton(android.R.string.ok, { dialog, _ ->
                    amp().sdk_couponview_input_done()
                    // The listener receives the dialog as a DialogInterface, so it is cast to
                    // reach the input layout inflated from the panel by a synthetic lookup.
                    val promoCode = (dialog as AppCompatDialog).vInputPromoCodeLayout.editText?.text.toString()
                    viewModel.addPromotion(promoCode)
                    dialog.dismiss()
                })
                .setNegativeButton(android.R.string.cancel, { dialog, _ ->
                    amp().sdk_couponview_input_cancel()
                    dialog.dismiss()
                })
                .show()
    }

    private fun onClickPromotion(promotion: PromotionWithEligibleProducts) {
        val intent = Intent()
        intent.putExtra("result.promo_code", promotion.promotion.code)
        // If the fragment is no longer attached, activity is null and the click does nothing.
        activity?.apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
