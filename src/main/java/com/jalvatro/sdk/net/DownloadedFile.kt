package com.jalvatro.sdk.net

import java.io.File

/**
 * 文件下载完成，则创建一个DownloadedFile实例对象
 *
 * 该对象继承自File
 */
class DownloadedFile(path:String) :File(path)
