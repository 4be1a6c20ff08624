/*
 * Shows a product's calendar months in a list, lets the user crop and rotate a month's image in a
 * separate editor, and turns the whole calendar into a shopping cart item. The product and assets
 * come in through the arguments and are read in onCreate. onViewCreated builds the list and then
 * observes the view model, whose calendar model is bound by bindCalendar and kept in calendarModel
 * for later ordering. A month tap leads to a popup, then openImageEditor, then onActivityResult,
 * with editingModel carrying the chosen month between them. The order menu item runs production
 * and upload, and once every month is reported done it adds the result to the cart, broadcasts the
 * saved item and finishes the activity.
 */
package com.jalvatro.sdk.calendar.view

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.talleria.xlist.XList
import com.talleria.xlist.XListCommonBindPolicy
import com.talleria.xlist.XListHelper
import com.jalvatro.sdk.BackgroundTaskStage
import com.jalvatro.sdk.BaseSupportFragment
import com.jalvatro.sdk.EditActivity
import com.jalvatro.sdk.R
import com.jalvatro.sdk.TBDecorationImage
import com.jalvatro.sdk.JalvatroSDK
import com.jalvatro.sdk.calendar.CalendarProduceTaskStatus
import com.jalvatro.sdk.calendar.CalendarViewModel
import com.jalvatro.sdk.calendar.ProducedCalendarModel
import com.jalvatro.sdk.calendar.UICalendarModel
import com.jalvatro.sdk.calendar.UIMonthModel
import com.jalvatro.sdk.ext.broadcastBookSaved
import com.jalvatro.sdk.ext.broadcastNeedLogin
import com.jalvatro.sdk.ext.showLoadingDialog
import com.jalvatro.sdk.ext.showPopupWindow
import com.jalvatro.sdk.ext.toPercentString
import com.jalvatro.sdk.isUserLogin
import com.jalvatro.sdk.feature.PrintInfoHelper
import com.jalvatro.sdk.model.Image
import com.jalvatro.sdk.model.PrintInfo
import com.jalvatro.sdk.model.Slot
import com.jalvatro.sdk.montage.Montage
import com.jalvatro.sdk.photos.Asset
import com.jalvatro.sdk.progress.ProgressFragment
import com.jalvatro.sdk.services.domain.Product

class CalendarFragment : BaseSupportFragment() {

    /**
     * Created in onViewCreated; bindCalendar and onActivityResult use it, so it must be set before
     * either runs.
     */
    private lateinit var xlistHelper: XListHelper<UIMonthModel>
    private lateinit var product: Product
    /**
     * Matched to calendar months by index in bindCalendar, so its order must follow the months'
     * order.
     */
    private lateinit var assets: List<Asset>
    private lateinit var printInfo: PrintInfo

    /**
     * Set by the popup's edit action before the editor opens, and read back in onActivityResult;
     * it is not cleared afterwards.
     */
    private var editingModel: UIMonthModel? = null
    /**
     * Stays null until the view model emits a model, and produceAndOrder does nothing while it is
     * null.
     */
    private var calendarModel: UICalendarModel? = null

    private lateinit var calendarViewModel: CalendarViewModel

    companion object {

        /**
         * The keys "product" and "assets" must match the ones onCreate reads back.
         */
        fun newInstance(product: Product, assets: ArrayList<Asset>): CalendarFragment {
            return CalendarFragment().also {
                it.arguments = Bundle()
                it.arguments!!.putSerializable("product", product)
                it.arguments!!.putParcelableArrayList("assets", assets)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        product = arguments!!.getSerializable("product") as Product
        printInfo = PrintInfoHelper.getPrintInfoFrom(product)
        assets = arguments!!.getParcelableArrayList("assets")
        // Without this flag the fragment would not receive onCreateOptionsMenu, and the order item
        // would never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_calendar, container, false)

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.order, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Every item falls through to the superclass call, so its return value is returned even
        // after the order item is handled.
        if (item?.itemId == R.id.order) {
            produceAndOrder()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * If the user is not logged in, only the need-login broadcast is sent and nothing is produced.
     */
    private fun produceAndOrder() = calendarModel?.let { calendar ->
        if (!isUserLogin()) {
            activity!!.broadcastNeedLogin()
        } else {
            val progress: ProgressFragment = activity!!.showLoadingDialog { dialog ->
                dialog.setMsg(getString(R.string.loading))
                dialog.setProgressStyle(0)
            }
            // Holds the task id of each DONE event for this order run only; a second tap builds a
            // fresh list and a fresh observer.
            val progressList = arrayListOf<Int>()
            calendarViewModel.produceCalendarProduct(calendar)
                    .observe(this, Observer {
                        if (it != null) {
                            // PRODUCING and UPLOADING only update the dialog text, FAIL closes it
                            // with a toast, and any other stage is ignored.
                            when (it.taskStatus.stage) {
                                BackgroundTaskStage.PRODUCING -> progress.showProducingProgress(it)
                                BackgroundTaskStage.UPLOADING -> progress.showUploadProgress(it)
                                BackgroundTaskStage.DONE -> {
                                    progressList.add(it.taskStatus.taskId)
                                    // The cart call receives the producedCalendarModel carried by
                                    // the DONE event that reaches the threshold. Later DONE events
                                    // do not match the check, so dismissal and the cart add happen
                                    // once.
                                    dismissIfBatchDone(progressList, progress, { addToShoppingCart(it.producedCalendarModel); })
                                }
                                BackgroundTaskStage.FAIL -> {
                                    progress.dismiss()
                                    Toast.makeText(context, R.string.upload_fail, Toast.LENGTH_SHORT).show()
                                }
                                else -> {
                                }

                            }
                        }
                    })
        }
    }

    private fun dismissIfBatchDone(list: ArrayList<Int>, progress: ProgressFragment, function: () -> Unit) {
        // Completion is counted by DONE events rather than by distinct month ids, so a repeated
        // DONE for the same task still counts toward the total. The threshold follows
        // calendarModel.months.size and is matched exactly once.
        if (list.size == calendarModel?.months?.size) {
            progress.dismiss()
            function()
        }
    }

    private fun ProgressFragment.showUploadProgress(status: CalendarProduceTaskStatus) {
        // The zero-based task id is shown one-based: task 0 of a 12-month calendar formats
        // count_in_count with 1 and 12, then the uploading label and the percent.
        setMsg("${this@CalendarFragment.getString(R.string.count_in_count, status.taskStatus.taskId + 1, calendarModel!!.months.size)} ${this@CalendarFragment.getString(R.string.uploading)}   ${status.taskStatus.percent.toPercentString()}")
    }

    private fun ProgressFragment.showProducingProgress(status: CalendarProduceTaskStatus) {
        setMsg("${this@CalendarFragment.getString(R.string.count_in_count, status.taskStatus.taskId + 1, calendarModel!!.months.size)} ${this@CalendarFragment.getString(R.string.producing)}   ${status.taskStatus.percent.toPercentString()}")
    }

    /**
     * A null emission is ignored; a non-null cart item's id is broadcast and the hosting activity
     * is closed.
     */
    private fun addToShoppingCart(model: ProducedCalendarModel) {
        calendarViewModel.addProducedCalendarToShoppingCart(
                product,
                model
        ).observe(this@CalendarFragment, Observer {
            if (it != null) {
                val data = Bundle()
                data.putInt(JalvatroSDK.OUT_EXTRA_SHOPPING_CART_ITEM_ID, it.id)
                context!!.broadcastBookSaved(data)
                activity!!.finish()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper is built before the view model is observed, so it already exists when
        // bindCalendar runs.
        xlistHelper = view.findViewById<XList>(R.id.product_calendar_xlist).createHelper(xlistBindPolicy)
        calendarViewModel = getViewModel(CalendarViewModel::class.java)
        calendarViewModel.getUICalendarModel(product)
                .observe(this@CalendarFragment, Observer {
                    // A null emission means the model is not ready yet, and it is only logged.
                    it?.let { bindCalendar(it) } ?: Log.i("CalendarFragment", "loading data...")
                })
    }

    private fun bindCalendar(h: UICalendarModel) {
        calendarModel = h
        if (assets.size != h.months.size) {
            TODO("handle exception")
        }
        // Month i gets the origin path of assets[i]; the cast throws ClassCastException if a
        // decoration is not a TBDecorationImage.
        h.months.forEachIndexed { index, uiMonthModel ->
            (uiMonthModel.decoration as TBDecorationImage).imageLocalFilepath = assets[index].originPath
        }
        // Binding happens after the paths are set, so the first render already has the local
        // files.
        xlistHelper.bind(h.months)
    }

    /**
     * Uses the first slot of the month's page, whose content must be an Image. The slot size is
     * truncated to whole numbers for the aspect ratio, so 300.7 by 200.2 is passed as 300 and 200.
     * Request code 1000 is the one onActivityResult checks.
     */
    private fun openImageEditor() = editingModel?.let {
        val slot = it.page.slots[0] as Slot
        val img = slot.content as Image
        Intent(context, EditActivity::class.java).also {
            it.putExtra("path", img.displayPath)
            it.putExtra("ASPECT_RATIO_X", slot.size.width.toInt())
            it.putExtra("ASPECT_RATIO_Y", slot.size.height.toInt())
            startActivityForResult(it, 1000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data and a month still being edited is applied.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null && editingModel != null) {
            val path = ((editingModel!!.page.slots[0] as Slot).content as Image).displayPath
            val rect = data.getParcelableExtra<Rect>("rectF")
            val resultPath = data.getStringExtra("path")
            val rotation = data.getFloatExtra("rotation", 0f)
            // The rotation and crop are applied only if the editor returns the same path it was
            // given. The list item is refreshed either way.
            if (resultPath == path) {
                editingModel!!.setChanged()
                editingModel!!.decoration.rotation = rotation
                // The crop rectangle is copied into the existing srcRect, not replaced, so the
                // decoration keeps the same object.
                editingModel!!.decoration.srcRect.apply {
                    set(rect)
                }
            }
            xlistHelper.update(editingModel!!)
        }
    }

    /**
     * Created once on first use, when onViewCreated builds the helper.
     */
    private val xlistBindPolicy by lazy {
        object : XListCommonBindPolicy<UIMonthModel>() {

            private val layoutRes = R.layout.item_calendar_month

            override fun getNormalRes(): Int = layoutRes

            /**
             * Each row's image opens an edit popup when tapped. Its edit button records that row's
             * model as editingModel before opening the editor.
             */
            override fun forNormal(itemView: View, position: Int, data: UIMonthModel) {
                itemView.findViewById<ImageView>(R.id.calendar_month).apply {
                    setOnClickListener {
                        activity!!.showPopupWindow(it, R.layout.layout_edit_template_popup_window, { popup ->
                            popup.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
                                editingModel = data
                                openImageEditor()
                            }
                        })
                    }
                }
                // Renders the month page itself into the same ImageView, with a placeholder shown
                // until it loads.
                Montage.with(context)
                        .load(data.page)
                        .placeholder(R.drawable.ic_photo)
                        .fit()
                        .isRTL()
                        .into(itemView.findViewById(R.id.calendar_month))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
