/*
 * Keeps an editing session for one page of a DIY album and turns each edit into a background task
 * that updates the stored page and its decors. open loads the page, its album, the print info, the
 * current layout and the candidate layouts into shared fields, and every other method reads those
 * fields, so open's task must finish first. Swapping, adding or deleting a photo and switching
 * text on or off each filter the candidates by slot counts and pick a target layout. Each then
 * calls getPageTransformation, which moves, deletes and creates decors and returns the new
 * geometry, and afterwards saves the target as the page's layout. updatePhotoPath and updateText
 * change the content of one existing decor and leave the layout as it is.
 */
package com.jalvatro.sdk.ui.album.editor.page

import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBApplication
import com.jalvatro.sdk.commonutils.MD5
import com.jalvatro.sdk.commonutils.clearAndAddAll
import com.jalvatro.sdk.data.model.SlotTransformation
import com.jalvatro.sdk.data.model.TemplatePageInfo
import com.jalvatro.sdk.data.model.TemplateSlotInfo
import com.jalvatro.sdk.data.model.constants.DecorType
import com.jalvatro.sdk.data.room.dao.AlbumDAO
import com.jalvatro.sdk.data.room.dao.ImageDAO
import com.jalvatro.sdk.data.room.dao.TemplateDAO
import com.jalvatro.sdk.data.room.entity.DiyAlbum
import com.jalvatro.sdk.data.room.entity.DiyDecor
import com.jalvatro.sdk.data.room.entity.DiyPage
import com.jalvatro.sdk.data.room.entity.template.TemplatePrintInfo
import com.jalvatro.sdk.job.JobException
import com.jalvatro.sdk.job.task.TaskLiveData
import timber.log.Timber
import java.io.File

// Slot types used below: 1 = image, 2 = text, 100 = logo
class AlbumPageRepo(private val tbApplication: TBApplication, private val albumDAO: AlbumDAO, private val imageDAO: ImageDAO, private val templateDAO: TemplateDAO) {
    /**
     * Result of open: decors are already filtered by the text flag, and spineWidth is scaled into
     * the layout's units.
     */
    data class DiyPageInfo(val templatePageInfo: TemplatePageInfo, val decors: List<DiyDecorInfo>, val pageNumber: Int, var textFeatureOff: Boolean, val variantId: Long, val spineWidth: Int)

    /**
     * imagePath is the origin path of the decor's image and is empty for text decors; isLogo comes
     * from the slot's contentType being 100.
     */
    data class DiyDecorInfo(var id: Long, var templateSlotId: Long, var type: DecorType, var imagePath: String, var text: String, val isLogo: Boolean)

    /**
     * Width and height come from the target layout; the three lists hold old slots moved onto new
     * ones, old slot ids dropped, and new slots created.
     */
    data class PageTransformation(val newPageWidth: Long, val newPageHeight: Long, val slotTransformations: List<SlotTransformation>, val removedSlots: List<Long>, val addedSlots: List<AddedSlotInfo>)

    /**
     * content is empty when getPageTransformation builds it; addPhotoOnPage writes the photo path
     * into it before posting.
     */
    data class AddedSlotInfo(var content: String, val templateSlotInfo: TemplateSlotInfo)



    // When we add a photo to page
    //    1. change the template page
    //    2. add a new decor which is binded with the new slot
    //    3. fill in the content
    //
    // The same to adding text
    data class ChangePhotoAction(val slotId : Long, val photoPath : String)
    /**
     * Posted back unchanged when the text is saved.
     */
    data class ChangeTextAction(val slotId : Long, val text : String)


    /**
     * Assigned by open's task; reading it or the other lateinit fields before that task has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var currentDiyPage: DiyPage
    lateinit var currentDiyAlbum: DiyAlbum
    /**
     * The layout that getPageTransformation treats as the old one; each layout change replaces it
     * only after the transformation is computed.
     */
    lateinit var currentTemplatePageLayoutInfo: TemplatePageInfo
    lateinit var templatePrintInfo : TemplatePrintInfo
    /**
     * Candidate layouts, refilled in place by open: every layout of the print info for the cover,
     * otherwise only the theme's spread layouts.
     */
    val templatePageLayouts = ArrayList<TemplatePageInfo>()
    /**
     * Non-null only while deletePhotoOnPage runs getPageTransformation, so that photo slot
     * ordering is changed for that one call.
     */
    private var removedPhotoSlotId: Long? = null

    /**
     * Each missing page, album, print info or layout fails the task with a JobException.
     */
    fun open(diyPageId: Long): TaskLiveData<DiyPageInfo> {
        return object : TaskLiveData<DiyPageInfo>() {
            override fun doInBackground() {
                currentDiyPage= albumDAO.getDiyPage(diyPageId) ?: throw JobException("")
                currentDiyAlbum = albumDAO.getDiyAlbumById(currentDiyPage.albumId) ?: throw JobException("")
                templatePrintInfo = templateDAO.getPrintInfoById(currentDiyAlbum.templatePrintInfoId) ?: throw JobException("")
                currentTemplatePageLayoutInfo = templateDAO.getPageLayoutInfoById(currentDiyPage.templatePageLayoutId) ?: throw JobException("could not find TemplatePageLayout by id ${currentDiyPage.templatePageLayoutId}")

                // Page number 0 is handled as the cover here, in getNextSwap and for the print
                // height below.
                val pageLayoutInfos = if(currentDiyPage.pageNumber == 0){
                    templateDAO.getPageLayoutsInfoByPrintInfoId(currentDiyAlbum.templatePrintInfoId)
                }else{
                    templateDAO.getPageLayoutsInfoByThemeId(currentDiyAlbum.templateThemeId).filter { it.isSpread }
                }

                clearAndAddAll(templatePageLayouts, pageLayoutInfos)

                // With the text feature off, text decors are left out of the result but stay in
                // the database.
                val decorInfos = albumDAO.getDecorsForPage(diyPageId).filter {
                    !(currentDiyPage.textFeatureOff && it.type == DecorType.TEXT)
                }.map { decor ->
                    val image = if (decor.type != DecorType.TEXT) {
                        // Only text decors skip the image lookup; any other decor without an image
                        // row fails the task.
                        imageDAO.get(decor.imageId) ?: throw JobException("page(${currentDiyPage.pageNumber}) no image(${decor.imageId}) ")
                    } else {
                        null
                    }

                    val templateSlotInfo =  templateDAO.getSlotById(decor.templateSlotId)!!
                    DiyDecorInfo(decor.id, decor.templateSlotId, decor.type, image?.originPath ?:"" , decor.text, templateSlotInfo.contentType == 100)
                }


                val spineWidth = templatePrintInfo.spineWidth!!
                val pageHeight = currentTemplatePageLayoutInfo.height
                val printHeight = (if(currentDiyPage.pageNumber  == 0) templatePrintInfo.coverPrintHeight!! else templatePrintInfo.stdPagePrintHeight!!)

                // Converts the spine width from print units to layout units by the ratio of layout
                // height to print height; e.g. spine 30, layout height 1000, print height 3000
                // gives 30 * 1000 / 3000 = 10.
                val realSpineWidth = (spineWidth * pageHeight / printHeight).toInt()

                postSuccess(DiyPageInfo(currentTemplatePageLayoutInfo,  decorInfos,  currentDiyPage.pageNumber ,  currentDiyPage.textFeatureOff, currentDiyAlbum.variantId, spineWidth = realSpineWidth))
            }

        }
    }

    /**
     * Cycles the page to the next candidate layout with the same slot makeup, wrapping round to
     * the first.
     */
    fun getNextSwap(): TaskLiveData<PageTransformation> {
        return object : TaskLiveData<PageTransformation>() {
            override fun doInBackground() {
                val isCover = currentDiyPage.pageNumber == 0
                val photoCount = currentTemplatePageLayoutInfo.slots.count { it.type == 1 }
                val logoCount = currentTemplatePageLayoutInfo.slots.count { it.type == 100 }
                val textCount = currentTemplatePageLayoutInfo.slots.count { it.type == 2 }
                // The cover must match all three slot counts but not the spread flag; with text
                // off, inner pages ignore the text count, so layouts with or without a text slot
                // qualify.
                val filteredTemplatePageLayouts =  if(isCover){
                    // the cover keeps all its slot counts when switching
                    templatePageLayouts.filter {
                        it.slots.count { it.type == 1 } == photoCount &&
                                it.slots.count { it.type == 2 } == textCount &&
                                it.slots.count { it.type == 100 } == logoCount
                    }
                } else {
                    if(currentDiyPage.textFeatureOff){
                        templatePageLayouts.filter {
                            it.slots.count { it.type == 1 } == photoCount &&
                                    it.slots.count { it.type == 100} == logoCount &&
                                    it.isSpread == currentTemplatePageLayoutInfo.isSpread
                        }
                    }else{
                        // the layout must keep the text slot count and the spread mode
                        templatePageLayouts.filter {
                            it.slots.count { it.type == 1 } == photoCount &&
                                    it.slots.count { it.type == 2 } == textCount &&
                                    it.slots.count { it.type == 100 } == logoCount &&
                                    it.isSpread == currentTemplatePageLayoutInfo.isSpread
                        }
                    }
                }

                // The current layout always matches its own counts and spread flag, so -1 happens
                // only when it is not among templatePageLayouts.
                val currentIndex = filteredTemplatePageLayouts.indexOfFirst { it.id == currentTemplatePageLayoutInfo.id }

                if (currentIndex == -1) {
                    throw JobException("current page template is not exists")
                } else {
                    // E.g. filtered [A, B, C] with current C (index 2) gives A; if the current
                    // layout is the only match, it is chosen again and every slot maps to itself.
                    val nextTemplatePageLayout = if (currentIndex < filteredTemplatePageLayouts.size -1) filteredTemplatePageLayouts[currentIndex + 1] else filteredTemplatePageLayouts[0]
                    Timber.d("${currentTemplatePageLayoutInfo.id} -> ${nextTemplatePageLayout.id}")
                    // Must run before currentTemplatePageLayoutInfo is replaced, since
                    // getPageTransformation reads that field as the old layout.
                    val pageTransformation = getPageTransformation(nextTemplatePageLayout)
                    currentTemplatePageLayoutInfo = nextTemplatePageLayout
                    currentDiyPage.templatePageLayoutId = nextTemplatePageLayout.id
                    currentDiyPage.templatePageLayoutId = nextTemplatePageLayout.id
                    albumDAO.updatePage(currentDiyPage)
                    postSuccess(pageTransformation)
                }
            }
        }
    }


    /**
     * Any failure, including a slot id not on the page, is caught below and posted as one generic
     * error message.
     */
    fun deletePhotoOnPage(templateSlotId: Long): TaskLiveData<PageTransformation> {
        return object : TaskLiveData<PageTransformation>() {
            override fun doInBackground() {
                try{
                    // single throws when no slot, or more than one, has this id; the catch below
                    // turns that into the error result.
                    val currentSlot = currentTemplatePageLayoutInfo.slots.single{it.id == templateSlotId}

                    val photoCount = currentTemplatePageLayoutInfo.slots.count { it.type == 1 }
                    val logoCount = currentTemplatePageLayoutInfo.slots.count { it.type == 100 }
                    val textCount = currentTemplatePageLayoutInfo.slots.count { it.type == 2 }
                    val filteredTemplatePageLayouts =  if(currentDiyPage.textFeatureOff){
                        templatePageLayouts.filter {
                            // The target keeps one photo slot fewer but never fewer than 1: with 3
                            // photos it looks for 2, with 1 photo it looks for 1. The spread flag
                            // is not compared.
                            it.slots.count { it.type == 1 } == Math.max(1, photoCount - 1) &&
                                    it.slots.count { it.type == 100} == logoCount
                        }
                    }else{
                        // the layout must keep the text slot count
                        templatePageLayouts.filter {
                            it.slots.count { it.type == 1 } == Math.max(1, photoCount - 1) &&
                                    it.slots.count { it.type == 100 } == logoCount &&
                                    it.slots.count { it.type == 2 } == textCount
                        }
                    }


                    if (filteredTemplatePageLayouts.isEmpty()) {
                        val message = tbApplication.getString(R.string.warning_no_page_template_layout_for_photo_count, photoCount + 1)
                        throw JobException(message)
                    } else {
                        // With several candidates the first one other than the current layout is
                        // taken; a single candidate may be the current layout itself.
                        val newTemplatePageInfo = if (filteredTemplatePageLayouts.size == 1)
                            filteredTemplatePageLayouts.single()
                        else
                        //make sure the new layout is not same as the current one
                            filteredTemplatePageLayouts.first { it.id != currentTemplatePageLayoutInfo.id }

                        // The finally clears the marker even if getPageTransformation throws, so
                        // later transformations use plain slot order.
                        removedPhotoSlotId = currentSlot.id
                        val pageTransformation = try { getPageTransformation(newTemplatePageInfo) } finally { removedPhotoSlotId = null }
                        currentTemplatePageLayoutInfo = newTemplatePageInfo
                        currentDiyPage.templatePageLayoutId = currentTemplatePageLayoutInfo.id
                        albumDAO.updatePage(currentDiyPage)
                        postSuccess(pageTransformation)
                    }
                }catch (e: Throwable){
                    e.printStackTrace()
                    postError(tbApplication.getString(R.string.error_delete_photo_on_page))
                }
            }
        }
    }


    /**
     * Looks for a layout with exactly one more photo slot and the same logo count, plus the same
     * text count while text is on.
     */
    fun addPhotoOnPage(photo: String): TaskLiveData<PageTransformation> {
        return object : TaskLiveData<PageTransformation>() {
            override fun doInBackground() {
                val photoCount = currentTemplatePageLayoutInfo.slots.count { it.type == 1 }
                val logoCount = currentTemplatePageLayoutInfo.slots.count { it.type == 100 }
                val textCount = currentTemplatePageLayoutInfo.slots.count { it.type == 2 }

                val filteredTemplatePageLayouts =  if(currentDiyPage.textFeatureOff){
                    templatePageLayouts.filter {
                        it.slots.count { it.type == 1 } == photoCount + 1 &&
                                it.slots.count { it.type == 100} == logoCount
                    }
                }else{
                    // the layout must keep the text slot count
                    templatePageLayouts.filter {
                        it.slots.count { it.type == 1 } == photoCount + 1 &&
                                it.slots.count { it.type == 2 } == textCount &&
                                it.slots.count { it.type == 100 } == logoCount
                    }
                }


                if (filteredTemplatePageLayouts.isEmpty()) {
                    val message = tbApplication.getString(R.string.warning_no_page_template_layout_for_photo_count, photoCount + 1)
                    throw JobException(message)
                } else {
                    // Cannot find the current layout here, since its photo count is one lower than
                    // every candidate's, so first always succeeds on a non-empty list.
                    val newTemplatePageInfo = filteredTemplatePageLayouts.first { it.id != currentTemplatePageLayoutInfo.id }

                    //one and only one new slot
                    val pageTransformation = getPageTransformation(newTemplatePageInfo)

                    // Text slots are left out of addedSlots while text is off, so a change in text
                    // slot count does not count against this check.
                    if (pageTransformation.addedSlots.size != 1) {
                        throw JobException("add photo diy deco failed")
                    }

                    val addSlotInfo = pageTransformation.addedSlots[0]

                    if(addSlotInfo.templateSlotInfo.type != 1){
                        throw JobException("add slot is not image")
                    }

                    //fill in the content
                    addSlotInfo.content = photo

                    // The decor for the new slot was inserted by getPageTransformation; here its
                    // image is replaced by the user's photo.
                    val newDecor = albumDAO.getDiyDecor(currentDiyPage.id, addSlotInfo.templateSlotInfo.id) ?: throw JobException("new image decor not exists")
                    newDecor.imageId = getUserImage(photo).id
                    albumDAO.updateDecor(newDecor)


                    currentTemplatePageLayoutInfo = newTemplatePageInfo
                    currentDiyPage.templatePageLayoutId = currentTemplatePageLayoutInfo.id
                    albumDAO.updatePage(currentDiyPage)
                    postSuccess(pageTransformation)
                }

            }
        }

    }

    /**
     * Turns text on: if the layout already has a text slot, only the flag changes; otherwise the
     * page moves to a layout with one text slot.
     */
    fun enableTextFeature(): TaskLiveData<PageTransformation> {
        return object : TaskLiveData<PageTransformation>() {
            override fun doInBackground() {
                Timber.i("enable text: current is ${if (currentDiyPage.textFeatureOff) "off" else "on"}")

                if (!currentDiyPage.textFeatureOff) {
                    throw JobException("already on")
                } else {
                    currentDiyPage.textFeatureOff = false
                    // The flag is written to the database before any layout lookup below.
                    albumDAO.updatePage(currentDiyPage)

                    if (currentTemplatePageLayoutInfo.slots.any { it.type == 2 }) {
                        //already has text slot. Just turn on the flag
                        val textSlotInfo = currentTemplatePageLayoutInfo.slots.single { it.type == 2 }
                        currentDiyPage.textFeatureOff = false
                        // The layout stays as it is; the existing text slot is reported as added
                        // with empty content, and its decor was kept in the database while text
                        // was off.
                        val pageTransformation = PageTransformation(currentTemplatePageLayoutInfo.width, currentTemplatePageLayoutInfo.height, emptyList<SlotTransformation>(), emptyList<Long>(), listOf(AddedSlotInfo("", textSlotInfo)))
                        postSuccess(pageTransformation)
                    } else {
                        //no text slot
                        val photoCount = currentTemplatePageLayoutInfo.slots.count { it.type == 1 }
                        val logoCount = currentTemplatePageLayoutInfo.slots.count { it.type == 100 }
                        // Needs exactly one text slot and the same photo and logo counts; the
                        // spread flag is not compared, and the first match is taken.
                        val with1TextFilteredTemplatePageLayouts = templatePageLayouts.filter {
                            it.slots.count { it.type == 1 } == photoCount &&
                                    it.slots.count { it.type == 2 } == 1 &&
                                    it.slots.count { it.type == 100 } == logoCount
                        }

                        if (with1TextFilteredTemplatePageLayouts.isEmpty()) {
                            throw JobException("no text layout")
                        } else {
                            val newTemplatePageInfo = with1TextFilteredTemplatePageLayouts[0]
                            currentDiyPage.textFeatureOff = false
                            // The flag is already false, so getPageTransformation includes the new
                            // text slot in addedSlots.
                            val pageTransformation = getPageTransformation(newTemplatePageInfo)

                            currentTemplatePageLayoutInfo = newTemplatePageInfo
                            currentDiyPage.templatePageLayoutId = currentTemplatePageLayoutInfo.id
                            currentDiyPage.textFeatureOff = false
                            albumDAO.updatePage(currentDiyPage)
                            postSuccess(pageTransformation)
                        }
                    }
                }
            }
        }

    }

    /**
     * Turns text off: an existing text slot is only reported as removed, and its decor stays
     * stored, since open hides text decors while the flag is set.
     */
    fun disableTextFeature(): TaskLiveData<PageTransformation> {
        return object : TaskLiveData<PageTransformation>() {
            override fun doInBackground() {
                Timber.i("disable text: current is ${if (currentDiyPage.textFeatureOff) "off" else "on"}")

                if (currentDiyPage.textFeatureOff) {
                    throw JobException("already off")
                } else {
                    currentDiyPage.textFeatureOff = true
                    albumDAO.updatePage(currentDiyPage)

                    if (currentTemplatePageLayoutInfo.slots.any { it.type == 2 }) {
                        //already has text slot. Just turn off the flag
                        val textSlotInfo = currentTemplatePageLayoutInfo.slots.single { it.type == 2 }
                        currentDiyPage.textFeatureOff = true
                        // The text slot id is listed as removed for the UI, but no decor is
                        // deleted here.
                        val pageTransformation = PageTransformation(currentTemplatePageLayoutInfo.width, currentTemplatePageLayoutInfo.height, emptyList<SlotTransformation>(), listOf(textSlotInfo.id), emptyList<AddedSlotInfo>())
                        postSuccess(pageTransformation)
                    } else {
                        //no text slot
                        val photoCount = currentTemplatePageLayoutInfo.slots.count { it.type == 1 }
                        val logoCount = currentTemplatePageLayoutInfo.slots.count { it.type == 100 }
                        // Reached only when the current layout has no text slot; the first layout
                        // with the same photo and logo counts and no text slot is taken.
                        val with1TextFilteredTemplatePageLayouts = templatePageLayouts.filter {
                            it.slots.count { it.type == 1 } == photoCount &&
                                    it.slots.count { it.type == 2 } == 0 &&
                                    it.slots.count { it.type == 100 } == logoCount
                        }

                        if (with1TextFilteredTemplatePageLayouts.isEmpty()) {
                            throw JobException("no text layout")
                        } else {
                            val newTemplatePageInfo = with1TextFilteredTemplatePageLayouts[0]
                            currentDiyPage.textFeatureOff = true
                            // The flag is already true, so getPageTransformation leaves any new
                            // text slots out of addedSlots.
                            val pageTransformation = getPageTransformation(newTemplatePageInfo)
                            currentTemplatePageLayoutInfo = newTemplatePageInfo
                            currentDiyPage.templatePageLayoutId = currentTemplatePageLayoutInfo.id
                            currentDiyPage.textFeatureOff = true
                            albumDAO.updatePage(currentDiyPage)
                            postSuccess(pageTransformation)
                        }
                    }
                }
            }
        }

    }

    /**
     * Swaps the image of the decor bound to the given slot without changing the layout.
     */
    fun updatePhotoPath(changePhotoAction: ChangePhotoAction): TaskLiveData<ChangePhotoAction> {
        return object : TaskLiveData<ChangePhotoAction>() {
            override fun doInBackground() {
                //update in the decor
                val decor = albumDAO.getDecorsForPage(currentDiyPage.id).singleOrNull { it.templateSlotId == changePhotoAction.slotId }

                // singleOrNull also gives null when two decors share the slot, so that case posts
                // this error too.
                if (decor == null) {
                    postError("page(${currentDiyPage.pageNumber}): could not find DiyDecor(slot:${changePhotoAction.slotId})")
                } else {
                    decor.imageId = getUserImage(changePhotoAction.photoPath).id
                    albumDAO.updateDecor(decor)
                    postSuccess(changePhotoAction)
                }
            }
        }
    }

    /**
     * The image of a photo put on the page; a new one gets its server path as BookRepo gives the
     * book's photos theirs.
     */
    private fun getUserImage(photo: String) = imageDAO.getImage(photo).apply {
        // The server path is built only once; later calls for the same photo keep the stored one.
        if (serverPath.isEmpty()) {
            // Both parts are MD5 hashes: the app key, then the photo path joined with its file
            // size; File.length gives 0 for a missing file.
            serverPath = "${MD5.md5(tbApplication.sdkConfig.appConfig().appKey())}/${MD5.md5("$photo:${File(photo).length()}")}.jpg"
            imageDAO.update(this)
        }
    }

    /**
     * Saves new text into the decor of the given slot.
     */
    fun updateText(changeTextAction: ChangeTextAction): TaskLiveData<ChangeTextAction> {
        return object : TaskLiveData<ChangeTextAction>() {
            override fun doInBackground() {
                //update in the decor
                val decor = albumDAO.getDecorsForPage(currentDiyPage.id).singleOrNull { it.templateSlotId == changeTextAction.slotId }

                if (decor == null) {
                    postError("page(${currentDiyPage.id} - ${currentDiyPage.templatePageLayoutId}): could not find DiyDecor(slot:${changeTextAction.slotId})")
                } else {
                    decor.text = changeTextAction.text
                    albumDAO.updateDecor(decor)
                    // On the cover the same text also becomes the album title.
                    if (currentDiyPage.pageNumber == 0) {
                        currentDiyAlbum.title = changeTextAction.text
                        albumDAO.updateAlbum(currentDiyAlbum)
                    }
                    postSuccess(changeTextAction)
                }
            }
        }
    }



    /**
     * Pairs old slots with new ones by type and list order: old index i goes to new index i. E.g.
     * old photos [p1, p2, p3] and new [q1, q2] give p1→q1 and p2→q2, and p3 is removed. Extra new
     * slots get fresh decors. Callers must set the text flag first, since it decides which new
     * slots are returned as added.
     */
    private fun getPageTransformation(newTemplatePageInfo: TemplatePageInfo): PageTransformation {
        // The photo slot being deleted, if any, is put last so that it is the one removed.
        val currentPhotoTemplateSlots = currentTemplatePageLayoutInfo.slots.filter { it.type == 1 }.sortedBy { it.id == removedPhotoSlotId }
        val currentTextTemplateSlots = currentTemplatePageLayoutInfo.slots.filter { it.type == 2 }
        val currentLogoTemplateSlots = currentTemplatePageLayoutInfo.slots.filter { it.type == 100 }

        val newPhotoTemplateSlots = newTemplatePageInfo.slots.filter { it.type == 1 }
        val newTextTemplateSlots = newTemplatePageInfo.slots.filter { it.type == 2 }
        val newLogoTemplateSlots = newTemplatePageInfo.slots.filter { it.type == 100 }


        // Keyed by old slot id; the values are the new slots that old decors move onto.
        val oldAndNewSlotMap = HashMap<Long, TemplateSlotInfo>()

        //photo slots
        (0..Math.min(currentPhotoTemplateSlots.size, newPhotoTemplateSlots.size) -1).forEach {
            oldAndNewSlotMap[currentPhotoTemplateSlots[it].id] = newPhotoTemplateSlots[it]
        }

        //logo slots
        (0..Math.min(currentLogoTemplateSlots.size, newLogoTemplateSlots.size) -1).forEach {
            oldAndNewSlotMap[currentLogoTemplateSlots[it].id] = newLogoTemplateSlots[it]
        }

        //text slots
        (0..Math.min(currentTextTemplateSlots.size, newTextTemplateSlots.size) -1).forEach {
            oldAndNewSlotMap[currentTextTemplateSlots[it].id] = newTextTemplateSlots[it]
        }

        //the slots which are the same will result in translation and zoom in the image
        val slotTransformations = oldAndNewSlotMap.map { (oldId, newSlot) ->
            SlotTransformation(oldId, newSlot.id, newSlot.centerX, newSlot.centerY, newSlot.width, newSlot.height, newSlot.fontSize)
        }

        // ids will be delete
        val removedSlots = currentTemplatePageLayoutInfo.slots.filter { it.id !in oldAndNewSlotMap.keys }.map { it.id }

        // ids will be new
        val newSlots = newTemplatePageInfo.slots.filter { it !in oldAndNewSlotMap.values }

        //change decor to the new slot
        slotTransformations.map {
            // map looks up every decor before the forEach writes anything, so a missing decor
            // aborts before any decor is rebound.
            val decor = albumDAO.getDiyDecor(currentDiyPage.id, it.oldSlotId) ?: throw JobException("could not find slot(${it.oldSlotId}) on page(${currentDiyPage.pageNumber}) ")
            decor to it.newSlotId
        }.forEach {
            Timber.i("slot: ${it.first.templateSlotId} -> ${it.second}")
            it.first.templateSlotId = it.second
            albumDAO.updateDecor(it.first)

        }

        removedSlots
                .forEach {
                    Timber.d("remove: $it")
                    // A removed slot with no decor is skipped.
                    val decor = albumDAO.getDiyDecor(currentDiyPage.id, it)
                    if (decor != null) {
                        albumDAO.deleteDecor(decor)
                    }
                }

        newSlots
                .forEach {
                    Timber.d("add: ${it.id}")
                    // An unknown slot type stops the loop, and decors already inserted for earlier
                    // new slots stay in place.
                    val type = when (it.type) {
                        1 -> DecorType.IMAGE
                        2 -> DecorType.TEXT
                        100 -> DecorType.LOGO
                        else -> throw JobException("illegal slot type: ${it.type}")
                    }
                    // A decor is created for every new slot, text slots included even while text
                    // is off; only the returned addedSlots list leaves them out.
                    val template = DiyDecor(type, it.id, currentDiyPage.id)
                    template.imageId = imageDAO.getImage("null").id
                    albumDAO.addDiyDecor(template)
                }

        val addedSlots = newSlots.filter { !(currentDiyPage.textFeatureOff && it.type == 2) }.map { AddedSlotInfo("", it) }

        // The geometry is that of the target layout, which the caller stores as current only after
        // this returns.
        return PageTransformation(newTemplatePageInfo.width, newTemplatePageInfo.height, slotTransformations, removedSlots, addedSlots)
    }

}
