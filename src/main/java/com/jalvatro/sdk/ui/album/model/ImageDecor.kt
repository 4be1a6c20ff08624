/*
 * Shows a picture inside this decor's frame, either center-cropped or scaled so that a chosen
 * source rectangle fills the frame, and trades pictures through drag and drop. Setting uri starts
 * an asynchronous Glide load, and when the result arrives image is replaced, the fit falls back to
 * center crop and the matrix is rebuilt. The fit setter, onLayout and setSpecRect all rebuild
 * imageMatrix, which onDraw applies to the canvas before drawing the drawable. While uri is empty,
 * a light grey ColorDrawable sized to the frame is shown without any transform.
 */
package com.jalvatro.sdk.ui.album.model

import android.content.ClipData
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalvatro.sdk.commonutils.BitmapUtil
import com.jalvatro.sdk.ui.album.IBookPage

import timber.log.Timber

class ImageDecor(context: Context, page: IBookPage) : Decor(context, page) {

  private val defaultImage = ColorDrawable(Color.LTGRAY)

  /**
   * EMPTY swaps in the grey placeholder at once. Any other value keeps showing the current image
   * until the load finishes.
   */
  var uri: Uri = Uri.EMPTY
    set(value) {
      field = value
      if (field == Uri.EMPTY) {
        image = defaultImage
      } else {
        loadSampleImage(value)
      }
    }

  enum class FitType {
    CENTER_CROP, SPEC
  }

  var fitType = FitType.CENTER_CROP
    set(value) {
      field = value
      updateImageMatrix()
    }

  var image: Drawable = defaultImage
    set(value) {
      field = value
      field.bounds.set(0, 0, field.intrinsicWidth, field.intrinsicHeight)
      // Any new image resets the fit, so SPEC has to be chosen again after a load completes.
      fitType = FitType.CENTER_CROP
      updateImageMatrix()
    }

  /**
   * Converts rect from pixels of the file on disk into the downsampled drawable's pixels. For
   * example, a file 4000 wide loaded as 1000 gives 0.25, so (400,800,2400,2000) becomes
   * (100,200,600,500). This does not switch fitType to SPEC, and it does nothing while the
   * placeholder is shown.
   */
  fun setSpecRect(rect: Rect) {
    if (image is ColorDrawable) return

    val imageW = BitmapUtil.getSize(uri.path).w
    val rotation = BitmapUtil.getEXIFRotation(uri.path)
    val normalized = rotation == 90.0 || rotation == 270.0

    // For images rotated by 90/270 degrees the loaded drawable has width and height swapped
    val relationship = if (!normalized) (image.intrinsicWidth.toFloat() / imageW) else (image.intrinsicHeight.toFloat() / imageW)

    specRect.set((rect.left * relationship).toInt(),
        (rect.top * relationship).toInt(),
        (rect.right * relationship).toInt(),
        (rect.bottom * relationship).toInt())
    updateImageMatrix()
  }

  private val specRect = Rect()

  private val imageMatrix = Matrix()

  override fun onDraw(canvas: Canvas) {
    canvas.save()
    canvas.concat(imageMatrix)

    image.draw(canvas)

    canvas.restore()
  }

  var imageRotation = 0f
    set(value) {
      field = value
      updateImageMatrix()
    }

  override fun onLayout() {
    super.onLayout()
    // The placeholder has no intrinsic size, so it is stretched to the frame instead of being
    // scaled by the matrix.
    if (image is ColorDrawable) {
      image.bounds.set(0, 0, realFrame.width().toInt(), realFrame.height().toInt())
    }
    updateImageMatrix()
  }

  /**
   * Rebuilt from scratch on each call, and left as identity for the placeholder.
   */
  private fun updateImageMatrix() {
    imageMatrix.reset()
    if (image is ColorDrawable) return

    val frameW = realFrame.width()
    val frameH = realFrame.height()

    when (fitType) {
      FitType.CENTER_CROP -> {
        val imageW = image.intrinsicWidth
        val imageH = image.intrinsicHeight
        val scale: Float
        val dx: Float
        val dy: Float
        // Compares aspect ratios by cross-multiplying. With image 1000x500 and frame 300x300, the
        // image is wider, so scale is 300/500=0.6 and dx is (300-600)/2=-150, which crops equal
        // overflow from each side.
        if (imageW * frameH > frameW * imageH) {
          scale = frameH / imageH.toFloat()
          dx = (frameW - (imageW * scale)) * 0.5f
          dy = 0f
        } else {
          scale = frameW / imageW.toFloat()
          dx = 0f
          dy = (frameH - (imageH * scale)) * 0.5f
        }
        Timber.i("center crop: imageW $imageW, imageH $imageH, frame $frame, scale $scale, dx $dx, dy $dy")

        imageMatrix.setScale(scale, scale)
        // The offset is rounded to whole pixels.
        imageMatrix.postTranslate(Math.round(dx).toFloat(), Math.round(dy).toFloat())
      }

      FitType.SPEC -> {
        // Scale comes from widths only, and the rect's top-left lands at the frame origin. With
        // specRect left 100 and width 500 in a frame 250 wide, scale is 0.5 and the shift is -50.
        val scale = frameW / specRect.width().toFloat()
        Timber.i("spec: $specRect $realFrame scale $scale, dx ${specRect.left * scale}, dy ${specRect.top * scale}")
        imageMatrix.setScale(scale, scale)
        imageMatrix.postTranslate(-specRect.left * scale, -specRect.top * scale)
      }
    }
  }

  override fun getClipData(): ClipData {
    // Only the label matters here, because acceptClipData checks it to recognise image drags.
    val clipData = ClipData.newPlainText("drag&drop image", "")
    return clipData
  }

  override fun toString(): String {
    return super.toString() + " image($uri) imageBounds(${image.bounds})"
  }

  override fun acceptClipData(clipData: ClipData, localState: Any) {
    val clipDataDescription = clipData.description
    if (clipDataDescription.label == "drag&drop image") {
      // When the drag came from another image decor, the two swap uris, and each one starts its
      // own load.
      if (localState is ImageDecor) {
        val uri = localState.uri
        localState.uri = this.uri
        this.uri = uri
      } else {
        this.uri = clipData.getItemAt(0).uri
      }
    } else {
      Timber.e("not accepted!")
    }
  }

  private fun loadSampleImage(newUri: Uri) {
    // Decodes at most about 1000px with no crop or fit, which is why setSpecRect rescales from
    // file pixels.
    Glide.with(context)
        .load(newUri)
        .apply(RequestOptions()
            .override(1000)
            .downsample(DownsampleStrategy.AT_MOST)
            .dontTransform())
        .into(object : SimpleTarget<Drawable>() {
          override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // Drops a result that arrives after uri has already changed.
            if (uri == newUri) image = resource
          }
        })
  }
}
