/*
 * Shows the payment success screen with an optional share button and goes to the home screen
 * whenever it closes. The share controls are hidden unless both the book title and share URL
 * extras are non-empty. The share button builds a web link from them and opens a share panel.
 * finish is overridden, so the close icon, and any other caller, first starts the home activity
 * with the CHECK_BOOK action.
 */
package com.jalvatro.app.screen.checkout

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView

import com.jalvatro.app.R
import com.jalvatro.app.ui.home.HomeActivity as MainActivity
import com.jalvatro.sdk.amplitude.amp
import com.jalvatro.sdk.amplitude.sdk_preview_share
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb

import kotlinx.android.synthetic.main.activity_pay_success.*

class PaySuccessActivity : AppCompatActivity() {

    companion object {
        val IN_SHARE_URL = PaySuccessActivity::class.java.name + ".IN_SHARE_URL"
        val IN_BOOK_TITLE = PaySuccessActivity::class.java.name + ".IN_BOOK_TITLE"
    }

    private var shareUrl: String? = null
    private var bookTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_success)

        bookTitle = intent.getStringExtra(IN_BOOK_TITLE)
        shareUrl = intent.getStringExtra(IN_SHARE_URL)

        val closeIcon: ImageView? = close
        closeIcon?.setOnClickListener { finish() }

        if (bookTitle.isNullOrEmpty() || shareUrl.isNullOrEmpty()) {
            // INVISIBLE keeps the space these views take in the layout instead of collapsing it.
            share_tips?.visibility = View.INVISIBLE
            share?.visibility = View.INVISIBLE
        } else {
            share?.let { button ->
                button.setOnClickListener {
                    // Logs the share event before the share panel opens.
                    amp().sdk_preview_share()
                    val web = UMWeb(shareUrl)
                    web.title = bookTitle
                    web.description = "分享自【Pictoria】- 把手机照片变成大片"
                    ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.SINA).open()
                }
            }
        }
    }

    override fun finish() {
        val upIntent = Intent(this, MainActivity::class.java)
        upIntent.action = MainActivity.CHECK_BOOK
        // FLAG_ACTIVITY_NEW_TASK lets the home activity start as this screen finishes.
        upIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(upIntent)
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Each resume posts a new delayed call that checks check_box 500 ms later.
        Handler().postDelayed(Runnable { check_box.setChecked(true, true) }, 500)
    }
}
