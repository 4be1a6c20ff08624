package com.jalvatro.sdk.net

/**
 *<p/>
 *网络下载进度信息
 */
data class DownloadProgress(var progress: Int, var downloadedSize: Long, var totalSize: Long)
