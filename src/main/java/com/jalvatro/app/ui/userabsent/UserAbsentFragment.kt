/*
 * A screen whose single button starts CleenAccountManager's login flow from the hosting activity.
 */
package com.jalvatro.app.ui.userabsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvatro.app.R
import com.jalvatro.app.authoricator.CleenAccountManager

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_user_absent.*

class UserAbsentFragment : DaggerFragment() {
    @Inject
    lateinit var cleenAm: CleenAccountManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_user_absent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click can only arrive while the view exists, when the fragment is attached, so
        // activity is non-null for the !!.
        vLogin.setOnClickListener { cleenAm.startLogin(activity!!) }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): UserAbsentFragment
    }
}
