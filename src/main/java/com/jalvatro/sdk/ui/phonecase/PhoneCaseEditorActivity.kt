/*
 * Crops a photo to a phone case's proportions and sends the result to the cart. The view model
 * first creates the case record and answers the local photo, which is then loaded into the
 * cropper. A failure at this step closes the editor. The add button requests the crop, and the
 * crop's completion runs addToShoppingCart. When that succeeds, the case is added to the cart, the
 * cart screen opens and the editor closes.
 */
package com.jalvatro.sdk.ui.phonecase

import android.arch.lifecycle.Observer
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import com.jalvatro.sdk.R
import com.jalvatro.sdk.ui.TBIntents
import com.theartofdev.edmodo.cropper.CropImageView
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_phone_case_editor.*
import java.io.File
import javax.inject.Inject

/**
 * Phone case editor: crops the photo to the case's aspect, produces the print image and adds the
 * case to the shopping cart.
 */
class PhoneCaseEditorActivity : DaggerAppCompatActivity() {

  companion object {
    const val In_VariantId = "variant id"
    const val In_Photo = "photo"
    const val In_Size = "size"
  }

  @Inject lateinit var viewModel: PhoneCaseViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_phone_case_editor)
    val size = intent.getFloatArrayExtra(In_Size)
    vPhoneCaseCrop.setFixedAspectRatio(true)
    // The aspect takes integers, so the size floats are scaled by 100 and rounded, which keeps two
    // decimals of the ratio: 7.15 by 14.68 becomes 715:1468. The size extra must hold two values,
    // because it is indexed without a check.
    vPhoneCaseCrop.setAspectRatio(Math.round(size[0] * 100), Math.round(size[1] * 100))
    viewModel.create(intent.getLongExtra(In_VariantId, -1), intent.getStringExtra(In_Photo)).observe(this, Observer {
      it?.resolve(success = { photo -> vPhoneCaseCrop.setImageUriAsync(Uri.fromFile(File(photo))) }, failure = { finish() })
    })
    vPhoneCaseCrop.setOnCropImageCompleteListener { _, result ->
      viewModel.addToShoppingCart(result.bitmap, RectF(result.cropRect)).observe(this, Observer {
        it?.resolve(success = {
          // The cart's phone case job is not observed here; the cart shows the row once it is written.
          viewModel.add()
          startActivity(TBIntents.activityShoppingCart(this))
          finish()
        })
      })
    }
    vAddToShoppingCart.setOnClickListener { vPhoneCaseCrop.getCroppedImageAsync() }
  }

  @dagger.Module
  interface Module {
    @ContributesAndroidInjector
    fun activity(): PhoneCaseEditorActivity
  }
}
