/*
 * Runs the phone case steps in background tasks. create makes the record and answers the path of
 * its original image. addToShoppingCart renders the print image from the crop bitmap and bounds.
 * add puts into the cart the case whose id phoneCaseRepo currently holds, as a PhoneCase product.
 */
package com.jalvatro.sdk.ui.phonecase

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.graphics.Bitmap
import android.graphics.RectF
import com.jalvatro.sdk.data.model.AddToShoppingCartInfo
import com.jalvatro.sdk.data.model.constants.ProductType
import com.jalvatro.sdk.data.repo.ShoppingCartRepo
import com.jalvatro.sdk.job.Job
import com.jalvatro.sdk.job.Task
import com.jalvatro.sdk.job.task.TaskLiveData

class PhoneCaseViewModel(private val phoneCaseRepo: PhoneCaseRepo,
                         private val shoppingCartRepo: ShoppingCartRepo) : ViewModel() {

  /**
   * Creates the phone case record and answers the local photo to crop.
   */
  fun create(variantId: Long, photo: String): TaskLiveData<String> {
    return object : TaskLiveData<String>() {
      override fun doInBackground() {
        phoneCaseRepo.createPhoneCase(variantId, photo)
        postSuccess(phoneCaseRepo.localImage.originPath)
      }
    }
  }

  /**
   * Produces the print image of the crop, then adds the phone case to the shopping cart.
   */
  fun addToShoppingCart(thumbnail: Bitmap, cropBounds: RectF): Task<Any> {
    val task = object : Task<Any>("phone case") {
      override fun doInBackground() {
        // The task itself is passed to produce. Success is posted only after produce returns; if
        // produce throws, no success is posted.
        phoneCaseRepo.produce(this, thumbnail, cropBounds)
        postSuccess(Unit)
      }
    }
    // This task is started here before it is returned, so the caller only observes it.
    task.execute()
    return task
  }

  fun add(): LiveData<Job.Result<Boolean>> {
    return shoppingCartRepo.add(AddToShoppingCartInfo(ProductType.PhoneCase, phoneCaseRepo.phoneCase.id))
  }
}
