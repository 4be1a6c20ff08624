/*
 * Screen for writing a comment on one album and sending it through PostCommentViewModel. A tap on
 * the send button passes the album id and the typed text to the view model. The fragment then
 * follows the result LiveData: it shows progress while the post runs, and shows a toast on error.
 * On success it clears and unfocuses the input, hides the keyboard and calls postCallback. The
 * host must set albumId and viewModel before the view is created.
 */
package com.jalvatro.app.ui.comment.post

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.jalvatro.app.R
import com.jalvatro.sdk.commonutils.ext.toast
import dagger.android.ContributesAndroidInjector
import dagger.android.support.DaggerFragment
import kotlinx.android.synthetic.main.fragment_post_comment.*

class PostCommentFragment : DaggerFragment() {

    // Sent to postComment exactly as stored, so -1 is posted unless the host assigns a real id
    // first.
    var albumId: Long = -1
    // Runs only in the success branch, after the input has been reset, so the host can refresh its
    // comment list.
    var postCallback: (() -> Unit)? = null

    // There is no injection annotation, so the host must assign this before onViewCreated, or that
    // method throws.
    lateinit var viewModel: PostCommentViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_post_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.postResultData.observe(this, Observer { r->
            r?.resolve(
                    onStart = { vSendProgress.show() },
                    onDone = { vSendProgress.hide() },
                    onError = { m ->
                        toast(context, m)
                        vSendProgress.hide()
                    },
                    onSuccess = { _ ->
                        vInputComment.setText(SpannableStringBuilder())
                        vInputComment.clearFocus()
                        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(vInputComment.windowToken, 0)
                        postCallback?.invoke()
                    }
            )
        })

        vPostComment.setOnClickListener{
            // Only a zero-length input is rejected; text made only of whitespace is still posted.
            if(vInputComment.text.isEmpty()){
                toast(context, getString(R.string.toast_no_comment))
            }
            else {
                viewModel.postComment(albumId, vInputComment.text.toString())
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector
        fun fragment(): PostCommentFragment
    }
}
