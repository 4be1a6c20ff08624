/*
 * Lets the MeiQia SDK load its images through Glide 4. displayImage loads a path into an ImageView
 * with a placeholder, an error image and a fixed size. downloadImage loads the same kind of path
 * and hands it to a listener as a bitmap. Both methods first pass the path through a(...), and
 * they report that result, not the original path, back to the listeners.
 */
package com.meiqia.meiqiasdk

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.meiqia.meiqiasdk.imageloader.MQImageLoader
import com.meiqia.meiqiasdk.util.MQUtils

class MQGlideImageLoader4 : MQImageLoader() {

  override fun displayImage(activity: Activity,
                            imageView: ImageView,
                            path: String,
                            loadingResId: Int,
                            failResId: Int,
                            width: Int,
                            height: Int,
                            displayImageListener: MQDisplayImageListener?) {
    // Glide loads the value returned by a(path), and this same value is what onSuccess later
    // reports.
    val loadPath = a(path)
    Glide.with(activity)
        .load(loadPath)
        .apply(RequestOptions()
            .placeholder(loadingResId)
            .error(failResId)
            .override(width, height))
        .listener(object : RequestListener<Drawable> {
          override fun onLoadFailed(e: GlideException?,
                                    model: Any,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean): Boolean {
            // Returning false lets Glide go on to show failResId. displayImageListener is never
            // told about the failure.
            return false
          }

          override fun onResourceReady(resource: Drawable,
                                       model: Any,
                                       target: Target<Drawable>,
                                       dataSource: DataSource,
                                       isFirstResource: Boolean): Boolean {
            // The listener is told before Glide sets the image. Returning false then lets Glide
            // put the drawable into imageView itself.
            displayImageListener?.onSuccess(imageView, loadPath)
            return false
          }
        })
        .into(imageView)
  }

  override fun downloadImage(context: Context,
                             path: String,
                             downloadImageListener: MQDownloadImageListener?) {
    val loadPath = a(path)
    // The application context is used so that the download is not tied to the lifecycle of any one
    // activity.
    Glide.with(context.applicationContext)
        .load(loadPath)
        .into(object: SimpleTarget<Drawable>() {
          override fun onResourceReady(resource: Drawable,
                                       transition: Transition<in Drawable>?) {
            // The drawable is turned into a bitmap with MQUtils.drawableToBitmap, because the
            // download listener receives a bitmap.
            downloadImageListener?.onSuccess(loadPath, MQUtils.drawableToBitmap(resource))
          }

          override fun onLoadFailed(errorDrawable: Drawable?) {
            downloadImageListener?.onFailed(loadPath)
          }
        })
  }
}
