/*
 * Lets the user crop the intent's data image at a fixed aspect taken from the width and height
 * extras, and rotate it in quarter turns. Pressing done asks the view for the crop asynchronously.
 * The completion listener then writes the bitmap to a new cache JPEG and finishes with the crop
 * rectangle, the total rotation and the file's URI.
 */
package com.jalvatro.sdk.ui.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.jalvatro.sdk.R
import kotlinx.android.synthetic.main.activity_crop_image.*
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the intent's image at the In_Width:In_Height aspect. Answers the crop rectangle, the
 * rotation and the cropped image saved in the cache.
 */
class CropImageActivity : AppCompatActivity() {

  companion object {
    const val In_Width = "width"
    const val In_Height = "height"
    const val Out_Rect = "crop image rect"
    const val Out_Rotation = "aspect rotate degree"
    const val Out_Image = "cropped image"
  }

  private var rotation = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_crop_image)
    vCropImage.setFixedAspectRatio(true)
    // Missing extras default to 1, which gives a square crop.
    vCropImage.setAspectRatio(intent.getIntExtra(In_Width, 1), intent.getIntExtra(In_Height, 1))
    vCropImage.setImageUriAsync(intent.data)
    vCropImage.setOnCropImageCompleteListener { _, result ->
      val file = File(cacheDir, "crop_${System.currentTimeMillis()}.jpg")
      FileOutputStream(file).use { result.bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, it) }
      setResult(Activity.RESULT_OK, Intent()
          .putExtra(Out_Rect, result.cropRect)
          .putExtra(Out_Rotation, rotation)
          .putExtra(Out_Image, Uri.fromFile(file)))
      finish()
    }
    vRotate.setOnClickListener {
      // Keeps the total turn so the result can report it, wrapping at a full circle: 270 plus 90
      // gives 0.
      rotation = (rotation + 90) % 360
      vCropImage.rotateImage(90)
    }
    vCropDone.setOnClickListener { vCropImage.getCroppedImageAsync() }
  }
}
