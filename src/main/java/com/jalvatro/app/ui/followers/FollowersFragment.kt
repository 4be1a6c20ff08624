/*
 * Lists the names of a user's followers. It registers its observer, then asks FollowersViewModel
 * to load followers for the user id in its arguments; errors show as a toast.
 */
package com.jalvatro.app.ui.followers

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.jalvatro.app.R
import com.jalvatro.sdk.commonutils.ext.toast

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

import kotlinx.android.synthetic.main.fragment_list.*

class FollowersFragment : DaggerFragment() {
    lateinit var viewModel: FollowersViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.followers.observe(this, Observer {
            // Each success builds a fresh ArrayAdapter of follower names, replacing the previous
            // list contents.
            it?.resolve(onError = { m -> context.toast(m) }, onSuccess = { users ->
                vList.adapter = ArrayAdapter(context!!, android.R.layout.simple_list_item_1, users.map { u -> u.name })
            })
        })
        // Falls back to -1 both when the arguments bundle is missing and when it lacks "user.id".
        viewModel.retrieve(arguments?.getLong("user.id", -1) ?: -1)
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): FollowersFragment
    }
}
