/*
 * Shows an album's comment list above a post-comment form and links them, so the list reloads when
 * PostCommentFragment reports a posted comment. Both fragments get the album id from the
 * "album.id" intent extra, which is -1 when absent.
 */
package com.jalvatro.app.ui.comment

import android.os.Bundle

import com.jalvatro.app.R
import com.jalvatro.app.ui.BaseActivity
import com.jalvatro.app.ui.comment.list.CommentListFragment
import com.jalvatro.app.ui.comment.post.PostCommentFragment

import dagger.android.ContributesAndroidInjector

class CommentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        val albumId = intent.getLongExtra("album.id", -1)
        val fm = supportFragmentManager
        // Restored fragments are looked up by tag, so the album id and the callback are wired
        // again on every creation; these plain fields are not kept in saved state.
        val list = fm.findFragmentByTag("comment list") as CommentListFragment? ?: CommentListFragment()
        val post = fm.findFragmentByTag("post comment") as PostCommentFragment? ?: PostCommentFragment()
        list.albumId = albumId
        post.albumId = albumId
        post.postCallback = { list.refresh() }
        // Adding only on a fresh start avoids duplicates, since the fragment manager restores both
        // fragments after recreation.
        if (savedInstanceState == null) {
            fm.beginTransaction()
                    .add(R.id.vCommentListContainer, list, "comment list")
                    .add(R.id.vPostCommentContainer, post, "post comment")
                    .commit()
        }
    }

    @dagger.Module
    interface Module {
        @ContributesAndroidInjector(modules = [CommentListFragment.Module::class, PostCommentFragment.Module::class])
        fun activity(): CommentActivity
    }
}
