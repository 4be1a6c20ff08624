/*
 * Shows the notification list for one type. Once the view exists, the fragment binds the
 * RecyclerView to the adapter and passes each non-null PagedList from the view model into it. It
 * shows cache errors as a toast, and it asks the view model to load on creation and on each
 * swipe-to-refresh. viewModel must be assigned before onViewCreated runs, or reading it throws.
 */
package com.jalvatro.app.ui.notificationcenter.notificationlist

import android.arch.lifecycle.Observer
import android.arch.paging.PagedList
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvatro.app.R
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.data.model.ServerNotificationInfo
import com.jalvatro.sdk.data.model.constants.NotificationType
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment
import kotlinx.android.synthetic.main.fragment_system_notification.view.*

class NotificationListFragment : DaggerFragment() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): NotificationListFragment
    }

    companion object {
        /**
         * Type goes in the arguments, so a fragment the system recreates keeps it.
         */
        fun create(type: NotificationType): NotificationListFragment {
            val fragment = NotificationListFragment()
            fragment.arguments = Bundle().apply { putSerializable("type", type) }
            return fragment
        }
    }

    private val adapter = NotificationListAdapter()

    // Read from the arguments on every access, so it throws if the fragment was built without
    // create.
    private val type get() = arguments!!.getSerializable("type") as NotificationType
    lateinit var viewModel: NotificationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_system_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is a field, so it survives a view being destroyed and rebuilt, and it keeps
        // its current list.
        view.vSystemNotificationList.adapter = adapter
        view.vSystemNotificationList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        view.vSystemNotificationList.layoutManager = LinearLayoutManager(context)

        // Bound to the fragment's lifecycle, so delivery stops when the fragment stops. A null
        // list is skipped rather than passed to submitList.
        viewModel.pagedNotifications.observe(this, Observer<PagedList<ServerNotificationInfo>> {
            if (it != null) {
                adapter.submitList(it)
            }
        })
        // The cache task fetches from the network only while its result is observed.
        viewModel.cacheState.observe(this, Observer { it?.resolve(error = { e -> context.toast(e.message ?: "") }) })

        // A refresh reruns both repository tasks with the same type the fragment was created with.
        view.vSwipeToRefresh.setOnRefreshListener {
            viewModel.retrieveNotifications(type)
        }
        // Runs each time a view is created, so a rebuilt view loads again and does not rely only
        // on earlier results.
        viewModel.retrieveNotifications(type)
    }
}
