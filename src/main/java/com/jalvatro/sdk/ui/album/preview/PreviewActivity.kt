/*
 * Hosts PreviewFragment only: the fragment reads the album id and its other options from the
 * extras this activity was started with.
 */
package com.jalvatro.sdk.ui.album.preview

import android.os.Bundle
import com.jalvatro.sdk.R
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerAppCompatActivity

/**
 * Hosts PreviewFragment, handing it the intent's extras as arguments.
 */
class PreviewActivity : DaggerAppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_container)
    // Skipped after recreation, when the fragment manager restores the fragment with its
    // arguments.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction()
          .add(R.id.vContainer, PreviewFragment().apply { arguments = intent.extras })
          .commit()
    }
  }

  @dagger.Module
  interface Module {
    @ContributesAndroidInjector(modules = [PreviewFragment.Module::class])
    fun activity(): PreviewActivity
  }
}
