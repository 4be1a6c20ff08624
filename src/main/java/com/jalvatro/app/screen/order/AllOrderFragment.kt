/*
 * Lists all of the inherited userOrders through an OrderAdapter and keeps the rows current by
 * listening on the default EventBus for finished payments. It registers in onCreate and
 * unregisters in onDestroy, so events can arrive while no view exists. The list view and adapter
 * are wired up in onActivityCreated, and onResume and onPause pair MobclickAgent calls with the
 * host activity.
 */
package com.jalvatro.app.screen.order

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.jalvatro.app.R
import com.jalvatro.sdk.services.domain.UserOrder
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.fragment_all_order.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AllOrderFragment : OrderFragment() {
    private var listener: OnFragmentInteractionListener? = null

    private var orderAdapter: OrderAdapter? = null

    private var listView: ListView? = null
    private val eventBus = EventBus.getDefault()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_order, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        listView = all_order_list
        // context is non-null here because the fragment is already attached when onActivityCreated
        // runs.
        orderAdapter = OrderAdapter(context!!, userOrders)
        listView!!.adapter = orderAdapter
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(activity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(activity)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun getPageTitle() = "全部"

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * Every order equal to the paid one is marked "complete" in place. When userOrders is null
     * nothing changes, but the adapter is still notified.
     */
    @Subscribe fun onPayFinished(userOrder: UserOrder) {
        userOrders?.filter { it == userOrder }?.forEach { it.state = "complete" }

        // Without this notification the list keeps drawing the old state.
        orderAdapter!!.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"

        private val PLUS_ONE_REQUEST_CODE = 0
    }

}
