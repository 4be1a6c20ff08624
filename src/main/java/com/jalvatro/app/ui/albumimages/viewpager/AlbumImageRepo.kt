/*
 * Runs two background tasks as TaskLiveData. image returns a local path for an image url, using a
 * copy recorded in ImageDAO or downloading it. save copies a local file into the device gallery.
 */
package com.jalvatro.app.ui.albumimages.viewpager

import android.content.Context
import android.provider.MediaStore

import com.jalvatro.sdk.commonutils.MD5
import com.jalvatro.sdk.commonutils.ensureFile
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.entity.Image
import com.jalvatro.sdk.job.task.TaskLiveData

import java.io.File
import java.io.IOException

class AlbumImageRepo(private val context: Context, private val imageDAO: ImageDAO, private val tbApi: TBApi) {

    /**
     * The local file of the image at this url, downloaded into the app's files when missing.
     */
    fun image(url: String): TaskLiveData<String> = object : TaskLiveData<String>() {
        override fun doInBackground() {
            val image = imageDAO.getImageByServerPath(url)
            // A row whose file is gone is not used: the image is downloaded again and the row is
            // updated to the new path.
            if (image != null && File(image.originPath).exists()) return postSuccess(image.originPath)
            // Named by the url's MD5, so one url always maps to the same file and a new download
            // overwrites it.
            val file = File(context.filesDir, "album_images/${MD5.md5(url)}")
            val body = tbApi.downloadFileWithDynamicUrlSync(url).execute().body() ?: throw IOException(url)
            body.byteStream().use { input -> file.ensureFile().outputStream().use { input.copyTo(it) } }
            if (image == null) imageDAO.add(Image(file.path, url)) else imageDAO.update(image.apply { originPath = file.path })
            postSuccess(file.path)
        }
    }

    /**
     * Copies the image into the gallery.
     */
    fun save(path: String): TaskLiveData<String> = object : TaskLiveData<String>() {
        override fun doInBackground() {
            // insertImage returns the new gallery entry's URI string, or null when the insert
            // fails, which becomes an IOException.
            postSuccess(MediaStore.Images.Media.insertImage(context.contentResolver, path, File(path).name, null) ?: throw IOException(path))
        }
    }
}
