/*
 * An ImageView slot that shows the image at photoPath through Glide and takes part in drag and
 * drop. Assigning a new path fires onPhotoChangedCallback and then starts the load, while
 * assigning the same path does nothing. Drags labelled SWAP_IMAGE or DROP_IMAGE are accepted. On a
 * swap, the dragged view receives this view's path and this view takes the dropped URI's path. On
 * a plain drop, this view's current image is first loaded into the drag's local ImageView, and
 * then the dropped path is taken.
 */
package com.jalvatro.sdk.ui.album.book

import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.jalvatro.sdk.ui.album.R

class PagePhotoView : ImageView,Slot {

    override var slotId: Long = -1

    var onPhotoChangedCallback :( (photoPath:String) -> Unit)? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    var photoPath:String = ""
        set(value) {
            // Thanks to the equality guard, reassigning the current path neither calls back nor
            // reloads; CENTER_INSIDE downsampling keeps the decoded bitmap no larger than needed
            // to fit the view.
            if (field != value){
                field = value
                onPhotoChangedCallback?.invoke(field)
                Glide.with(this)
                        .load(field)
                        .apply(
                                RequestOptions()
                                        .placeholder(R.drawable.ic_placeholder)
                                        .downsample(DownsampleStrategy.CENTER_INSIDE)
                        )
                        .into(this)
            }
        }


    override fun onDragEvent(event: DragEvent?): Boolean  = event?.let { ev ->
        when(ev.action){
            DragEvent.ACTION_DRAG_STARTED -> {

                // Returning true here is what lets the view receive the later drop, so only the
                // two known labels are accepted.
                ev.clipDescription.label == SWAP_IMAGE || ev.clipDescription.label == DROP_IMAGE
            }
            DragEvent.ACTION_DROP -> {
                when {
                    ev.clipDescription.label == SWAP_IMAGE -> {
                        val item = ev.clipData.getItemAt(0)
                        val uri = item.uri
                        val path = uri.path
                        (ev.localState as PagePhotoView).photoPath = photoPath
                        photoPath = path
                        true
                    }
                    ev.clipDescription.label == DROP_IMAGE -> {
                        if (ev.localState is ImageView){
                            // Loads this view's pre-drop image into the ImageView carried as local
                            // state, sized around 1000 pixels and centre-cropped, before the path
                            // changes below.
                            Glide.with(this)
                                    .load(photoPath)
                                    .apply(RequestOptions()
                                            .override(1000)
                                            .downsample(DownsampleStrategy.AT_LEAST).centerCrop())
                                    .into(ev.localState as ImageView)
                        }
                        val item = ev.clipData.getItemAt(0)
                        val uri = item.uri
                        val path = uri.path
                        photoPath = path
                        true
                    }
                    ev.localState == this -> false
                    else -> false
                }

            }
            else -> super.onDragEvent(ev)
        }
    } ?: false


    companion object {
        const val SWAP_IMAGE = "swap_image"
        const val DROP_IMAGE = "drop_image"
    }


}
