/*
 * Repository behind the calendar screens, and every public method does its work on `executor` and
 * returns a fresh LiveData. `getUICalendarModel` makes sure the product's template zip is
 * unpacked, then reads its JSON config into month page models. `produceCalendar` starts a
 * `CalendarProduceTask` that stores and uploads those months. `addProducedCalendarToShoppingCart`
 * reads the stored month rows back through `calendarDao` and builds a saved `ShoppingCartItem`
 * from them.
 */
package com.jalvatro.sdk.calendar

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.google.gson.Gson
import com.jalvatro.sdk.LocalFilepath
import com.jalvatro.sdk.SingleThreadExecutor
import com.jalvatro.sdk.TBDecorationImage
import com.jalvatro.sdk.TBRepo
import com.jalvatro.sdk.getTemplateConfigJsonFile
import com.jalvatro.sdk.getTemplateUnzippedDir
import com.jalvatro.sdk.getTemplateZipFile
import com.jalvatro.sdk.model.Point
import com.jalvatro.sdk.model.Size
import com.jalvatro.sdk.model.TemplateType
import com.jalvatro.sdk.services.domain.Product
import com.jalvatro.sdk.services.domain.ShoppingCartItem
import com.jalvatro.sdk.utils.Utils
import com.jalvatro.sdk.utils.year
import java.io.FileReader
import java.util.Date
import java.util.concurrent.Executor

class CalendarTBRepo(private val context: Context,
                     private val calendarDao: CalendarDao,
                     private val executor: Executor,
                     private val singleExecutor: SingleThreadExecutor) : TBRepo {

    /**
     * Builds the UI model off the main thread; on any failure the error is printed and the
     * LiveData receives null.
     */
    fun getUICalendarModel(product: Product): LiveData<UICalendarModel> {
        val result = MutableLiveData<UICalendarModel>()

        executor.execute {
            try {
                ensureTemplateUnzipped(context, product)
                val gson = Gson()
                val templateTypes = gson.fromJson(FileReader(getTemplateConfigJsonFile(product, context)),
                        Array<TemplateType>::class.java)
                val now = Date()
                val monthPages = ArrayList<UIMonthModel>()
                var monthIndex = 0

                val unzippedDir = getTemplateUnzippedDir(product, context)
                // Exactly one template type must have pages. With none or more than one,
                // `singleOrNull` gives null and `error` is raised, so the catch posts null.
                templateTypes.filter {
                    it.templatePages?.isNotEmpty() ?: false
                }.singleOrNull()?.templatePages?.forEach { templatePage ->
                    val localFilepath = LocalFilepath("$unzippedDir/${templatePage.displayPath}",
                            "$unzippedDir/${templatePage.printPath}",
                            "$unzippedDir/${templatePage.thumbPath}")

                    // Only the first slot of each page is used as the photo slot. A page with no
                    // slots throws and ends in a null result.
                    val photoSlot = templatePage.slots[0]
                    val decoration = TBDecorationImage(Size(photoSlot.width, photoSlot.height),
                            Point(photoSlot.centerX.toInt(), photoSlot.centerY.toInt()))
                    // Months are numbered from 0 in the order the config lists the pages.
                    val uiModel = UIMonthModel(monthIndex++, localFilepath, decoration,
                            Size(templatePage.width, templatePage.height))

                    monthPages.add(uiModel)
                } ?: error("Invalidate calendar template: no month pages found")

                // The year comes from the current date, not from the template.
                val model = UICalendarModel(now.year(), monthPages)
                result.postValue(model)
            } catch (e: Exception) {
                e.printStackTrace()
                result.postValue(null)
            }
        }

        return result
    }

    fun produceCalendar(uiCalendarModel: UICalendarModel): LiveData<CalendarProduceTaskStatus> {
        val result = MutableLiveData<CalendarProduceTaskStatus>()
        // The task object is not kept here, so its `stop()` can only be reached from inside the
        // task itself.
        executor.execute(CalendarProduceTask(context, calendarDao, uiCalendarModel, result))
        return result
    }

    fun addProducedCalendarToShoppingCart(product: Product,
                                          producedCalendarModel: ProducedCalendarModel): LiveData<ShoppingCartItem> {
        val result = MutableLiveData<ShoppingCartItem>()
        executor.execute {
            // Runs outside any try block. An empty result makes `images[0]` throw on the executor
            // thread, and nothing is posted.
            calendarDao.getAllProducedMonthImagesFor(producedCalendarModel.id).let { images ->
                val shoppingCartItem = ShoppingCartItem()
                shoppingCartItem.setProduct(product)
                shoppingCartItem.setName(product.name)

                // The cover uses the first row returned; the page URLs use every row, in query
                // order.
                val coverUrl = "http://images.example/${images[0].imageUrl}"
                shoppingCartItem.setCoverThumbUrl(coverUrl)

                val bookImages = images.map { "http://images.example/${it.imageUrl}" }
                shoppingCartItem.setBookPageUrls(bookImages)

                // `product.id` is narrowed to Int for the variant id.
                shoppingCartItem.setVariantId(product.id.toInt())
                shoppingCartItem.setQuantity(1)
                shoppingCartItem.setPhotoPrintsTotal(13)
                shoppingCartItem.save()

                result.postValue(shoppingCartItem)
            }
        }
        return result
    }

    /**
     * Throws unless the template zip exists as a file. It unzips only when the target directory is
     * missing, so an existing directory is reused as is. Afterwards the config JSON must exist.
     */
    private fun ensureTemplateUnzipped(context: Context, product: Product) {
        getTemplateZipFile(product, context).let {
            if (!it.exists() || it.isDirectory) {
                error("${it}: Calendar Product's template file not exists.")
            }

            val unzippedDir = getTemplateUnzippedDir(product, context)
            if (!unzippedDir.exists()) {
                Utils.unzipFile(unzippedDir.path, it.path)
            }

            getTemplateConfigJsonFile(product, context).let {
                if (!it.exists()) {
                    error("Invalid calendar template: missing pages.json")
                }
            }
        }
    }

}
