/*
 * Holds fixed strings: key names, two labels and an asset URI prefix.
 */
package com.jalvatro.app

object Constants{
    val SHARE_PRE_NAME = "com.jalvatro.app"
    val USER_AVATAR = "user_avatar"
    val TRACKING_NUMBER = "order_number"
    val ALBUM_ID = "album_id"
    val ALBUM_THUMB_PATH = "album_thumb_path"
    val ALBUM_COVER_PATH = "album_cover_path"

    val USER_ORDER = "user_order"
    val ALBUM_UUID = "album_uuid"
    val ALBUM_TITLE = "album_title"
    val COVER_URL = "cover_url"

    val FLAT_RATE = "FlatRate"
    val FLAT_PERCENT = "FlatPercentItemTotal"

    /**
     * Android maps this prefix to files packaged in the app's assets folder, so appending a file
     * name gives a loadable URI.
     */
    val ASSETS_ROOT_PATH = "file:///android_asset/"

}
