/*
 * Builds the explicit Intents that open the SDK's screens, each keyed with the target activity's
 * own extra-name constants, so a caller supplies only values. Starting the activity is left to the
 * caller.
 */
package com.jalvatro.sdk.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.jalvatro.sdk.ui.album.editor.BookActivity
import com.jalvatro.sdk.ui.crop.CropImageActivity
import com.jalvatro.sdk.ui.phonecase.PhoneCaseEditorActivity
import com.jalvatro.sdk.ui.photoprint.PhotoPrintActivity
import com.jalvatro.sdk.ui.picker.PhotoPickerActivity
import com.jalvatro.sdk.ui.promotion.PromotionActivity
import com.jalvatro.sdk.ui.shoppingcart.ShoppingCartActivity

object TBIntents {

  /**
   * The photos are copied into a new ArrayList because putStringArrayListExtra takes only that
   * type.
   */
  fun activityCreateBook(context: Context, variantId: Long, photos: List<String>): Intent {
    return Intent(context, BookActivity::class.java)
        .putExtra(BookActivity.In_VariantId, variantId)
        .putStringArrayListExtra(BookActivity.In_Photos, ArrayList(photos))
  }

  /**
   * Opens a saved album instead of creating one; BookActivity checks for this extra before the
   * variant and photos.
   */
  fun activityOpenBook(context: Context, albumId: Long): Intent {
    return Intent(context, BookActivity::class.java).putExtra(BookActivity.In_AlbumId, albumId)
  }

  /**
   * The three sizes travel as one float array in the order width, height, depth.
   */
  fun activityCreatePhoneCase(context: Context, variantId: Long, photo: String, width: Float, height: Float, depth: Float): Intent {
    return Intent(context, PhoneCaseEditorActivity::class.java)
        .putExtra(PhoneCaseEditorActivity.In_VariantId, variantId)
        .putExtra(PhoneCaseEditorActivity.In_Photo, photo)
        .putExtra(PhoneCaseEditorActivity.In_Size, floatArrayOf(width, height, depth))
  }

  /**
   * The vararg arrives as a String array, so it is stored as a String[] extra, not as an
   * ArrayList.
   */
  fun activityPhotoPrint(context: Context, productId: Long, vararg photos: String): Intent {
    return Intent(context, PhotoPrintActivity::class.java)
        .putExtra(PhotoPrintActivity.In_ProductId, productId)
        .putExtra(PhotoPrintActivity.In_Photos, photos)
  }

  fun activityPhotoPicker(context: Context, max: Int, min: Int): Intent {
    return Intent(context, PhotoPickerActivity::class.java)
        .putExtra(PhotoPickerActivity.In_Max, max)
        .putExtra(PhotoPickerActivity.In_Min, min)
  }

  /**
   * The image goes in the intent's data, not in an extra; only the width and height are extras.
   */
  fun activityCropImage(context: Context, uri: Uri, width: Int, height: Int): Intent {
    return Intent(context, CropImageActivity::class.java).setData(uri)
        .putExtra(CropImageActivity.In_Width, width)
        .putExtra(CropImageActivity.In_Height, height)
  }

  fun activityShoppingCart(context: Context): Intent {
    return Intent(context, ShoppingCartActivity::class.java)
  }

  fun activityPromotions(context: Context): Intent {
    return Intent(context, PromotionActivity::class.java)
  }
}
