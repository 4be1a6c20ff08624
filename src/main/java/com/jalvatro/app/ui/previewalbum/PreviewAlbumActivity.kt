package com.jalvatro.app.ui.previewalbum

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity

import dagger.android.ContributesAndroidInjector

import kotlinx.android.synthetic.main.activity_preview_album.*

class PreviewAlbumActivity : BaseActivity() {

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(
                modules = arrayOf(PreviewAlbumFragment.Module::class)
        )
        fun activity() : PreviewAlbumActivity
    }

    companion object {

    }

    // The no-title feature must be requested before super.onCreate and setContentView, or the
    // window rejects it.
    override fun onCreate(savedInstanceState: Bundle?) {
        // 去掉Activity上面的状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Sticky immersive flags need API 19; older devices rely on the fullscreen window flag
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Full screen mode
            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = uiOptions
        }


        setContentView(R.layout.activity_preview_album)
        // The preview cannot load without a share id, so a missing or empty extra closes the
        // screen before any fragment is added.
        val shareUUID = intent.getStringExtra("album.share_uuid")
        if (shareUUID.isNullOrEmpty()) {
            finish()
            return
        }

        vBack.setOnClickListener {
            onBackPressed()
        }
        // The id is handed over as a property rather than arguments, so it is set again on a
        // fragment the system recreates.
        val restored = supportFragmentManager.findFragmentById(R.id.vBookContainer) as? PreviewAlbumFragment
        if (restored != null) {
            restored.shareUUID = shareUUID
            return
        }
        val fragment = PreviewAlbumFragment()
        fragment.shareUUID = shareUUID
        supportFragmentManager.beginTransaction()
                .add(R.id.vBookContainer, fragment)
                .commit()
    }

}
