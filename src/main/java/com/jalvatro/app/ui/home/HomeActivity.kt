/*
 * Hosts the home screen, where a bottom bar switches between a Discover tab and a User tab. Each
 * tab is two fragments, one in the main container and one in the panel above it. onCreate adds all
 * four fragments once under fixed tags, and the tab methods later find them by those tags to hide
 * or show pairs, so the tags must match everywhere. The observed current account decides whether
 * the profile fragment shows a placeholder or a real user. Creating items and opening the shopping
 * cart both check sign-in first.
 */
package com.jalvatro.app.ui.home

import android.arch.lifecycle.Observer
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.content.Intent
import android.view.MenuItem

import com.jalvatro.app.AppIntents
import com.jalvatro.app.R
import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.app.ui.BaseActivity
import com.jalvatro.app.ui.banner.BannerFragment
import com.jalvatro.app.ui.mine.MineFragment
import com.jalvatro.app.ui.recommend.RecommendFragment
import com.jalvatro.app.ui.useralbums.UserAlbumsFragment
import com.jalvatro.app.ui.userprofile.UserProfileFragment
import com.jalvatro.sdk.Jalvatro
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.amplitude.cleen_app_launch
import com.jalvatro.sdk.amplitude.home_bottom_bar_plus_button
import com.jalvatro.sdk.data.model.CleenUser
import com.jalvatro.sdk.ui.TBIntents

import dagger.android.ContributesAndroidInjector

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_home.*

import timber.log.Timber

class HomeActivity : BaseActivity() {
    companion object {
        /**
         * The action the older pay-success screen (screen/checkout/PaySuccessActivity) opens this
         * screen with, to show the user's books after a payment.
         */
        const val CHECK_BOOK = "com.jalvatro.app.action.CHECK_BOOK"

        /**
         * Where the older drafts screen posts message 0 when the user's books changed. The current
         * screens read their drafts from their own store, so nothing handles the message.
         */
        @JvmStatic
        val uiHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Filled by Dagger member injection, through the subcomponent declared by Module at the end of
     * this class.
     */
    @Inject lateinit var cleenAm: CleenAccountManager
    private lateinit var user: CleenUser

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.i("onCreate")
        super.onCreate(savedInstanceState)

        Jalvatro.init(this)
        setContentView(R.layout.activity_home)
        amp().cleen_app_launch()
        setSupportActionBar(vToolbar)
        // Fades the toolbar from transparent to opaque white as the app bar collapses. The offset
        // is 0 when expanded and negative while scrolling, and the divisor is negative too, so the
        // fraction is positive. With a 56 px toolbar and a 200 px app bar, offset -72 gives 72/144
        // = 0.5, so alpha is 127.
        vAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbar, offset ->
            val alpha = Math.abs(offset/(vToolbar.height.toFloat() - vAppbar.height * 1.0f))
            vToolbar.background = ColorDrawable(Color.argb((alpha * 255).toInt(), 255, 255, 255))
        })

        // The fragment manager restores added fragments when the activity is recreated, so the
        // adds run only when the "discover" tag is absent; this avoids a second set of the four
        // fragments.
        if (supportFragmentManager.findFragmentByTag("discover") == null) {
            // Both tabs share the two containers, and their fragments are later hidden and shown
            // rather than replaced, so each fragment keeps its state across tab switches.
            supportFragmentManager.beginTransaction()
                    .add(R.id.vFragmentContainer, RecommendFragment(), "discover")
                    .add(R.id.vFragmentContainer, MineFragment(), "user")
                    .add(R.id.vPanel, BannerFragment(), "banner")
                    .add(R.id.vPanel, UserProfileFragment(), "user_profile")
                    .commit()
        }

        vDiscoverButton.setOnClickListener {
            showDiscoverTab()
        }
        vUserButton.setOnClickListener {
            showUserTab()
        }
        // The analytics event is sent before the sign-in check, so every tap counts. Signed-out
        // users go to login instead of the products screen.
        vCreateNewThing.setOnClickListener {
            amp().home_bottom_bar_plus_button()
            if (!cleenAm.isSignedIn()) {
                cleenAm.startLogin(this)
            } else {
                startActivity(AppIntents.activityProducts(this))
            }
        }

        // Null emissions are skipped. The placeholder profile is chosen by equality with
        // fakeCleenUser, and any other user has its id passed to the profile fragment.
        cleenAm.currentUser.observe(this, Observer {
            it?.let {
                user = it
                if (it == CleenAccountManager.fakeCleenUser) {
                    showFakeUser()
                } else {
                    showUserProfile(it.id)
                }
            }
        })
    }

    /**
     * This override and the lifecycle overrides after it only log the callback name and defer to
     * the superclass.
     */
    override fun onRestart() {
        Timber.i("onRestart")
        super.onRestart()
    }

    override fun onStart() {
        Timber.i("onStart")
        super.onStart()
    }

    override fun onResume() {
        Timber.i("onResume")
        super.onResume()
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        Timber.i("onActivityReenter")
        super.onActivityReenter(resultCode, data)
    }

    override fun onAttachedToWindow() {
        Timber.i("onAttachedToWindow")
        super.onAttachedToWindow()
        // Resets the screen to the Discover tab each time the window attaches. This needs the four
        // tagged fragments from onCreate to already be in the fragment manager.
        showDiscoverTab()
    }

    /**
     * Support-library attach callback; the android.app.Fragment overload further down is a
     * separate callback.
     */
    override fun onAttachFragment(fragment: Fragment?) {
        Timber.i("onAttachSupportFragment")
        super.onAttachFragment(fragment)
    }

    /**
     * The framework calls this two-argument onCreate only for activities declared with a
     * persistable mode; the one-argument onCreate does the setup.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        Timber.i("onCreate with persistent state")
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onDetachedFromWindow() {
        Timber.i("onDetachedFromWindow")
        super.onDetachedFromWindow()
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        Timber.i("onPostCreate with persistentState")
        super.onPostCreate(savedInstanceState, persistentState)
    }

    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        Timber.i("onSaveInstanceState with persistentState")
        super.onSaveInstanceState(outState, outPersistentState)
    }

    /**
     * The superclass saves view and fragment state first, then a boolean entry is added to the
     * same bundle and the bundle is logged.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putBoolean("dddd", true)
        Timber.i("onSaveInstanceState ${outState.toString()}")
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        Timber.i("onPostCreate")
        super.onPostCreate(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        Timber.i("onRestoreInstanceState")
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        Timber.i("onRestoreInstanceState with persistenceState")
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    override fun onUserInteraction() {
        Timber.i("onUserInteraction")
        super.onUserInteraction()
    }

    override fun onAttachFragment(fragment: android.app.Fragment?) {
        Timber.i("onAttachFragment ${fragment}")
        super.onAttachFragment(fragment)
    }

    override fun onDestroy() {
        Timber.i("onDestroy")
        super.onDestroy()
    }

    override fun onPause() {
        Timber.i("onPause")
        super.onPause()
    }

    override fun onStop() {
        Timber.i("onStop")
        super.onStop()
    }

    /**
     * The return value always comes from the superclass, also for the two items handled here. The
     * shopping cart needs a signed-in account, while settings opens without a check.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuSettings -> {
                startActivity(AppIntents.activitySettings(this))
            }
            R.id.menuShoppingCart -> {
                if (cleenAm.isSignedIn()) {
                    startActivity(TBIntents.activityShoppingCart(this))
                } else {
                    cleenAm.startLogin(this)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The hard cast throws if nothing is registered under "user_profile", so this must run only
     * once onCreate's transaction has taken effect.
     */
    private fun showFakeUser() {
        val userFragment = supportFragmentManager.findFragmentByTag("user_profile") as UserProfileFragment
        userFragment.showFakeUserProfile()
    }

    private fun showUserProfile(userId: Long) {
        val userFragment = supportFragmentManager.findFragmentByTag("user_profile") as UserProfileFragment
        userFragment.showUserProfile(userId)
    }

    /**
     * The two tab methods mirror each other and must stay in step. Each flips both buttons'
     * checked state and icons, then in one transaction hides the other tab's pair and shows its
     * own, so both pairs change together.
     */
    private fun showDiscoverTab() {
        vDiscoverText.isChecked = true
        vDiscoverImage.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.ic_discover_checked))
        vUserText.isChecked = false
        vUserImage.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.ic_user))
        supportActionBar?.setTitle(getString(R.string.app_name))
        supportFragmentManager.beginTransaction()
                .hide(supportFragmentManager.findFragmentByTag("user"))
                .hide(supportFragmentManager.findFragmentByTag("user_profile"))
                .show(supportFragmentManager.findFragmentByTag("discover"))
                .show(supportFragmentManager.findFragmentByTag("banner"))
                .commit()
    }
    
    /**
     * Mirror of showDiscoverTab, with the action bar title taken from R.string.mine.
     */
    private fun showUserTab() {
        vDiscoverText.isChecked = false
        vDiscoverImage.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.ic_discover))
        vUserText.isChecked = true
        vUserImage.setImageDrawable(ActivityCompat.getDrawable(this, R.drawable.ic_user_checked))
        supportActionBar?.setTitle(getString(R.string.mine))
        supportFragmentManager.beginTransaction()
                .hide(supportFragmentManager.findFragmentByTag("discover"))
                .hide(supportFragmentManager.findFragmentByTag("banner"))
                .show(supportFragmentManager.findFragmentByTag("user"))
                .show(supportFragmentManager.findFragmentByTag("user_profile"))
                .commit()
    }

    /**
     * Dagger generates a subcomponent that injects HomeActivity. The listed fragment modules are
     * installed in it, so those fragments are injected from it.
     */
    @dagger.Module
    interface Module {

        @ContributesAndroidInjector(modules=[RecommendFragment.Module::class, MineFragment.Module::class, UserAlbumsFragment.Module::class, UserProfileFragment.Module::class, BannerFragment.Module::class])
        fun activity(): HomeActivity
    }
}
