/*
 * Lists every image in the shared media store, newest first, in a three-column grid, and lets the
 * user toggle a selection bounded by the max and min extras. Selected cells are dimmed. The done
 * button is enabled once enough photos are chosen. It returns the chosen file paths in the order
 * they were selected.
 */
package com.jalvatro.sdk.ui.picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalvatro.sdk.R
import kotlinx.android.synthetic.main.activity_photo_picker.*

/**
 * Picks between In_Min and In_Max photos of the media store; the paths go back as SELECTED_PHOTOS.
 */
class PhotoPickerActivity : AppCompatActivity() {

  companion object {
    const val In_Max = "max photos"
    const val In_Min = "min photos"
    const val Out_Photos = "SELECTED_PHOTOS"
  }

  private val photos = arrayListOf<String>()
  private val selected = arrayListOf<String>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_photo_picker)
    val max = intent.getIntExtra(In_Max, 1)
    val min = intent.getIntExtra(In_Min, 1)
    // Reads only the DATA column, which holds the file path, and runs synchronously in onCreate. A
    // null cursor leaves the grid empty.
    contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use {
      while (it.moveToNext()) photos.add(it.getString(0))
    }
    vPhotoGrid.layoutManager = GridLayoutManager(this, 3)
    vPhotoGrid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      override fun getItemCount() = photos.size
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each cell is square, a third of the grid's width.
        val size = parent.width / 3
        val view = ImageView(parent.context).apply {
          layoutParams = ViewGroup.LayoutParams(size, size)
          scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(view) {}
      }
      override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photo = photos[position]
        val view = holder.itemView as ImageView
        Glide.with(view).load(photo).into(view)
        view.alpha = if (photo in selected) 0.5f else 1f
        view.setOnClickListener {
          // A tap removes a selected photo. Otherwise it adds the photo only while the count is
          // below max: with max 3 and three chosen, a fourth new photo is not added.
          if (!selected.remove(photo) && selected.size < max) selected.add(photo)
          notifyItemChanged(holder.adapterPosition)
          // Re-checked after every tap; for example, with min 2 the button turns on at the second
          // pick and off again if one is removed.
          vPickerDone.isEnabled = selected.size >= min
        }
      }
    }
    // Starts disabled; only a tap re-evaluates it against min.
    vPickerDone.isEnabled = false
    vPickerDone.setOnClickListener {
      setResult(Activity.RESULT_OK, Intent().putStringArrayListExtra(Out_Photos, selected))
      finish()
    }
  }
}
