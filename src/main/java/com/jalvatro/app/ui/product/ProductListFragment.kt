/*
 * Shows a two-level product browser. The first level lists one entry per supported product
 * category, and the second lists the products of the chosen category. Picking a product starts a
 * chain of two activities. The product intro screen opens first (request code 1), and if it
 * returns RESULT_OK the photo picker opens (request code 0). The picked photos then go to the
 * Jalvatro creation call that matches the product's taxonomy. The isShowCategory flag decides what
 * a click means, and selectedProduct carries the clicked product across both activity results.
 */
package com.jalvatro.app.ui.product

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvatro.app.AppIntents
import com.jalvatro.app.R
import com.jalvatro.sdk.Jalvatro
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.amplitude.product_finish_select_photos
import com.jalvatro.sdk.amplitude.product_select_photos
import com.jalvatro.sdk.amplitude.product_select_sku_intro
import com.jalvatro.sdk.amplitude.product_select_type
import com.jalvatro.sdk.commonutils.clearAndAddAll
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.data.model.ProductInfo
import com.jalvatro.sdk.data.model.constants.ProductType
import com.jalvatro.sdk.ui.TBIntents
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment
import kotlinx.android.synthetic.main.fragment_product_list.view.*

class ProductListFragment : DaggerFragment() {

    // True while the adapter holds the category entries and false while it holds one category's
    // products. onClickProduct reads it to decide whether a click drills down or opens the intro
    // screen.
    var isShowCategory = true

    lateinit var viewModel: ProductsViewModel

    // The adapter is created once with the fragment, so it outlives view recreation, and
    // onViewCreated reattaches it to each new list view.
    private val productAdapter: ProductListAdapter =  ProductListAdapter { product ->
        onClickProduct(product)
    }

    // allProducts is the full list from the view model and is the source for filterByTaxonomy.
    // categoryProducts holds the synthetic category entries built from it.
    private val allProducts = ArrayList<ProductInfo>()
    private val categoryProducts = ArrayList<ProductInfo>()

    // Set when the photo picker is launched and used to report how long the selection took.
    private var selectStartTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_product_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.vProductList.adapter = productAdapter
        view.vProductList.layoutManager = LinearLayoutManager(view.context)
    }

    override fun onStart() {
        super.onStart()

        // The fragment itself is the lifecycle owner, so updates arrive only while it is started.
        // Each success rebuilds both lists and returns the screen to the category level.
        viewModel.productsData.observe(this, Observer { taskData ->
            taskData?.resolve(
                    onSuccess = {
                        allProducts.clearAndAddAll(it)
                        categoryProducts.clear()
                        // One placeholder entry per known taxonomy, shown as a category
                        for (product in allProducts) {
                            // Keeps one entry per taxonomy, using the first product seen. For
                            // taxonomies [Album, Album, PhotoPrint], two entries are made. A
                            // taxonomy outside the five known types hits the else branch, whose
                            // continue skips it, so it never appears as a category.
                            if (!categoryProducts.any { it.taxonomy == product.taxonomy }) {
                                // The entry's name is the localized category label, its taxonomy
                                // is the product's, and its banner is the first product's
                                // bannerImage. The remaining fields are empty or zero filler.
                                categoryProducts.add(ProductInfo(
                                        when (product.taxonomy) {
                                            ProductType.PhoneCase.taxonomy -> getString(R.string.category_phonecase)
                                            ProductType.Album.taxonomy -> getString(R.string.category_photobook)
                                            ProductType.WechatBook.taxonomy -> getString(R.string.category_wechat_book)
                                            ProductType.A4Book.taxonomy -> getString(R.string.category_collage_book)
                                            ProductType.PhotoPrint.taxonomy -> getString(R.string.category_photoprint)
                                            else -> continue
                                        }, "", 0f, 0f, product.taxonomy, product.bannerImage, "", "",
                                        false, 0, 0, 0, 0, "", 0f, 0f, 0f, false))
                            }
                        }

                        showCategory()
                    }
            )
        })
        viewModel.init()
    }

    // Swaps the adapter back to the category entries. It is public, so callers outside can return
    // the list to the top level.
    fun showCategory() {
        productAdapter.setProducts(categoryProducts)
        isShowCategory = true
    }

    private fun onClickProduct(product: ProductInfo) {
        if (isShowCategory) {
            isShowCategory = false

            amp().product_select_type(product.name, product.taxonomy)
            // Drills down. The clicked entry is a category placeholder, so only its taxonomy is
            // used to select the real products.
            productAdapter.setProducts(filterByTaxonomy(product.taxonomy))
        } else {
            amp().product_select_sku_intro(product.name, product.name, product.taxonomy)
            // Stored so that both onActivityResult branches know which product the intro and photo
            // picker screens refer to.
            selectedProduct = product
            // request code 1: product intro screen
            startActivityForResult(
                    AppIntents.activityProductInfo(
                            context!!, product.name,
                            product.introImages.split("|").dropLastWhile(String::isEmpty),
                            product.introTexts.split("|").dropLastWhile(String::isEmpty)
                    ),
                    1)
        }
    }

    private var selectedProduct: ProductInfo? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // With no product chosen, both results are ignored.
        selectedProduct?.let {
            when (requestCode) {
                // photo picker
                0 -> {
                    if (resultCode != Activity.RESULT_OK || data == null) {
                        // Since let is inline, this return leaves onActivityResult, so a cancelled
                        // picker creates nothing.
                        return
                    }

                    val photoSelected = data.getStringArrayListExtra("SELECTED_PHOTOS")
                    // Milliseconds between launching the picker and receiving its result.
                    val duration = System.currentTimeMillis() - selectStartTime
                    amp().product_finish_select_photos(
                            it.name, it.sku, it.minPhotos, it.maxPhotos,
                            photoSelected.size, duration
                    )
                    when (it.taxonomy) {
                        ProductType.PhoneCase.taxonomy -> {
                            // A phone case takes only the first selected photo, along with the
                            // product's width, height and depth.
                            Jalvatro.createPhoneCase(context!!, it.id, photoSelected[0],
                                    it.width, it.height, it.depth);
                        }

                        // Albums and A4 books share the same album creation path and get the whole
                        // photo list.
                        ProductType.Album.taxonomy, ProductType.A4Book.taxonomy -> {
                            Jalvatro.createAlbum(context!!, it.id, photoSelected)
                        }

                        ProductType.PhotoPrint.taxonomy -> {
                            Jalvatro.printPhotos(context!!, it.id, photoSelected)
                        }

                        else -> {
                            context.toast(getString(R.string.toast_not_support))
                        }
                    }


                }

                // product intro screen
                1 -> {
                    if (resultCode == Activity.RESULT_OK && selectedProduct != null) {
                        selectStartTime = System.currentTimeMillis()
                        amp().product_select_photos(it.name, it.sku, "", "", 0L)
                        // The product's minPhotos and maxPhotos limits are passed on, and the
                        // result comes back under request code 0.
                        startActivityForResult(TBIntents.activityPhotoPicker(context!!, it.maxPhotos, it.minPhotos), 0)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Keeps allProducts' order and returns only the products whose taxonomy matches exactly.
    private fun filterByTaxonomy(taxonomy: String): List<ProductInfo> {
        return allProducts.filter {
            it.taxonomy == taxonomy
        }
    }

    // Dagger generates a subcomponent from this module, which supplies the fragment's injected
    // viewModel before it is used in onStart.
    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): ProductListFragment
    }

    companion object
}
