/*
 * Builds the explicit Intents that open each screen and puts each screen's arguments into extras
 * under string keys. A receiving activity finds its argument only if it reads the same key written
 * here. Several builders share a key: both album image screens use "published album id", and the
 * three user screens use "user.id". The album info and preview screens spell their share id keys
 * differently ("album.shareUUID" and "album.share_uuid"), so a key edited here must also be
 * changed on the screen that reads it.
 */
package com.jalvatro.app

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent

import com.jalvatro.app.ui.albumimages.grid.AlbumImagesGridActivity
import com.jalvatro.app.ui.albumimages.viewpager.AlbumImagesViewPagerActivity
import com.jalvatro.app.ui.albuminfo.AlbumInfoActivity
import com.jalvatro.app.ui.comment.CommentActivity
import com.jalvatro.app.ui.followers.FollowersActivity
import com.jalvatro.app.ui.followingusers.FollowingUsersActivity
import com.jalvatro.app.ui.intro.ProductIntroActivity
import com.jalvatro.app.ui.login.LoginActivity
import com.jalvatro.app.ui.notificationcenter.NotificationCenterActivity
import com.jalvatro.app.ui.order.OrderActivity
import com.jalvatro.app.ui.previewalbum.PreviewAlbumActivity
import com.jalvatro.app.ui.product.ProductActivity
import com.jalvatro.app.ui.register.RegisterActivity
import com.jalvatro.app.ui.settings.SettingsActivity
import com.jalvatro.app.ui.user.UserActivity
import com.jalvatro.app.ui.web.WebActivity

object AppIntents {

  /**
   * The response goes under AccountManager's standard authenticator response key. This is where an
   * account authenticator screen looks for the object it uses to send its result back to
   * AccountManager.
   */
  fun activityLogin(context: Context, response: AccountAuthenticatorResponse): Intent {
    val intent = Intent(context, LoginActivity::class.java)
    intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
    return intent
  }

  /**
   * Intent for [SettingsActivity]
   */
  fun activitySettings(context: Context): Intent {
    return Intent(context, SettingsActivity::class.java)
  }

  /**
   * The product name goes under the key "product name", and the two lists go under "images" and
   * "texts".
   */
  fun activityProductInfo(context: Context, productName: String, images:List<String>, texts:List<String>): Intent {
    // putStringArrayListExtra accepts only an ArrayList, so each List is copied into a new one. An
    // empty list still produces an extra holding an empty list.
    val imgUrl = arrayListOf<String>()
    imgUrl.addAll(images)


    val introText = arrayListOf<String>()
    introText.addAll(texts)

    val intent = Intent(context, ProductIntroActivity::class.java)
    intent.putExtra("product name", productName)
    intent.putStringArrayListExtra("images", imgUrl)
    intent.putStringArrayListExtra("texts", introText)

    return intent
  }

  /**
   * Both values are plain string extras, under the keys "url" and "title".
   */
  fun activityWeb(context: Context, url: String, title: String): Intent {
    val intent = Intent(context, WebActivity::class.java)
    intent.putExtra("url", url)
    intent.putExtra("title", title)
    return intent
  }

  /**
   * Intent for [RegisterActivity]
   */
  fun activityRegister(context: Context): Intent {
    return Intent(context, RegisterActivity::class.java)
  }


  /**
   * Intent for [AlbumInfoActivity]
   */
  fun activityAlbumInfo(context: Context, shareUUID: String): Intent {
    val intent = Intent(context, AlbumInfoActivity::class.java)
    intent.putExtra("album.shareUUID", shareUUID)
    return intent
  }

  /**
   * Intent for [CommentActivity]
   */
  fun activityComment(context: Context, albumId: Long): Intent {
    val intent = Intent(context, CommentActivity::class.java)
    intent.putExtra("album.id", albumId)
    return intent
  }

  /**
   * Intent for [PreviewAlbumActivity]
   */
  fun activityPreviewAlbum(context: Context, shareUUID: String): Intent {
    val intent = Intent(context, PreviewAlbumActivity::class.java)
    intent.putExtra("album.share_uuid", shareUUID)
    return intent
  }

  /**
   * Intent for [AlbumImagesViewPagerActivity]
   */
  fun activityAlbumImagesViewPager(context: Context, albumId: Long, currentImageIndex: Int = 0): Intent {
    // currentImageIndex defaults to 0, so the pager opens on the first image unless told
    // otherwise. Passing 3, for example, opens it on the fourth image.
    val intent = Intent(context, AlbumImagesViewPagerActivity::class.java)
    intent.putExtra("published album id", albumId)
    intent.putExtra("view pager current item index", currentImageIndex)
    return intent
  }

  /**
   * Intent for [AlbumImagesGridActivity]
   */
  fun activityAlbumImagesGridList(context: Context, albumId: Long): Intent {
    val intent = Intent(context, AlbumImagesGridActivity::class.java)
    intent.putExtra("published album id", albumId)
    return intent
  }

  fun activityProducts(context: Context): Intent = Intent(context, ProductActivity::class.java)

  /**
   * This user id key is the same one that the following and followers builders below write.
   */
  fun activityUser(context: Context, userId: Long): Intent {
    val intent = Intent(context, UserActivity::class.java)
    intent.putExtra("user.id", userId)
    return intent
  }

  fun activityFollowingUsers(context: Context, userId: Long): Intent {
    val intent = Intent(context, FollowingUsersActivity::class.java)
    intent.putExtra("user.id", userId)
    return intent
  }

  fun activityFollowers(context: Context, userId: Long): Intent {
    val intent = Intent(context, FollowersActivity::class.java)
    intent.putExtra("user.id", userId)
    return intent
  }

  fun activityNotificationCenter(context: Context): Intent {
    return Intent(context, NotificationCenterActivity::class.java)
  }

  /**
   * Like activityProducts, this needs no extras.
   */
  fun activityOrders(context: Context): Intent = Intent(context, OrderActivity::class.java)
}
