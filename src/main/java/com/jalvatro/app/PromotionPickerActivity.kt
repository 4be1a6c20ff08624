/*
 * Opens PromotionFragment over the whole window with the product sku and a ResultReceiver. When
 * the fragment reports a choice, the receiver turns it into a RESULT_OK intent holding only the
 * promo code and closes the screen.
 */
package com.jalvatro.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.support.v7.app.AppCompatActivity
import com.jalvatro.app.screen.PromotionFragment
import com.jalvatro.sdk.services.domain.PromotionDetail

/**
 * The promotions for the product IN_PRODUCT_SKU names (PromotionFragment); the tapped one's code
 * goes back as OUT_PROMO_CODE.
 */
class PromotionPickerActivity : AppCompatActivity() {

    companion object {
        /**
         * The keys are prefixed with the class name so they cannot clash with other extras in the
         * caller's intent.
         */
        val IN_PRODUCT_SKU = PromotionPickerActivity::class.java.name + ".IN_PRODUCT_SKU"
        val OUT_PROMO_CODE = PromotionPickerActivity::class.java.name + ".OUT_PROMO_CODE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding one here
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = PromotionFragment()
            fragment.arguments = Bundle().apply {
                putString(PromotionFragment.IN_PRODUCT_SKU, intent.getStringExtra(IN_PRODUCT_SKU))
                putParcelable(PromotionFragment.IN_PROMOTION_RECEIVER, object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                        // resultCode is not looked at, so any result counts as a pick. The
                        // fragment must put a PromotionDetail under OUT_PROMO, or the cast throws.
                        val promo = resultData.getSerializable(PromotionFragment.OUT_PROMO) as PromotionDetail
                        setResult(Activity.RESULT_OK, Intent().putExtra(OUT_PROMO_CODE, promo.promo_code))
                        finish()
                    }
                })
            }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        }
    }
}
