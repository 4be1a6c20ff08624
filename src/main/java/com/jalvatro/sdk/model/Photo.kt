package com.jalvatro.sdk.model

/**
 * 表示一个照片/视频
 */
class Photo {
}
