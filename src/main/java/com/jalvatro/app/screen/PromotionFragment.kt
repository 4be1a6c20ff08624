/*
 * Shows the promotions from the SDK's REST API as a list, keeping only those that apply to an
 * optional product SKU, and hands a tapped promotion back to the caller. onCreate reads the
 * caller's ResultReceiver and SKU from the arguments. onViewCreated builds the list helper around
 * the bind policy and starts header loading at once, which calls loadPromotions; its response
 * stops the loading state and binds the filtered list. Between onStart and onStop the fragment
 * listens on the default EventBus, and each PromotionDetail posted there is appended to the list.
 */
package com.jalvatro.app.screen

import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talleria.xlist.XList
import com.talleria.xlist.XListCommonBindPolicy
import com.talleria.xlist.XListHeaderLoadingHandler
import com.talleria.xlist.XListHelper
import com.talleria.xlist.XListItemClickHandler
import com.jalvatro.app.Constants
import com.jalvatro.app.R
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.services.NetResultReceiver
import com.jalvatro.sdk.services.domain.EligibleProduct
import com.jalvatro.sdk.services.domain.PromotionDetail
import com.jalvatro.sdk.services.domain.PromotionListWrapper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PromotionFragment : Fragment() {

    companion object {
        /**
         * The keys are prefixed with the class name so they don't clash with other extras in the
         * same Bundle or Intent.
         */
        val IN_PROMOTION_RECEIVER = PromotionFragment::class.java.name + ".IN_PROMOTION_RECEIVER"
        val IN_PRODUCT_SKU = PromotionFragment::class.java.name + ".IN_PRODUCT_SKU"
        val OUT_PROMO = PromotionFragment::class.java.name + ".OUT_PROMO"
    }

    private lateinit var promoListHelper: XListHelper<PromotionDetail>
    private var promotionReceiver: ResultReceiver? = null
    private var productSku: String? = null

    private val promoBindPolicy = object : XListCommonBindPolicy<PromotionDetail>() {

        override fun forNormal(itemView: View, position: Int, data: PromotionDetail) {
            // Only the first entry of detail is shown, so each bound promotion needs a non-null,
            // non-empty detail list.
            val promotion = data.detail!![0]
            val tvPromoTitle = itemView.findViewById(R.id.promo_title) as TextView
            tvPromoTitle.text = "${data.name}"
            val subTitle = StringBuilder()
            // A null list leaves the subtitle text empty, while an empty list means the promotion
            // covers all products.
            data.eligible_products?.let {
                if (it.isEmpty()) {
                    subTitle.append(getString(R.string.all_products))
                } else {
                    data.eligible_products?.forEach {product->
                        subTitle.append("${product.name}, ")
                    }
                }
            }

            val promoSubTitle = itemView.findViewById(R.id.promo_sub_title) as TextView
            // removeSuffix drops only the final separator, so "A, B, " becomes "A, B".
            promoSubTitle.text = getString(R.string.promo_sub_title, subTitle.removeSuffix(", ").toString())

            (itemView.findViewById(R.id.promo_date) as TextView).text = getString(R.string.expires_at)+"${data.expires_at?.substring(0, 10)}"
            if(promotion.type == Constants.FLAT_RATE) {
                // The dot is escaped because split takes a regex here; "15.50" becomes ["15",
                // "50"], so the row shows "$15" and the decimals are dropped.
                var pa = promotion.preferredAmount.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val symbolString = currencySymbol(promotion.preferredCurrency)
                (itemView.findViewById(R.id.promo_detail) as TextView).text = symbolString + pa[0]
            } else if(promotion.type == Constants.FLAT_PERCENT) {
                (itemView.findViewById(R.id.promo_detail) as TextView).textSize = 25F
                // The same split keeps the whole part of the percentage, so "20.0" shows as "20%
                // off".
                var pa = promotion.preferredFlatPercent.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                (itemView.findViewById(R.id.promo_detail) as TextView).text = pa[0] + "% off"
            } else {
                // Other types show no discount text, not a recycled row's earlier one.
                (itemView.findViewById(R.id.promo_detail) as TextView).text = ""
            }
        }

        override fun forCover(coverView: View?) {
            val tvMsg = coverView!!.findViewById(R.id.coverMsg) as TextView
            tvMsg.text = getString(R.string.empty_promo)
            coverView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Tapping the empty-list cover reloads the promotions.
                    promoListHelper.startHeaderLoading()
                }
            })
        }

        override fun getNormalRes(): Int {
            return R.layout.layout_promotion_detail_item
        }

        override fun getCoverRes(): Int {
            return R.layout.list_cover
        }
    }


    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits event delivery to the time the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // The receiver is optional, and without it a tapped row sends nothing because the send
            // uses a safe call.
            if (args.containsKey(IN_PROMOTION_RECEIVER)) {
                promotionReceiver = args.getParcelable(IN_PROMOTION_RECEIVER)
            }
            // A missing SKU stays null, which turns off the SKU filter in isEligibleForSku.
            productSku = args.getString(IN_PRODUCT_SKU)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling startHeaderLoading at the end of the chain makes the first load run as soon as
        // the view exists.
        promoListHelper = (this.view!!.findViewById(R.id.promoList) as XList)
                .createHelper(promoBindPolicy)
                .onHeaderLoading(object : XListHeaderLoadingHandler {
                    override fun onStopHeaderLoading() {}

                    override fun onStartHeaderLoading() {
                        loadPromotions()
                    }
                })
                .onItemClick(object : XListItemClickHandler<PromotionDetail> {
                    override fun onItemClick(v: View, position: Int, data: PromotionDetail) {
                        val bundle = Bundle()
                        bundle.putSerializable(OUT_PROMO, data)
                        // The promotion goes back with result code 0 under OUT_PROMO, stored as a
                        // Serializable.
                        promotionReceiver?.send(0, bundle)
                    }
                })
                .startHeaderLoading()
    }


    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPromotionEvent(promotion: PromotionDetail) {
        // Promotions from events are appended without the SKU filter that loadPromotions applies.
        promoListHelper.addData(promotion)
    }

    private fun loadPromotions() {
        JalvatroSDK.getInstance()
                .restAPI
                .getPromoList(object : NetResultReceiver<PromotionListWrapper>() {
                    override fun onReceive(promoWrapper: PromotionListWrapper) {
                        // Loading stops before the message check, so a response other than
                        // "success" ends the spinner and leaves the list as it was.
                        promoListHelper.stopHeaderLoading()
                        if (TextUtils.equals(promoWrapper.message, "success")) {
                            promoListHelper.bind(promoWrapper.promotions
                                    .filter { promo -> isEligibleForSku(promo, productSku) })
                        }
                    }
                })
                .start(activity)
    }

    private fun matchesSku(e:EligibleProduct, productSku: String?) : Boolean {
        return e.sku == productSku
    }

    private fun isEligibleForSku(promo:PromotionDetail, productSku: String?) : Boolean {
        // A promotion is kept when no SKU was given, when its eligible list is null or empty, or
        // when any entry matches; with SKU "A", products [B, A] are kept and [B] are dropped.
        return productSku == null || promo.eligible_products == null || promo.eligible_products!!.isEmpty() || promo.eligible_products!!.any { e -> matchesSku(e, productSku) }
    }

    private fun currencySymbol(preferredCurrency:String) : String {
        // Only the exact code "USD" gets "$"; any other currency code gets the yen sign.
        if (preferredCurrency == "USD") {
            return "$"
        } else {
            return "\u00A5"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
