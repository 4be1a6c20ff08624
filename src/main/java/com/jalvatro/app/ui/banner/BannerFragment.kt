/*
 * Shows banners from BannerViewModel in a ViewPager, and each successful result replaces the pager
 * adapter with one holding the new list. Tapping a page opens the banner's link in a web screen.
 * Images are loaded with Glide, which is tied to this fragment's lifecycle.
 */
package com.jalvatro.app.ui.banner

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.jalvatro.app.AppIntents
import com.jalvatro.app.R
import com.jalvatro.app.data.model.BannerInfo

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

import kotlinx.android.synthetic.main.fragment_banner.*

class BannerFragment : DaggerFragment() {
    // Has no initializer, so it must be assigned before onViewCreated runs or the first access
    // throws.
    lateinit var viewModel: BannerViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_banner, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes with the fragment as lifecycle owner. Only a success result changes the pager;
        // other states leave it as it is.
        viewModel.banners.observe(this, Observer {
            it?.resolve(onSuccess = { banners -> vBannerPager.adapter = BannerAdapter(banners) })
        })
    }

    // Each page's key object is its own ImageView. That is why isViewFromObject is a plain
    // equality check and destroyItem removes that same view from the container.
    private inner class BannerAdapter(private val banners: List<BannerInfo>) : PagerAdapter() {
        override fun getCount() = banners.size
        override fun isViewFromObject(view: View, obj: Any) = view == obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val banner = banners[position]
            val image = ImageView(container.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            Glide.with(this@BannerFragment).load(banner.imageUrl).into(image)
            // The listener captures this page's banner and passes its link and title to
            // AppIntents.activityWeb before starting the returned intent.
            image.setOnClickListener { startActivity(AppIntents.activityWeb(container.context, banner.linkUrl, banner.title)) }
            container.addView(image)
            return image
        }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): BannerFragment
    }
}
