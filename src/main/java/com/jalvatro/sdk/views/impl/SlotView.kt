/*
 * Positions one slot of a page inside its parent and fills it with an image, the album title or an
 * app logo. The slot's size and centre, in page units, are divided by displayScale and turned into
 * layout params and margins. setSlot stores the slot and page, clears laidOut and calls
 * updateLayout, so setDisplayScale must be called first. invalidate also clears the flag, which
 * makes each redraw request lay out and bind the content again.
 */
package com.jalvatro.sdk.views.impl

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.sdk.AlbumManager
import com.jalvatro.sdk.InputTextActivity
import com.jalvatro.sdk.R
import com.jalvatro.sdk.SDKLogger
import com.jalvatro.sdk.model.Album
import com.jalvatro.sdk.model.AppLogo
import com.jalvatro.sdk.model.Image
import com.jalvatro.sdk.model.Label
import com.jalvatro.sdk.model.Page
import com.jalvatro.sdk.model.Slot
import com.jalvatro.sdk.presenter.impl.CoverPresenterImpl
import com.jalvatro.sdk.utils.Arith
import com.jalvatro.sdk.utils.RectS
import com.jalvatro.sdk.utils.RotateTransformation
import com.jalvatro.sdk.utils.Utils
import com.jalvatro.sdk.utils.ViewUtils
import com.jalvatro.sdk.views.Recycleable

import java.io.File
import java.io.IOException

class SlotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Recycleable {
    var slot: Slot? = null
        private set

    /**
     * Half the screen width in pixels, read once in setupUI and used to size Glide's decode
     * target.
     */
    private var halfWidth: Int = 0
    /**
     * Divides every slot measurement to turn page units into pixels; it starts at 0.0 until
     * setDisplayScale is called.
     */
    private var displayScale: Double = 0.0
    /**
     * Guard that lets updateLayout do its work once per setSlot or invalidate call.
     */
    private var laidOut: Boolean = false
    private var rtl: Boolean = false
    /**
     * 14dp in pixels; slots scaled to less than this height are stretched up to it.
     */
    private val minHeight: Double

    private var page: Page? = null

    init {
        // The slot is still null here, so the updateLayout call inside setupUI returns at once.
        setupUI(context)
        minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, context.resources.displayMetrics).toDouble()
    }

    private fun setupUI(context: Context) {
        halfWidth = context.resources.displayMetrics.widthPixels / 2
        val view = LayoutInflater.from(context).inflate(R.layout.slot_view_layout, this, true)
        updateLayout()
        ViewUtils.hide(
                view.findViewById<View>(R.id.slot_edit_view),
                view.findViewById<View>(R.id.slot_tip_view),
                view.findViewById<View>(R.id.slot_edit_view),
                view.findViewById<View>(R.id.vHighLight))
    }

    private fun updateLayout() {
        if (slot == null || laidOut) {
            return
        }
        laidOut = true

        // Example: a slot 600 units wide at displayScale 2.0 becomes 300 px wide.
        val slotWidth = Arith.div(slot!!.size.width, displayScale)
        var slotHeight = Arith.div(slot!!.size.height, displayScale)
        if (slotHeight < minHeight) {
            slotHeight = minHeight
        }
        // Left edge is the scaled centre minus half the scaled width, e.g. centre 800 at scale 2.0
        // with width 300 gives 400 − 150 = 250.
        var x = Arith.div(slot!!.center.x, displayScale) - Arith.div(slotWidth, 2.0)
        if (page!!.isFrontCover) {
            // On the front cover the slot moves left by half the spine width that the cover
            // presenter derives from the slot height.
            val spineWidth = Arith.div(CoverPresenterImpl.getInstance().getSpineWidth(slotHeight), 2.0)
            x -= spineWidth
        }
        // Pages shown on their own are shifted by one page width depending on reading direction
        if (page != null) {
            if (!page!!.isSpread) {
                if (rtl) {
                    // In right-to-left mode, the first page, or a slot whose centre is past one
                    // page width, is pulled back by one page width. Example: page width 1000 and
                    // centre 1300 gives 300 before scaling.
                    if (page!!.isFirstPage || slot!!.center.x >= page!!.size.width) {
                        x = Arith.div(slot!!.center.x.minus(page!!.size.width), displayScale) - Arith.div(slotWidth, 2.0)

                    } else {
                        x = Arith.div(slot!!.center.x.plus(page!!.size.width), displayScale) - Arith.div(slotWidth, 2.0)

                    }
                } else {
                    // Left-to-right: only a slot on the left half of the first page is pushed
                    // right by one page width, so it lands on the right-hand side.
                    if (page!!.isFirstPage && slot!!.center.x < page!!.size.width) {
                        x = Arith.div(slot!!.center.x.plus(page!!.size.width), displayScale) - Arith.div(slotWidth, 2.0)

                    }
                }
            }
        }
        val y = Arith.div(slot!!.center.y, displayScale) - Arith.div(slotHeight, 2.0)
        val lp = FrameLayout.LayoutParams(Arith.intValue(slotWidth), Arith.intValue(slotHeight))
        lp.leftMargin = Arith.intValue(x)
        lp.topMargin = Arith.intValue(y)
        layoutParams = lp

        // The view may be reused for another slot, so the previous bitmap is cleared before new
        // content binds.
        findViewById<ImageView>(R.id.slot_image_view).setImageBitmap(null)
        val content = slot!!.content
        // A slot with no content is shown as a plain grey box.
        if (content == null) {
            setBackgroundColor(Color.GRAY)
        } else if (content is Image) {
            val imageView = findViewById<ImageView>(R.id.slot_image_view)
            if (imageView != null) {
                // scaleType 1 fits the whole image; any other value crops it to fill the slot.
                imageView.scaleType = if (slot!!.scaleType == 1L)
                    ImageView.ScaleType.FIT_CENTER
                else
                    ImageView.ScaleType.CENTER_CROP
            }
            ViewUtils.show(findViewById<ImageView>(R.id.slot_image_view))
            val rectS = slot!!.rect
            var displayPath = content.getDisplayPath()
            var imageThumbPath = content.imageThumbPath
            // A specific crop decodes only the stored region on the calling thread; otherwise
            // Glide loads the whole image.
            if (slot!!.isSpecificCrop) {
                setActualCropRect(displayPath, rectS, slot!!.rotateDegrees)
            } else {
                // Falls back to the full display image when the thumbnail file is not available.
                if (!Utils.isFileAvailable(imageThumbPath)) {
                    imageThumbPath = displayPath
                }
                displayPath = imageThumbPath
                // Decode target is a square of halfWidth / 3 pixels, e.g. a 1080 px wide screen
                // gives 540 / 3 = 180.
                val options = RequestOptions.overrideOf(Arith.intValue(halfWidth / 3.0f), Arith.intValue(halfWidth / 3.0f))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                when (slot!!.scaleType) {
                    0L -> options.centerCrop()
                    1L -> options.fitCenter()
                }
                // The slot's rotation is applied as a Glide transformation, after the crop or fit
                // above.
                options.transform(RotateTransformation(slot!!.rotateDegrees))
                Glide.with(context)
                        .load(File(displayPath))
                        .apply(options)
                        .thumbnail(0.1f)
                        .into(findViewById<ImageView>(R.id.slot_image_view))
            }
        } else if (content is Label) {
            // Label content takes its alignment from the model and its text from the current album
            // title.
            setBookTitleAlignment(content.alignment)

            val editView = findViewById<TextView>(R.id.slot_edit_view)
            ViewUtils.show(editView)
            bindAlbumTitle()
        } else if (content is AppLogo) {
            ViewUtils.show(findViewById<ImageView>(R.id.slot_image_view))
            val appLogo = slot!!.content as AppLogo
            // Without a display path the logo slot stays visible but empty.
            if (appLogo.displayPath != null) {
                val imageView = findViewById<ImageView>(R.id.slot_image_view)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(context)
                        .load(Uri.parse(appLogo.displayPath))
                        .apply(RequestOptions.fitCenterTransform())
                        .into(findViewById<ImageView>(R.id.slot_image_view))
            }
        }
    }

    /**
     * Alignment 0 is start, 1 is center, 2 is end, and any other value falls back to center.
     * textAlignment exists only from API 17, so older devices keep the layout's default.
     */
    private fun setBookTitleAlignment(alignment: Int) {

        SDKLogger.i("${page!!.toString()} editor image, book title's text alignment is")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            when (alignment) {
                0 -> {
                    SDKLogger.d("\t\tleft")
                    findViewById<TextView>(R.id.slot_edit_view).textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }
                1 -> {
                    SDKLogger.d("\t\tcenter")
                    findViewById<TextView>(R.id.slot_edit_view).textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
                2 -> {
                    SDKLogger.d("\t\tright")
                    findViewById<TextView>(R.id.slot_edit_view).textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                }
                else -> {
                    SDKLogger.d("\t\tcenter")
                    findViewById<TextView>(R.id.slot_edit_view).textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
            }
        }

    }

    /**
     * Writes the current album's title into both the text view and the slot's Label, so the model
     * matches what is shown. Tapping the title opens InputTextActivity. Throws if no current album
     * is set.
     */
    private fun bindAlbumTitle() {
        val album: Album = AlbumManager.getInstance().currentAlbum!!
        val album_title = album.album_title
        findViewById<TextView>(R.id.slot_edit_view).text = album_title
        val content = slot!!.content as Label
        content.text = album_title
        findViewById<TextView>(R.id.slot_edit_view).setOnClickListener({
            val intent = Intent(context, InputTextActivity::class.java)
            context.startActivity(intent)
        })
    }

    /**
     * Builds a Rect from the RectS origin and size, decodes only that region of the file, then
     * rotates it by the EXIF rotation plus the slot rotation. On IOException the view keeps the
     * null bitmap set earlier. The decoder is recycled in finally whether or not decoding
     * succeeded.
     */
    fun setActualCropRect(path: String, rects: RectS, rotation: Float) {
        var regionDecoder: BitmapRegionDecoder? = null
        // Sample size is chosen against a 720×1280 target, so large originals decode at reduced
        // resolution.
        val sampleSize = Utils.getSampleSize(path, 720, 1280)
        val rect = Rect(rects.x, rects.y, rects.x + rects.width, rects.y + rects.height)
        try {
            regionDecoder = BitmapRegionDecoder.newInstance(path, false)
            val degrees = Utils.getExifRotation(path)
            val rotate = degrees + rotation
            val options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize
                // RGB_565 uses two bytes per pixel instead of four, with no alpha channel.
                inPreferredConfig = Bitmap.Config.RGB_565
            }
            val bitmap = regionDecoder!!.decodeRegion(rect, options)
            val matrix = Matrix()
            matrix.postRotate(rotate.toFloat())

            // Produces a rotated copy of the decoded region; the matrix carries only the rotation.
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
            var imageView = findViewById<ImageView>(R.id.slot_image_view)
            imageView.setImageBitmap(rotatedBitmap)
        } catch (exception: IOException) {
            exception.printStackTrace()
        } finally {
            if (regionDecoder != null && !regionDecoder.isRecycled) {
                regionDecoder.recycle()
            }
        }
    }

    /**
     * Keeps the current rtl setting; clearing laidOut forces updateLayout to reposition and
     * rebind.
     */
    fun setSlot(slot: Slot?, page: Page) {
        SDKLogger.i("set slot from " + this.slot + " to " + slot)
        this.slot = slot
        this.page = page
        laidOut = false
        updateLayout()
    }

    /**
     * Same as setSlot above, but also sets the reading direction used to shift single pages.
     */
    fun setSlot(slot: Slot?, page: Page, isRTL: Boolean) {
        SDKLogger.i("set slot from " + this.slot + " to " + slot)
        this.slot = slot
        this.page = page
        rtl = isRTL
        laidOut = false
        updateLayout()
    }

    /**
     * Every invalidate call repeats the layout and content binding, including new Glide loads or
     * region decodes.
     */
    override fun invalidate() {
        super.invalidate()
        laidOut = false
        updateLayout()
    }

    fun setDisplayScale(displayScale: Double) {
        this.displayScale = displayScale
    }

    /**
     * Marks the slot as being dragged by drawing a border background.
     */
    fun startDrag() {
        setBackgroundResource(R.drawable.drag_border)
    }

    fun showTip(isShow: Boolean) {
        findViewById<ImageView>(R.id.slot_tip_view).setVisibility(View.GONE)
    }

    /**
     * Cancels any pending Glide load into the image view and releases its target.
     */
    override fun recycle() {
        Glide.with(context).clear(findViewById<ImageView>(R.id.slot_image_view))
    }

    /**
     * Shows the highlight overlay after logging; unHighlight hides the same overlay.
     */
    fun highlight() = SDKLogger.d("highlight slot")
            .let { ViewUtils.show(findViewById<View>(R.id.vHighLight)) }

    fun unHighlight() = SDKLogger.i("un highlight slot")
            .let { ViewUtils.hide(findViewById<View>(R.id.vHighLight)) }

    companion object {
        private val TAG = "SlotView"
    }
}
