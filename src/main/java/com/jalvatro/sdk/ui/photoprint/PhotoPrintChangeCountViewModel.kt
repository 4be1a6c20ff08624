/*
 * Loads a photo-print order for display, lets the user raise or lower each photo's copy count, and
 * turns the order into a shopping-cart entry. loadPhotoPrints must run first. Its background step
 * fills the lateinit photoPrintEntity, which plus, minus and addToShoppingCart all read and change
 * in place. Calling those methods before then fails with an uninitialized-property error. Count
 * changes are saved with photoPrintDAO.update on the background executor.
 */
package com.jalvatro.sdk.ui.photoprint

import android.arch.lifecycle.ViewModel
import android.graphics.RectF

import com.jalvatro.sdk.commonutils.BitmapUtil
import com.jalvatro.sdk.commonutils.SizeF
import com.jalvatro.sdk.data.model.constants.ProductType
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.PhotoPrintDAO
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.data.room.dao.ShoppingDAO
import com.jalvatro.sdk.data.room.entity.PhotoPrintEntity
import com.jalvatro.sdk.data.room.entity.ShoppingCartItem
import com.jalvatro.sdk.genimage.ProduceImage
import com.jalvatro.sdk.genimage.ProducePage
import com.jalvatro.sdk.genimage.Producer
import com.jalvatro.sdk.job.TBExecutors
import com.jalvatro.sdk.job.task.TaskLiveData

import java.io.File
import java.util.Date

class PhotoPrintChangeCountViewModel(private val shoppingDAO: ShoppingDAO,
                                     private val serverDAO: ServerDAO,
                                     val imageDAO: ImageDAO,
                                     val photoPrintDAO: PhotoPrintDAO) : ViewModel() {

    /**
     * Display snapshot of one photo. The quality field holds the photo's copy count, as it does in
     * the entity.
     */
    data class PhotoPrintUI(
            val isEdited: Boolean,
            val imageId: Long,
            val photo: String,
            var rotation: Float,
            var cropRect: RectF,
            var quality: Int)

    /**
     * Assigned only in loadPhotoPrints' background block. The count methods change this same
     * object before each update.
     */
    private lateinit var photoPrintEntity: PhotoPrintEntity

    fun loadPhotoPrints(photoPrintId: Long): TaskLiveData<List<PhotoPrintUI>> {
        return object : TaskLiveData<List<PhotoPrintUI>>() {
            override fun doInBackground() {
                // Each non-null emission re-reads the entity on the background executor and
                // replaces the cached one. Null emissions are ignored, so no result is posted for
                // them.
                addSource(photoPrintDAO.getPhotoPrintData(photoPrintId)) {
                    if (it != null) {
                        TBExecutors.background.execute {
                            photoPrintEntity = photoPrintDAO.getPhotoPrint(photoPrintId) ?: throw IllegalStateException("\u7167\u7247\u51b2\u5370\u4e0d\u5b58\u5728")
                            postSuccess(it.photoPrints.map {
                                val imageId = it.imageId
                                // Throws if the image row is missing. photo is the original file
                                // path, not the produced one.
                                val photo = imageDAO[it.imageId]!!.originPath
                                val rotation = it.rotation
                                val cropRect = it.cropRect
                                val quantity = it.quality
                                PhotoPrintUI(it.isEdited, imageId, photo, rotation, cropRect, quantity)
                            })
                        }
                    }
                }
            }
        }
    }

    fun minus(photoPrintUI: PhotoPrintUI) {
        TBExecutors.background.execute {
            val photoPrints = photoPrintEntity.photoPrints
            // singleOrNull yields null both when no item and when several items share the image
            // id, so either case throws.
            val photoPrint = photoPrints.singleOrNull { it.imageId == photoPrintUI.imageId }
                    ?: throw IllegalStateException("\u589e\u52a0\u6570\u91cf\u5931\u8d25\uff1a\u627e\u4e0d\u5230\u7167\u7247")
            // For example, a count of 1 drops to 0, and the item is removed from a copied list
            // that replaces photoPrints.
            photoPrint.quality--
            if (photoPrint.quality == 0) {
                photoPrintEntity.photoPrints = photoPrintEntity.photoPrints.toMutableList().apply { remove(photoPrint) }
            }
            // Persists the whole entity, including any removal made above.
            photoPrintDAO.update(photoPrintEntity)
        }
    }

    fun plus(photoPrintUI: PhotoPrintUI) {
        TBExecutors.background.execute {
            val photoPrint = photoPrintEntity.photoPrints.singleOrNull { it.imageId == photoPrintUI.imageId }
                    ?: throw IllegalStateException("\u589e\u52a0\u6570\u91cf\u5931\u8d25\uff1a\u627e\u4e0d\u5230\u7167\u7247")
            // No upper limit is applied to the count.
            photoPrint.quality++
            photoPrintDAO.update(photoPrintEntity)
        }
    }

    fun addToShoppingCart(): TaskLiveData<Boolean> {
        return object : TaskLiveData<Boolean>() {
            override fun doInBackground() {
                // Throws when the variant has no product, before any page is produced.
                val product = serverDAO.getProduct(photoPrintEntity.variantId) ?: throw IllegalStateException("\u6dfb\u52a0\u5230\u8d2d\u7269\u8f66\u51fa\u9519\uff1a\u4ea7\u54c1\u627e\u4e0d\u5230")
                // Every page uses this fixed canvas, and each photo is center-cropped to fill it
                // entirely.
                val canvasSize = SizeF(1797F, 1200F)
                // 生成照片
                photoPrintEntity.photoPrints.forEachIndexed { i, p ->
                    val image = imageDAO[p.imageId]!!
                    val producedImage = imageDAO[p.producedImageId]!!
                    // 服务端文件名附加份数后缀
                    producedImage.serverPath = producedImage.serverPath.removePrefix("http://cdn.prints.example").let {
                        val file = File(it)
                        "http://cdn.prints.example${file.parent}/${file.nameWithoutExtension.replace(Regex("_x\\d+$"), "")}_x${p.quality}.${file.extension}"
                    }
                    imageDAO.update(producedImage)
                    // Applies the user's crop, then a rotation that adds the stored rotation to
                    // the original's EXIF rotation. The result is written to the produced image's
                    // originPath.
                    val page = ProducePage.Builder.create(i, canvasSize, producedImage.originPath)
                            .addImage(ProduceImage.create(image.originPath)
                                    .crop(p.cropRect)
                                    .rotate(p.rotation.toDouble() + BitmapUtil.getEXIFRotation(image.originPath))
                                    .scaleType(ProduceImage.CENTER_CROP)
                                    .renderTo(RectF(0F, 0F, canvasSize.w, canvasSize.h)))
                            .build()
                    Producer.produce(page)
                    // Progress is i divided by the item count, so it ends at (n-1)/n before
                    // success is posted.
                    postProgress(i.toFloat() / photoPrintEntity.photoPrints.size)
                }

                // Total copies across all photos. For example, counts of 1, 2 and 2 give 5, so the
                // price is 5 × the product price.
                val quality = photoPrintEntity.photoPrints.sumBy { it.quality }
                // The first photo's produced image fills three fields, so an empty photoPrints
                // list throws here. The item quantity is fixed at 1, and every produced image id
                // is listed.
                shoppingDAO.addItem(ShoppingCartItem(
                        photoPrintEntity.id,
                        photoPrintEntity.variantId,
                        ProductType.PhotoPrint,
                        photoPrintEntity.photoPrints[0].producedImageId,
                        photoPrintEntity.photoPrints[0].producedImageId,
                        photoPrintEntity.photoPrints[0].producedImageId,
                        photoPrintEntity.photoPrints.map { it.producedImageId },
                        1,
                        Date(),
                        product.price * quality,
                        product.name))
                postSuccess(true)
            }
        }
    }
}
