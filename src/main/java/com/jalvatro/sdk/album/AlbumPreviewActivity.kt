/*
 * Shows a vertical list of page images rendered for the current album. onCreate first installs an
 * empty RecyclerView, then starts PrintTask with a folder for this album. Only when the task's
 * finish callback runs does it list that folder's .jpg files and attach a PageAdapter. A cancel
 * closes the screen.
 */
package com.jalvatro.sdk.album

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.task.PrintTask
import java.io.File

/**
 * The current album as it will be printed: PrintTask renders its cover and pages for the preview,
 * without uploading them, into a folder of the cache; then they are listed one under another.
 */
class AlbumPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(this@AlbumPreviewActivity) }
        setContentView(list)

        // Falls back to the internal cache when external storage is unavailable, and the !! throws
        // if no album is current. Using the album id in the path keeps one album's preview files
        // apart from another's.
        val dir = File(externalCacheDir ?: cacheDir, "preview/" + AlbumManager.instance.currentAlbum!!.id)
        // On finish, renderedPages sorts the files by their number, so 2.jpg comes before 10.jpg,
        // where a sort by string would not. Names that are not numbers go last, and a folder that
        // cannot be listed gives an empty list instead of null.
        PrintTask(this, isForPreviewAlbum = true, bookPath = dir.path, isUpLoading = false,
                finishCallback = { list.adapter = PageAdapter(renderedPages(dir)) },
                cancelCallback = { finish() }).execute()
    }

    /** The rendered files, "<index>.jpg", in page order. */
    private fun renderedPages(dir: File): List<File> =
            dir.listFiles { file -> file.name.endsWith(".jpg") }.orEmpty()
                    .sortedBy { it.nameWithoutExtension.toIntOrNull() ?: Int.MAX_VALUE }

    /**
     * Binds one full-width ImageView per file. The list of files is fixed once the adapter is
     * built.
     */
    private class PageAdapter(private val pages: List<File>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    adjustViewBounds = true
                    // adjustViewBounds together with a wrap-content height lets each row take the
                    // height that its image's aspect ratio gives at full width.
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }) {}

        // The files are rendered again at each preview under the same names, so no cache is used.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView).load(pages[position])
                    .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(holder.itemView as ImageView)
        }
    }
}
