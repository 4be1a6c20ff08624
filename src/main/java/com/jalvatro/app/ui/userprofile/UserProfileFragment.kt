/*
 * Shows a user's profile (avatar, name, book/follower/following counts) with a follow toggle, and
 * switches a function panel between the signed-in user's own view and another user's view. Callers
 * set a user id through showUserProfile or showFakeUserProfile. The userId observer either binds a
 * locally built profile for the fake user or asks the view model to load the profile, and the view
 * model's task LiveData then feed bindUserInfo and updateFollowButton. The loading spinner is
 * created in onCreate and shared by every task observer, so it must exist before onViewCreated
 * registers them.
 */
package com.jalvatro.app.ui.userprofile

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.AppCompatCheckedTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.kaopiz.kprogresshud.KProgressHUD
import com.jalvatro.app.AppIntents
import com.jalvatro.app.R
import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.sdk.commonutils.ext.requireView
import com.jalvatro.sdk.commonutils.ext.toast
import com.jalvatro.sdk.data.model.ServerUserInfo
import com.jalvatro.sdk.job.task.TaskLiveData
import com.jalvatro.sdk.ui.TBIntents

import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment
import javax.inject.Inject

import de.hdodenhof.circleimageview.CircleImageView

import timber.log.Timber

class UserProfileFragment : DaggerFragment() {

    /**
     * Filled by Dagger's fragment injection, through the injector that the nested Module
     * generates.
     */
    @Inject
    lateinit var viewModel: UserProfileViewModel

    @Inject
    lateinit var cleenAm: CleenAccountManager

    private lateinit var loadingDialog: KProgressHUD

    /**
     * Holds the profile being shown; LiveData keeps a value set before the view exists and
     * delivers it once the observer below is active.
     */
    val userId: MutableLiveData<Long> = MutableLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Not cancellable, so the spinner stays until a task callback dismisses it.
        loadingDialog = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Signed-out users are sent to login instead of the orders screen; the welfare button
        // below follows the same rule.
        requireView().findViewById<Button>(R.id.vMyOrder).setOnClickListener {
            if (cleenAm.isSignedIn()) {
                startActivity(AppIntents.activityOrders(context!!))
            } else {
                cleenAm.startLogin(activity!!)
            }
        }
        requireView().findViewById<Button>(R.id.vMyWelfare).setOnClickListener {
            if (cleenAm.isSignedIn()) {
                startActivity(TBIntents.activityPromotions(context!!))
            } else {
                cleenAm.startLogin(activity!!)
            }
        }

        // The fragment is the lifecycle owner here, so updates stop once it is no longer started.
        userId.observe(this@UserProfileFragment, Observer {
            if (it != null) {
                // For the fake user no request is made: a profile with zero counts, empty lists
                // and not-followed is bound directly, and the own-user panel is shown.
                if (it == CleenAccountManager.fakeCleenUser.id) {
                    //fake user mode
                    bindUserInfo(ServerUserInfo(CleenAccountManager.fakeCleenUser.id,
                            CleenAccountManager.fakeCleenUser.username,
                            CleenAccountManager.fakeCleenUser.avatar ?: "",
                            0, 0, listOf(), listOf(), false, 0, 0, 0))
                    showSelfUserPanel()
                } else {
                    viewModel.retrieveUserProfile(it)
                    // Chooses the panel right away, while the profile request is still running.
                    updateForUserId(it)
                }
            }
        })
        viewModel.followTask.observe(this@UserProfileFragment, Observer {
            // resolve takes positional callbacks: here the first shows the spinner, the third
            // dismisses it and toasts the message, and the last receives the new followed state.
            it?.resolve({
                loadingDialog.show()
            }, null, {
                loadingDialog.dismiss()
                context.toast(it)
            }, null, {
                context.toast("关注成功")
                loadingDialog.dismiss()

                updateFollowButton(it)
            })
        })
        viewModel.unFollowTask.observe(this@UserProfileFragment, Observer {
            it?.resolve({
                loadingDialog.show()
            }, null, {
                loadingDialog.dismiss()
                context.toast(it)
            }, null, {
                context.toast("取消关注成功")
                loadingDialog.dismiss()

                updateFollowButton(it)
            })
        })
        // For the profile task, the second callback also dismisses the spinner, and the last one
        // binds the loaded profile.
        viewModel.userProfile.observe(this@UserProfileFragment, Observer {
            it?.resolve({
                loadingDialog.show()
            }, {
                loadingDialog.dismiss()
            }, {
                loadingDialog.dismiss()
                context.toast(it)
            }, null, {
                bindUserInfo(it)
            })
        })
    }


    private fun updateForUserId(it: Long) {
        // A profile counts as the user's own only when its id equals cleenUserForUI's id.
        if (it == cleenAm.cleenUserForUI.id) {
            showSelfUserPanel()
        } else {
            showOtherUserPanel()
        }
    }

    private fun showOtherUserPanel() {
        val viewSwitcher = requireView().findViewById<ViewSwitcher>(R.id.vUserFunctionPanelSwitch)

        // A ViewSwitcher holds at most two children, and nextView is the hidden one. If the order
        // panel is not hidden, it is showing, so showNext swaps to the other panel.
        if (viewSwitcher.nextView.id != R.id.vMyOrderPanel) {
            viewSwitcher.showNext()
        }
    }

    private fun showSelfUserPanel() {
        val viewSwitcher = requireView().findViewById<ViewSwitcher>(R.id.vUserFunctionPanelSwitch)

        // If the order panel is hidden (it is nextView), showNext brings it to the front;
        // otherwise it is already visible.
        if (viewSwitcher.nextView.id == R.id.vMyOrderPanel) {
            viewSwitcher.showNext()
        }
    }

    private fun bindUserInfo(info: ServerUserInfo) {
        Timber.i("show user profile : $info")

        Glide.with(this@UserProfileFragment)
                .load(info.avatar)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar))
                .into(requireView().findViewById<CircleImageView>(R.id.vUserAvatar))

        requireView().findViewById<TextView>(R.id.vUserName).text = info.name
        requireView().findViewById<TextView>(R.id.vPublishedBookCount).text = info.booksCount.toString()
        requireView().findViewById<TextView>(R.id.vFollowersCount).text = info.followerCount.toString()
        requireView().findViewById<TextView>(R.id.vFollowingCount).text = info.followingCount.toString()

        // These listeners are set again on every bind and capture info.id, so they open lists for
        // the profile that was bound last.
        requireView().findViewById<LinearLayout>(R.id.vFollowingUsers).setOnClickListener {
            context?.let {
                it.startActivity(AppIntents.activityFollowingUsers(it, info.id))
            }
        }
        requireView().findViewById<LinearLayout>(R.id.vFollowers).setOnClickListener {
            context?.let {
                it.startActivity(AppIntents.activityFollowers(it, info.id))
            }
        }


        // Sets the initial toggle state from the server's flag before the click handler reads it.
        updateFollowButton(info.isFollowedByCurrentUser)

        // Whether a click follows or unfollows depends on the button's current checked state,
        // which updateFollowButton keeps in step with the latest follow result.
        requireView().findViewById<AppCompatCheckedTextView>(R.id.vFollow).setOnClickListener {
            if (cleenAm.isSignedIn()) {
                // With no user id set, a click by a signed-in user does nothing.
                if (userId.value != null) {
                    if ((it as AppCompatCheckedTextView).isChecked) {
                        viewModel.unFollow(userId.value!!)
                    } else {
                        viewModel.follow(userId.value!!)
                    }
                }
            } else {
                cleenAm.startLogin(activity!!)
            }
        }
    }

    /**
     * Text and checked state are updated together, because the vFollow click handler chooses
     * between follow and unfollow from isChecked.
     */
    private fun updateFollowButton(it: Boolean) {
        requireView().findViewById<AppCompatCheckedTextView>(R.id.vFollow).text = getString(if (it) R.string.followed else R.string.follow)
        requireView().findViewById<AppCompatCheckedTextView>(R.id.vFollow).isChecked = it
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Routes through userId, so the fake-user branch of the observer builds the profile.
     */
    fun showFakeUserProfile() {
        userId.value = CleenAccountManager.fakeCleenUser.id
    }

    fun showUserProfile(userId: Long) {
        this.userId.value = userId
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): UserProfileFragment
    }
}
