package com.jalvatro.app.ui.notificationcenter

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.app.FragmentPagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvatro.app.R
import com.jalvatro.app.ui.notificationcenter.notificationlist.NotificationListFragment
import com.jalvatro.sdk.data.model.constants.NotificationType

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

import kotlinx.android.synthetic.main.fragment_notification_center.*

class NotificationCenterFragment : DaggerFragment() {
    lateinit var viewModel: NotificationCenterViewModel
    private val types = NotificationType.values()
    private val unread = IntArray(types.size)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_notification_center, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int) = NotificationListFragment.create(types[position])
            override fun getCount() = types.size
            override fun getPageTitle(position: Int): CharSequence =
                    if (unread[position] > 0) "${types[position].name} (${unread[position]})" else types[position].name
        }
        vViewPager.adapter = adapter
        vTabLayout.setupWithViewPager(vViewPager)
        viewModel.unReadSummary.observe(this, Observer {
            it?.resolve(onSuccess = { s ->
                unread[NotificationType.followers_added.ordinal] = s.follow
                unread[NotificationType.articles_commented.ordinal] = s.comment
                unread[NotificationType.private_messages.ordinal] = s.message
                unread[NotificationType.system_messages.ordinal] = s.systemMessage
                unread[NotificationType.articles_liked.ordinal] = s.like
                adapter.notifyDataSetChanged()
            })
        })
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [NotificationListFragment.Module::class])
        fun fragment(): NotificationCenterFragment
    }
}
