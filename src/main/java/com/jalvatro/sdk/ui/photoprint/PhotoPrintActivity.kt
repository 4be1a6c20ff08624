/*
 * Hosts the photo print flow in one container. The preview fragment comes first and receives the
 * activity's intent extras as its arguments. changePhotoCount then swaps in the count fragment for
 * one print. The In_ keys reuse the preview fragment's own keys, so callers fill exactly the
 * extras it reads.
 */
package com.jalvatro.sdk.ui.photoprint

import android.os.Bundle
import com.jalvatro.sdk.R
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerAppCompatActivity

/**
 * Photo prints: PhotoPrintPreviewFragment for cropping, then PhotoPrintChangeCountFragment for the
 * copy counts.
 */
class PhotoPrintActivity : DaggerAppCompatActivity() {

  companion object {
    const val In_ProductId = PhotoPrintPreviewFragment.In_ProductId
    const val In_Photos = PhotoPrintPreviewFragment.In_Photos
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_container)
    // Only on a fresh start: after recreation the fragment manager restores the fragment already
    // shown, and adding again would stack a second copy.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .add(R.id.vContainer, PhotoPrintPreviewFragment().apply { arguments = intent.extras })
          .commit()
    }
  }

  fun changePhotoCount(photoPrintId: Long) {
    val fragment = PhotoPrintChangeCountFragment()
    fragment.arguments = Bundle().apply { putLong(PhotoPrintChangeCountFragment.In_PhotoPrintId, photoPrintId) }
    // Replacing with a back stack entry lets Back return to the preview.
    supportFragmentManager.beginTransaction()
        .replace(R.id.vContainer, fragment)
        .addToBackStack(null)
        .commit()
  }

  @dagger.Module
  interface Module {
    @ContributesAndroidInjector(modules = [PhotoPrintChangeCountFragment.Module::class, PhotoPrintPreviewFragment.Module::class])
    fun activity(): PhotoPrintActivity
  }
}
