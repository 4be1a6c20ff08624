/*
 * Creates, lists and edits a photo-print job stored through the DAOs. init runs in the background:
 * it builds one PhotoPrint per source image path, saves the entity, and keeps its id in
 * photoPrintId and the entity itself. It then links each print to a produced image in the cache
 * folder and gives that image an upload path. loadPhotoPrints and editPhoto both depend on that
 * state, so init must finish first.
 */
package com.jalvatro.sdk.ui.photoprint

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.graphics.Rect
import android.graphics.RectF
import com.jalvatro.sdk.TBApplication
import com.jalvatro.sdk.commonutils.ext.asPattern
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.model.PhotoPrint
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.PhotoPrintDAO
import com.jalvatro.sdk.data.room.entity.PhotoPrintEntity
import com.jalvatro.sdk.job.TBExecutors
import com.jalvatro.sdk.job.task.TaskLiveData
import java.io.File
import java.util.Date

class PhotoPrintsPreviewViewModel(
    private val imageDAO: ImageDAO,
    private val photoPrintDAO: PhotoPrintDAO,
    private val application: TBApplication,
    private val sdkConfig: SDKConfig
) : ViewModel() {

    /**
     * Stays -1 until init stores the id returned by add; loadPhotoPrints reads it when it starts,
     * so it has to run after init succeeds.
     */
    var photoPrintId: Long = -1
    /**
     * Assigned only inside init; calling editPhoto before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var photoPrintEntity: PhotoPrintEntity

    fun init(variantId: Long, photos: List<String>): TaskLiveData<Long> {
        return object : TaskLiveData<Long>() {
            override fun doInBackground() {
                val images = photos.map { imageDAO.getImage(it) }
                val photoPrints = images.map {
                    PhotoPrint(it.id, false, 0f, RectF(), -1, 1)
                }
                photoPrintId = photoPrintDAO.add(PhotoPrintEntity(photoPrints, variantId))
                // Re-reads the row just added, and a null result ends the task with an
                // IllegalStateException.
                photoPrintEntity = photoPrintDAO.getPhotoPrint(photoPrintId)
                        ?: throw java.lang.IllegalStateException("打开照片冲印错误：指定ID无效")

                // Pairs each source image id with the image of its produced print
                val producedImages = images.map {
                    // For example, originPath /x/a.jpg with photoPrintId 5 looks up
                    // <externalCacheDir>/photo_prints/5/a_produced.jpg.
                    val photoPrintSamplePath =
                        "${application.externalCacheDir}/photo_prints/$photoPrintId/${File(it.originPath).nameWithoutExtension}_produced.${File(it.originPath).extension}"
                    val image = imageDAO.getImage(photoPrintSamplePath)
                    it.id to image
                }
                // The index keeps upload paths apart when two images in one run get the same
                // timestamp and millisecond value.
                producedImages.forEachIndexed { index, image ->
                    image.second.serverPath =
                        "http://files.example/app/Android/${sdkConfig.appConfig()
                            .userId()}/PhotoPrints/${Date().asPattern("yyyyMMddHHmmss")}/${System.currentTimeMillis()}_${index}_print.jpg"
                    imageDAO.update(image.second)
                }
                photoPrintEntity.photoPrints.forEach { print ->
                    val produced = producedImages.single {
                        it.first == print.imageId
                    }
                    print.producedImageId = produced.second.id
                }
                photoPrintDAO.update(photoPrintEntity)
                postSuccess(photoPrintId)

            }
        }
    }

    val loadPhotoPrints = object : TaskLiveData<List<PhotoPrintPreview>>() {
        override fun doInBackground() {
            // Each emission of the stored entity rebuilds the preview list on the background
            // executor, and null emissions are skipped.
            addSource(photoPrintDAO.getPhotoPrintData(photoPrintId), object : Observer<PhotoPrintEntity?> {
                override fun onChanged(t: PhotoPrintEntity?) {
                    t?.let { printEntity ->
                        TBExecutors.background.execute(object : Runnable {
                            override fun run() {
                                postSuccess(printEntity.photoPrints.map { print ->
                                    val photo = imageDAO.get(print.imageId)!!
                                    PhotoPrintPreview(print.isEdited, photo.originPath, print.rotation, print.cropRect)
                                })
                            }
                        })
                    }
                }
            })

        }
    }

    data class PhotoPrintPreview(
        val isEdited: Boolean,
        val photo: String,
        val rotation: Float,
        val crop: RectF
    )

    fun editPhoto(editPhoto: String, crop: Rect, rotation: Int) {
        TBExecutors.background.execute(object : Runnable {
            override fun run() {
                // Finds the print by comparing each image's originPath with editPhoto, and throws
                // if none or several match.
                val print = photoPrintEntity.photoPrints.singleOrNull {
                    imageDAO.get(it.imageId)!!.originPath == editPhoto
                } ?: throw IllegalStateException("编辑照片出错")
                print.isEdited = true
                // Integer crop coordinates become a RectF and the rotation is stored as a float
                // before the entity is written back.
                print.cropRect = RectF(crop)
                print.rotation = rotation.toFloat()
                photoPrintDAO.update(photoPrintEntity)

            }
        })
    }
}
