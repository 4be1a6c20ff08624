package com.jalvatro.sdk.net

/**
 *<p/>
 *网络下载进度信息
 */
data class DownloadProgress(var progress: Int = 0, var downloadedSize: Long = 0, var totalSize: Long = 0) : java.io.Serializable
