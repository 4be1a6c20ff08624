/*
 * Shows a product's introduction as a scrolling list of image-and-caption rows built from intent
 * extras, with the product name as the title. The start button closes the screen with RESULT_OK
 * for whoever started it for a result.
 */
package com.jalvatro.app.ui.intro

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jalvatro.app.R

import kotlinx.android.synthetic.main.activity_product_intro.*

class ProductIntroActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_intro)
        title = intent.getStringExtra("product name")
        // Missing extras become empty lists, and the list then shows no rows.
        val images = intent.getStringArrayListExtra("images") ?: arrayListOf<String>()
        val texts = intent.getStringArrayListExtra("texts") ?: arrayListOf<String>()
        vList.adapter = object : BaseAdapter() {
            // The row count follows images only; texts is matched to rows by position.
            override fun getCount() = images.size
            override fun getItem(position: Int) = images[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Reuses a recycled row when there is one, so the image and caption are always
                // overwritten for the new position.
                val view = convertView ?: layoutInflater.inflate(R.layout.item_product_intro, parent, false)
                Glide.with(this@ProductIntroActivity).load(images[position]).into(view.findViewById<ImageView>(R.id.vImage))
                // getOrNull leaves the caption empty when texts is shorter: with 3 images and 2
                // texts, the third image shows with no caption.
                view.findViewById<TextView>(R.id.vText).text = texts.getOrNull(position)
                return view
            }
        }
        vStart.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
