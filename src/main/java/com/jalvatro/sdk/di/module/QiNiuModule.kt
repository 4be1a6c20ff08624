/*
 * Supplies Dagger with the Qiniu upload objects: a QiNiuToken, an upload Configuration, and an
 * UploadManager built from that Configuration. None of them is scoped, so each injection gets a
 * new instance.
 */
package com.jalvatro.sdk.di.module

import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.jalvatro.sdk.qiniu.token.QiNiuToken
import dagger.Module
import dagger.Provides

@Module
class QiNiuModule {

    @Provides
    fun qiniuToken():QiNiuToken = QiNiuToken()

    @Provides
    fun configuration(): Configuration {

        // When QiNiuToken.upHost is set, uploads go only to that host through a fixed zone and
        // https is turned off, overriding the earlier useHttps(true). The host is read each time
        // this provider runs.
        val config = Configuration.Builder()
                // 设置分片上传时的每片大小
                .chunkSize(512 * 1024)
                // 设置启用分片上传的文件大小阈值
                .putThreshhold(1024 * 1024)
                // 设置网络连接服务器超时时间 (秒)
                .connectTimeout(3)
                // 表示使用 https 上传文件
                .useHttps(true)
                // 设置读取服务器响应超时时间 (秒)
                .responseTimeout(10)
                // 设置最大尝试次数
                .retryMax(3)
                .apply { QiNiuToken.upHost?.let { zone(FixedZone(arrayOf(it))).useHttps(false) } }
                .build()
        return config
    }


    @Provides
    fun uploadManager(configuration: Configuration) = UploadManager(configuration)
}
