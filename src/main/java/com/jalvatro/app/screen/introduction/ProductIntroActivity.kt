/*
 * Shows an intro slideshow for one Product passed in the launching Intent, with one
 * image-and-caption slide for each pipe-separated entry in the product's intro fields. init reads
 * the product, builds the slides, then hides the skip and progress buttons and sets the colours,
 * while the navigation callbacks do nothing.
 */
package com.jalvatro.app.screen.introduction

import android.os.Bundle
import com.github.paolorotolo.appintro.AppIntro
import com.jalvatro.app.ImageIntroFragment
import com.jalvatro.app.R
import com.jalvatro.sdk.services.domain.Product

class ProductIntroActivity : AppIntro() {
    private lateinit var product: Product

    override fun init(savedInstanceState: Bundle?) {
        // The extra must be present under IN_EXTRA_PRODUCT, because a missing one makes the
        // non-null cast throw.
        product = intent.getSerializableExtra(IN_EXTRA_PRODUCT) as Product

        val introImages = product.introImages
        val introTexts = product.introTexts

        if (null != introImages && null != introTexts) {
            // Splitting on a literal pipe and dropping trailing empties turns "a.jpg|b.jpg|" into
            // [a.jpg, b.jpg].
            val images = introImages.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val texts = introTexts.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Images and texts pair by index, so unequal counts add no slides at all.
            if (images.size == texts.size) {
                for (i in images.indices) {
                    addSlide(
                            ImageIntroFragment.create(
                                    product,
                                    "http://assets.photobook.example/" + images[i],
                                    texts[i]
                            ))
                }
            }
        }

        showSkipButton(false)
        setProgressButtonEnabled(false)

        setSeparatorColor(resources.getColor(R.color.white))
        setIndicatorColor(
                resources.getColor(R.color.indicator_selected),
                resources.getColor(R.color.indicator_unselected))
    }

    override fun onNextPressed() {}

    override fun onSkipPressed() {}

    override fun onDonePressed() {}

    override fun onSlideChanged() {}

    companion object {
        /**
         * Callers must store the Product under this key, which is built from the class name.
         */
        val IN_EXTRA_PRODUCT = ProductIntroActivity::class.java.name + ".IN_EXTRA_PRODUCT"
    }
}
