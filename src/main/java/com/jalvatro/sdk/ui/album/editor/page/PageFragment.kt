/*
 * Shows one album page in a fragment: it builds photo and text slot views from template
 * coordinates scaled to the page view's height, and animates changes that the view model reports.
 * onStart and every size change of vPageView call viewModel.openPage. The resulting pageInfoData
 * success rebuilds the page in presentPage. User actions (menu picks, text dialog, swipe, dropped
 * photos) call view-model update methods. Remove, toggle, template and add results arrive as a
 * PageTransformation, which startTransform animates. viewModel must be injected before onCreate,
 * because all observers are registered there.
 */
package com.jalvatro.sdk.ui.album.editor.page

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.arch.lifecycle.Observer
import android.content.ClipData
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v7.app.AlertDialog
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.animation.doOnEnd
import androidx.core.view.children

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBFragment
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.amplitude.sdk_pagevc_changelayout_swipe
import com.jalvatro.sdk.commonutils.Size
import com.jalvatro.sdk.commonutils.animator.ViewSizeEvaluation
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.data.model.TemplateSlotInfo
import com.jalvatro.sdk.data.model.constants.DecorType
import com.jalvatro.sdk.ui.TBIntents
import com.jalvatro.sdk.ui.album.book.PagePhotoView
import com.jalvatro.sdk.ui.album.book.PageTextView
import com.jalvatro.sdk.ui.album.book.PageView
import com.jalvatro.sdk.ui.album.book.Slot
import com.jalvatro.sdk.ui.album.editor.BookActivity

import dagger.android.ContributesAndroidInjector

import java.io.File

import kotlinx.android.synthetic.main.fragment_book_page.*

import me.kareluo.ui.OptionMenu
import me.kareluo.ui.OptionMenuView
import me.kareluo.ui.PopupMenuView

import timber.log.Timber

class PageFragment : TBFragment() {

    lateinit var viewModel: BookPageViewModel

    /**
     * Both ids are read from the arguments Bundle on every access, so the fragment must be created
     * with arguments set.
     */
    val diyAlbumId get() = arguments!!.getLong("diy album id")
    val diyPageId get() = arguments!!.getLong("diy page id")

    private var mPageWidth = 0
    private var mPageHeight = 0
    /**
     * Cleared by the image updateBy so that the next onPhotoChangedCallback skips writing back to
     * the view model; that callback then sets it true again.
     */
    private var mShouldUpdatePhoto = true
    internal var mPageNumber = 0

    /**
     * mIsTransform blocks a second startTransform while one is animating, and mIsSwapping blocks
     * repeated template swipes until a result or animation completes.
     */
    internal var mIsTransform = false
    internal var mIsSwapping = false

    /**
     * Carry the photo being cropped from onClickPhoto to onActivityResult, because the crop
     * activity returns asynchronously; -1 means none.
     */
    internal var mEditPhotoView: PagePhotoView? = null
    internal var mEditSlotId = -1L

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): PageFragment
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_book_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vPageView.onSwapPageCallback = { swapPageTemplate() }
        vPageView.onAddPhotoCallback = { onAddPhotoOnPage(it) }
        // The first layout changes the size from 0x0, so it triggers a load; later loads happen
        // only on real size changes, because presentPage computes pageScale from vPageView.height.
        vPageView.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val changed = mPageWidth != v.width || mPageHeight != v.height
            mPageWidth = v.width
            mPageHeight = v.height

            if (changed) {
                viewModel.openPage(diyPageId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.removePhotoTask.observe(this, Observer {
            it?.resolve(success = {
                startTransform(it)
            }, failure = { toast(context, it) })
        })

        // presentPage is posted so that it runs after vPageView has been laid out and its height
        // is usable for scaling.
        viewModel.pageInfoData.observe(this, Observer {
            it?.resolve(success = { page ->
                mPageNumber = page.pageNumber
                vPageView.post { presentPage(page) }
            })
        })

        viewModel.toggleTextTask.observe(this, Observer {
            it?.resolve(success = {
                startTransform(it)
            }, failure = {
                (activity as BookActivity).revertTextState()
                toast(context, it)
            })
        })

        // complete resets mIsSwapping even when the swap fails or yields no transformation, so the
        // next swipe is not blocked.
        viewModel.newTemplateData.observe(this, Observer {
            it?.resolve(success = {
                startTransform(it)
            }, complete = {
                mIsSwapping = false
            })
        })

        viewModel.changeTextTask.observe(this, Observer {
            it?.resolve(success = { text ->
                val textView = getTextViewBySlotId(text.slotId)
                textView?.text = text.text
            })
        })

        viewModel.changePhotoTask.observe(this, Observer {
            it?.resolve(success = { photo ->
                val photoView = getPhotoViewBySlotId(photo.slotId)
                photoView?.photoPath = photo.photoPath
            })
        })

        viewModel.addPhotoTask.observe(this, Observer {
            // Removes the first added slot's content from the activity's photo list, then animates
            // the new layout.
            it?.resolve(success = {
                (activity as BookActivity).deletePhotoFromList(it.addedSlots[0].content)
                startTransform(it)

            }, failure = {
                toast(context, it)
            })
        })
    }

    override fun onStart() {
        super.onStart()
        viewModel.openPage(diyPageId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The pending crop state is cleared only for a crop result that carries data; otherwise it
        // stays set until the next crop result.
        if (data != null && requestCode == RQ_CROP_IMAGE) {
            mEditPhotoView?.let { photoView ->
                val resultUri = data.getParcelableExtra<Uri>("cropped image")
                photoView.setImageURI(resultUri)
                viewModel.updatePhotoPath(mEditSlotId, resultUri.path)
            }
            mEditPhotoView = null
            mEditSlotId = -1
        }
    }

    internal fun presentPage(diyPageInfo: AlbumPageRepo.DiyPageInfo) {
        // Returns early if the fragment's view is already gone, since the call is posted and may
        // run after the view is destroyed.
        if (view == null) return

        timber.log.Timber.d("present ${diyPageInfo.pageNumber}, width = ${diyPageInfo.templatePageInfo.width}, height = ${diyPageInfo.templatePageInfo.height}, spine = ${diyPageInfo.spineWidth}")

        val page = diyPageInfo.templatePageInfo
        val pageScale: Float
        // Clears every slot view before rebuilding, so repeated calls do not duplicate views.
        vPageView.removeAllViews()

        vPageView.pageWHRatio = page.width.toFloat() / page.height.toFloat()
        // Scale maps template units to pixels by height, e.g. view height 1000 and template height
        // 2000 give 0.5.
        pageScale = vPageView.height / (page.height * 1.0f)

        val isCover = diyPageInfo.pageNumber == 0
        val isLuxury = diyPageInfo.variantId == 49L
                || diyPageInfo.variantId == 27L
        if (isCover) {
            if (isLuxury) {
                // Only the cover of variants 49 or 27 gets a remote background image.
                Glide.with(context!!)
                        .load("http://assets.example/product/a4book/cover_bg_display.jpg")
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    // Looks the page view up through the fragment's current view,
                                    // so a load that finishes after the view is destroyed does
                                    // nothing.
                                    view?.findViewById<PageView>(R.id.vPageView)?.background = resource
                                } else {
                                    view?.findViewById<PageView>(R.id.vPageView)?.setBackgroundDrawable(resource)
                                }
                            }
                        })
            }
            vPageView.middleLineWidth = diyPageInfo.spineWidth * pageScale
        }

        // slot types 1 and 100 hold photos, 2 holds text
        for (slot in page.slots) {
            when (slot.type) {
                1, 100 -> addPhotoView(slot, pageScale)
                2 -> if (!diyPageInfo.textFeatureOff) addTextView(slot, pageScale)
            }
        }

        // Each decor is applied in a post, which runs after the size post that addTextView or
        // addPhotoView queued for the same view; a decor whose slot has no view is skipped.
        diyPageInfo.decors.forEach {
            when (it.type) {
                DecorType.TEXT -> {
                    val textView = getTextViewBySlotId(it.templateSlotId)
                    textView?.post { updateBy(textView, it) }
                }
                DecorType.IMAGE, DecorType.LOGO -> {
                    val photoView = getPhotoViewBySlotId(it.templateSlotId)
                    photoView?.post { updateBy(photoView, it) }
                }
            }
        }
    }

    private fun updateBy(photoView: PagePhotoView, decorInfo: AlbumPageRepo.DiyDecorInfo) {
        // The photoPath set below would otherwise be reported back to the view model as a user
        // change.
        mShouldUpdatePhoto = false

        photoView.scaleType = if (decorInfo.isLogo) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER_CROP
        photoView.photoPath = decorInfo.imagePath

        // Logos are shown centred inside, and they get no drag or click handlers.
        if (decorInfo.isLogo) return

        photoView.setOnLongClickListener {
            // Returning false leaves the long press unconsumed when the slot has no photo yet.
            if (photoView.photoPath.isEmpty()) {
                return@setOnLongClickListener false
            }
            // The photo's file URI is the drag payload, and the view itself is the local state, so
            // a drop target can identify the source slot.
            val data = ClipData.newRawUri("swap_image",
                    Uri.fromFile(File(photoView.photoPath)))
            val shadow = View.DragShadowBuilder(photoView)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoView.startDragAndDrop(data, shadow, photoView, 0)
            } else {
                photoView.startDrag(data, shadow, photoView, 0)
            }
        }

        photoView.setOnClickListener { onClickPhoto(photoView) }
    }

    internal fun onClickPhoto(photoView: PagePhotoView) {
        // Menu ids decide the action in the click listener below: 0 picks a new photo and 1 opens
        // the crop screen.
        val menuView = PopupMenuView(photoView.context)
        val menuItems = menuView.menuItems

        val changePhoto = OptionMenu(photoView.context.getString(com.jalvatro.sdk.ui.album.R.string.popup_menu_change_photo))
        changePhoto.id = 0
        menuItems.add(changePhoto)

        val editPhoto = OptionMenu(photoView.context.getString(com.jalvatro.sdk.ui.album.R.string.popup_menu_edit_photo))
        editPhoto.id = 1
        menuItems.add(editPhoto)

        menuView.setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener { position, menu ->
            when (menu.id) {
                0 -> {
                    (activity as BookActivity).showPicker { uri ->
                        viewModel.updatePhotoPath(photoView.slotId, uri.path)
                    }
                }
                1 -> {
                    val intent = TBIntents.activityCropImage(
                            photoView.context,
                            Uri.fromFile(File(photoView.photoPath)),
                            photoView.width,
                            photoView.height
                    )
                    startActivityForResult(intent, RQ_CROP_IMAGE)

                    // Saved after launching, so onActivityResult knows which view and slot receive
                    // the cropped image.
                    mEditPhotoView = photoView
                    mEditSlotId = photoView.slotId
                }
                2 -> {
                    viewModel.removePhotoOnPage(photoView.slotId)
                }
            }
            true
        })
        menuView.show(photoView, Point(0, 0))
    }

    private fun updateBy(textView: PageTextView, decorInfo: AlbumPageRepo.DiyDecorInfo) {
        textView.setText(decorInfo.text)
        textView.setOnClickListener { onClickText(textView) }
    }

    internal fun onClickText(textView: PageTextView) {
        // Inflated with vPageView as parent only for layout params; it is not attached.
        val dialogView = LayoutInflater.from(textView.context).inflate(R.layout.panel_edit_text, vPageView, false)

        val textInput = dialogView.findViewById<TextInputEditText>(R.id.vInputText)
        textInput.text = SpannableStringBuilder(textView.text)

        AlertDialog.Builder(textView.context)
                .setView(dialogView)
                .setNegativeButton(android.R.string.cancel) { dialog, which -> dialog.dismiss() }
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    val et = dialogView.findViewById<TextInputEditText>(R.id.vInputText)
                    val input = et.text.toString()
                    // The view model is called only when the text really changed, and the change
                    // reaches the view through changeTextTask.
                    if (input != textView.text) {
                        viewModel.updateText(
                                textView.slotId,
                                input
                        )
                    }
                    dialog.dismiss()
                }
                .show()
    }

    private fun swapPageTemplate() {
        Timber.d("swap page template")
        // Ignores swipes while a swap is pending; the flag is cleared by the newTemplateData
        // completion or at the end of startTransform.
        if (mIsSwapping) return
        mIsSwapping = true

        amp().sdk_pagevc_changelayout_swipe()

        viewModel.changeTemplate()
    }

    private fun onAddPhotoOnPage(photo: Uri) {
        viewModel.addPhotoOnPage(photo)
    }

    internal fun startTransform(pageTransformation: AlbumPageRepo.PageTransformation) {

        // A transformation arriving during an animation is dropped, not queued.
        if (mIsTransform) return
        mIsTransform = true

        val set = AnimatorSet()
        // Scale is taken from the new template height, so that positions and the aspect ratio
        // match the new layout.
        val scale = vPageView.height / (pageTransformation.newPageHeight * 1.0f)
        vPageView.pageWHRatio = pageTransformation.newPageWidth * 1.0f / pageTransformation.newPageHeight

        for (slot in pageTransformation.slotTransformations) {
            val view = getViewForSlot(slot.oldSlotId)
            if (view != null) {
                Timber.i("animate slot >> ${(view as Slot).slotId} -> ${slot.newSlotId}")
                // The view is renamed to its new slot id before animating, so lookups by id during
                // and after the animation use the new ids.
                view.slotId = slot.newSlotId
                // Template coordinates are centres, so the left edge is centre minus half the
                // width, e.g. centre 400, width 200, scale 0.5 give x = 150.
                val newLeft = (slot.newCenterX - slot.newWidth * .5f) * scale
                val newTop = (slot.newCenterY - slot.newHeight * .5f) * scale
                val newWidth = (slot.newWidth * scale).toInt()
                val newHeight = (slot.newHeight * scale).toInt()

                if (view is PageTextView) {
                    val fontSize = getFontSize(slot.newFontSize, scale)
                    // Animates from the current pixel size converted to scaled units up to the new
                    // size, in the same units getFontSize returns.
                    set.playTogether(ObjectAnimator.ofFloat(view, "textSize", view.getTextSize() / resources.displayMetrics.scaledDensity, fontSize))
                }

                // Each playTogether call adds to the same set, so every slot's move, resize and
                // font change runs at once.
                set.playTogether(
                        ObjectAnimator.ofFloat(view, "x", newLeft),
                        ObjectAnimator.ofFloat(view, "y", newTop),
                        ObjectAnimator.ofObject(
                                ViewSizeEvaluation(view),
                                Size(view.width, view.height),
                                Size(newWidth, newHeight)
                        )
                )
            }
        }

        // Slots are added and removed only after the animation ends, so new views appear at their
        // final positions with no tween.
        set.doOnEnd {
            for (slot in pageTransformation.addedSlots) {
                when (slot.templateSlotInfo.type) {
                    2 -> {
                        Timber.d("add ${slot.templateSlotInfo.id}")
                        var textView = getTextViewBySlotId(slot.templateSlotInfo.id)
                        // A slot with no matching view gets a new view at the new scale; an
                        // existing view only takes the new content.
                        if (textView == null) {
                            addTextView(slot.templateSlotInfo, scale)
                            textView = getTextViewBySlotId(slot.templateSlotInfo.id)!!
                            textView.text = slot.content
                        } else {
                            textView.text = slot.content
                        }

                        val targetTextView = getTextViewBySlotId(slot.templateSlotInfo.id)!!
                        targetTextView.setOnClickListener { onClickText(targetTextView) }
                    }
                    1, 100 -> {
                        var photoView = getPhotoViewBySlotId(slot.templateSlotInfo.id)
                        if (photoView == null) {
                            addPhotoView(slot.templateSlotInfo, scale)
                            photoView = getPhotoViewBySlotId(slot.templateSlotInfo.id)!!
                            photoView.photoPath = slot.content
                            photoView.scaleType = ImageView.ScaleType.CENTER_CROP
                        } else {
                            photoView.photoPath = slot.content
                        }

                        val targetPhotoView = getPhotoViewBySlotId(slot.templateSlotInfo.id)!!
                        targetPhotoView.setOnClickListener { onClickPhoto(targetPhotoView) }
                    }
                }
            }

            // Removals run after additions. Because getViewForSlot uses singleOrNull, an id shared
            // by two views matches nothing.
            for (slotId in pageTransformation.removedSlots) {
                Timber.d("remove $slotId")
                removeViewForSlot(slotId)
            }

            // Both flags are cleared here, so a swap that produced a transformation unlocks only
            // when its animation finishes.
            mIsTransform = false
            mIsSwapping = false
        }

        set.start()
    }

    internal fun addTextView(slotInfo: TemplateSlotInfo, pageScale: Float) {
        val textView = PageTextView(context)

        // A missing alignment counts as 0 (start); values other than 0, 1 and 2 leave the view's
        // default gravity.
        val textAlign = slotInfo.textAlignment ?: 0
        when (textAlign) {
            0 -> textView.gravity = Gravity.START
            1 -> textView.gravity = Gravity.CENTER
            2 -> textView.gravity = Gravity.END
        }

        textView.setBackgroundResource(R.drawable.bg_item_border)
        textView.slotId = slotInfo.id
        textView.x = (slotInfo.centerX - slotInfo.width * .5f) * pageScale
        textView.y = (slotInfo.centerY - slotInfo.height * .5f) * pageScale

        textView.setTextSize(getFontSize(slotInfo.fontSize, pageScale))

        // Layout params exist only after addView below attaches the view, so the size is set in a
        // post.
        textView.post {
            val layoutParams = textView.layoutParams
            layoutParams.width = (slotInfo.width * pageScale).toInt()
            layoutParams.height = (slotInfo.height * pageScale).toInt()
            textView.layoutParams = layoutParams
        }

        vPageView.addView(textView)
    }

    private fun getFontSize(fontSize: Int, pageScale: Float): Float {
        // A font size of 0 means the default of 4500 template units. For example, 60 at scale 0.5
        // is 30 px, which is 15 at a scaled density of 2.
        val size = (if (fontSize == 0) 4500 else fontSize) * pageScale
        return size / resources.displayMetrics.scaledDensity
    }

    internal fun addPhotoView(slotInfo: TemplateSlotInfo, pageScale: Float) {
        val photoView = PagePhotoView(context)
        // Type 100 photo slots have no border.
        if (slotInfo.type != 100) {
            photoView.setBackgroundResource(R.drawable.bg_item_border)
        }
        photoView.slotId = slotInfo.id
        photoView.x = (slotInfo.centerX - slotInfo.width * .5f) * pageScale
        photoView.y = (slotInfo.centerY - slotInfo.height * .5f) * pageScale

        photoView.post {
            val layoutParams = photoView.layoutParams
            layoutParams.width = (slotInfo.width * pageScale).toInt()
            layoutParams.height = (slotInfo.height * pageScale).toInt()
            photoView.layoutParams = layoutParams
        }

        // Programmatic photo changes made by updateBy are skipped once through mShouldUpdatePhoto;
        // other changes are saved to the view model under the view's current slot id.
        photoView.onPhotoChangedCallback = {
            if (mShouldUpdatePhoto) {
                viewModel.updatePhotoPath(photoView.slotId, it)
            } else {
                mShouldUpdatePhoto = true
            }
        }

        vPageView.addView(photoView)
    }

    internal fun removeViewForSlot(slotId: Long) = vPageView.removeView(getViewForSlot(slotId))

    /**
     * singleOrNull returns null both when no child has the id and when several do.
     */
    private fun getViewForSlot(slotId: Long): View? = vPageView.children.filterIsInstance<Slot>().singleOrNull { it.slotId == slotId } as View?

    internal fun getTextViewBySlotId(slotId: Long) = vPageView.children.filterIsInstance<PageTextView>().singleOrNull { it.slotId == slotId }

    internal fun getPhotoViewBySlotId(slotId: Long) = vPageView.children.filterIsInstance<PagePhotoView>().singleOrNull { it.slotId == slotId }

    fun enableTextFeature() {
        viewModel.enableText()
    }

    fun disableTextFeature() {
        viewModel.disableText()
    }

    companion object {

        /**
         * Request code that matches crop results in onActivityResult.
         */
        private const val RQ_CROP_IMAGE = 2
    }

}
