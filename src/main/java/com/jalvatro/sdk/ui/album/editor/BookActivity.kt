/*
 * Runs the album editor as a pager of page fragments fed by a BookViewModel. onCreate wires three
 * observers, then takes one of three paths: reopen the album id from the saved state, open the id
 * passed in the intent, or ask the view model to create a book from the variant id and photo list.
 * A created book's new id comes back through createdAlbumIdData. Every opened id passes through
 * open, which records it in albumId. The preview button saves, and the completed save starts
 * PreviewActivity with that id. Page fragments call back through showPicker and revertTextState.
 */
package com.jalvatro.sdk.ui.album.editor

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.jalvatro.sdk.R
import com.jalvatro.sdk.ui.TBIntents
import com.jalvatro.sdk.ui.album.editor.page.BookPagerAdapter
import com.jalvatro.sdk.ui.album.editor.page.PageFragment
import com.jalvatro.sdk.ui.album.preview.PreviewActivity
import com.jalvatro.sdk.ui.album.preview.PreviewFragment
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import kotlinx.android.synthetic.main.activity_book.*

/**
 * Album editor: creates a book from a variant and photos, or opens a saved draft, one PageFragment
 * per page; the preview action saves the cover thumbnail and goes to PreviewActivity.
 */
class BookActivity : DaggerAppCompatActivity() {

  companion object {
    const val In_VariantId = "variant id"
    const val In_Photos = "photos"
    const val In_AlbumId = "album id"
    private const val RQ_PICK_PHOTO = 1
  }

  lateinit var viewModel: BookViewModel
  private val adapter by lazy { BookPagerAdapter(supportFragmentManager) }
  // -1 means no album is open yet; onSaveInstanceState then stores nothing.
  private var albumId = -1L
  // Set by showPicker and cleared after any activity result, so one picked photo reaches at most
  // one caller.
  private var pickerCallback: ((Uri) -> Unit)? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_book)
    vBookPager.adapter = adapter
    viewModel.createdAlbumIdData.observe(this, Observer {
      // A failed creation closes the editor, as there is no album to show.
      it?.resolve(success = { id -> open(id!!) }, failure = { finish() })
    })
    viewModel.editorData.observe(this, Observer {
      it?.resolve(success = { editor -> adapter.pages = editor!!.pages })
    })
    viewModel.saveTask.observe(this, Observer {
      it?.resolve(complete = {
        startActivity(Intent(this, PreviewActivity::class.java).putExtra(PreviewFragment.Key_LocalAlbumId, albumId))
      })
    })
    vPreview.setOnClickListener { viewModel.save() }
    if (savedInstanceState?.containsKey(In_AlbumId) == true) {
      open(savedInstanceState.getLong(In_AlbumId))
    } else if (intent.hasExtra(In_AlbumId)) {
      open(intent.getLongExtra(In_AlbumId, -1))
    } else {
      viewModel.create(intent.getLongExtra(In_VariantId, -1), intent.getStringArrayListExtra(In_Photos))
    }
  }

  // albumId must be set here, because both the preview intent and the saved state read it.
  private fun open(id: Long) {
    albumId = id
    viewModel.open(id)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The book made or opened here is opened again when the system recreates the editor.
    if (albumId != -1L) outState.putLong(In_AlbumId, albumId)
  }

  fun revertTextState() {
    adapter.currentFragment.view?.invalidate()
  }

  /** PageFragment reports a photo placed on a page; this editor keeps no list of the photos still unplaced. */
  fun deletePhotoFromList(photo: String) {}

  fun showPicker(callback: (Uri) -> Unit) {
    pickerCallback = callback
    startActivityForResult(TBIntents.activityPhotoPicker(this, 1, 1), RQ_PICK_PHOTO)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == RQ_PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
      // Only the first selected path is used, wrapped as a file Uri for the waiting caller.
      data.getStringArrayListExtra("SELECTED_PHOTOS")?.firstOrNull()?.let { pickerCallback?.invoke(Uri.fromFile(java.io.File(it))) }
    }
    pickerCallback = null
  }

  @dagger.Module
  interface Module {
    @ContributesAndroidInjector(modules = [PageFragment.Module::class])
    fun activity(): BookActivity
  }
}
