/*
 * Shows only those inherited userOrders whose state is not "complete", and shows a message view in
 * place of rows when none remain. The views are looked up in onViewCreated. Every onResume
 * rebuilds pendingOrders from userOrders and attaches a fresh OrderAdapter, so an order whose
 * state became complete drops out at the next resume. The two string arguments from newInstance
 * are read into param1 and param2 in onCreate.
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
import com.jalvatro.sdk.widget.CustomTypefaceTextView
import kotlinx.android.synthetic.main.fragment_non_payment.*

class NonPaymentFragment : OrderFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var listener: OnFragmentInteractionListener? = null

    private var listView: ListView? = null
    private var emptyMessageView: CustomTypefaceTextView? = null

    // Reused across refreshes: it is cleared and refilled rather than replaced, and it is passed
    // to each new adapter.
    private val pendingOrders = ArrayList<UserOrder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != arguments) {
            param1 = arguments!!.getString(param1Key)
            param2 = arguments!!.getString(param2Key)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_non_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = non_payment_list
        emptyMessageView = empty_message_text_view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()

        refreshOrderList()
    }

    private fun refreshOrderList() {
        // Filtering runs before the adapter is built, so the adapter and the empty check both see
        // the same list.
        filterPendingOrders(userOrders)

        // A fresh adapter is built and attached on each refresh.
        val adapter = OrderAdapter(context!!, pendingOrders)
        if (pendingOrders.isNotEmpty()) {
            emptyMessageView?.visibility = View.GONE
            listView?.adapter = adapter
        } else {
            // When the list is empty the new, empty adapter replaces the previous one, so no old
            // rows remain under the message.
            listView?.adapter = adapter
            emptyMessageView!!.visibility = View.VISIBLE
        }
    }

    private fun filterPendingOrders(list: List<UserOrder>?) {
        pendingOrders.clear()

        // A null list leaves pendingOrders empty. An order with a null state counts as pending, so
        // states complete, null and new keep the last two.
        list?.filter { "complete" != it.state }?.forEach({ pendingOrders.add(it) })
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    override fun getPageTitle() = "未支付"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val param1Key = "param1"
        private val param2Key = "param2"

        /**
         * Both values go into the arguments Bundle so that onCreate can restore them after
         * recreation.
         */
        fun newInstance(param1: String, param2: String): NonPaymentFragment {
            val fragment = NonPaymentFragment()
            val args = Bundle()

            args.putString(param1Key, param1)
            args.putString(param2Key, param2)
            fragment.arguments = args
            return fragment
        }
    }

}
