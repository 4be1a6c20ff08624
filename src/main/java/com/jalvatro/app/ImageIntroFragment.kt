/*
 * Shows one product's intro image and text, and passes the product to the SDK's create call when
 * the new-book button is tapped. The companion create packs the product, image URL and text into
 * the fragment's arguments. onCreateView unpacks them, inflates the layout, loads the image with
 * Glide and wires the button. Build instances through create, because onCreateView needs all three
 * arguments.
 */
package com.jalvatro.app

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.services.domain.Product
import kotlinx.android.synthetic.main.fragment_image_intro.view.*

class ImageIntroFragment : Fragment() {
    // These fields are read from the arguments that create sets, so a fragment the system
    // recreates has them again.
    private lateinit var product: Product
    private var imageUrl: String = ""
    private var introText: String = ""
    private var imageView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if there are no arguments or if either string is absent. These bundle keys must
        // match the ones written in create.
        arguments!!.let {
            product = it.getSerializable("product") as Product
            imageUrl = it.getString("image url")!!
            introText = it.getString("intro text")!!
        }
        val view = inflater.inflate(R.layout.fragment_image_intro, container, false)
        val introTextView = view.findViewById<View>(R.id.introText) as TextView
        imageView = view.findViewById<View>(R.id.imageIntro) as ImageView

        // Glide first shows a copy at one tenth of the full size, and the placeholder drawable
        // until anything loads. The image is center-cropped to the view.
        Glide.with(this).load(imageUrl).thumbnail(0.1f)
                .apply(RequestOptions.centerCropTransform().placeholder(R.drawable.ic_placeholder_img)).into(imageView!!)
        introTextView.text = introText

        view.makeNewBook.setOnClickListener {
            // activity!! throws if the click is handled while the fragment is detached.
            JalvatroSDK.instance.create(activity!!, product)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun create(product: Product, imageUrl: String, introText: String): ImageIntroFragment {
            val fragment = ImageIntroFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("product", product)
                putString("image url", imageUrl)
                putString("intro text", introText)
            }
            return fragment
        }
    }
}
