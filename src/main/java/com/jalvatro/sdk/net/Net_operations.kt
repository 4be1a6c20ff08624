/*
 * Entry points for network work: net starts a request chain, and download streams a file from a
 * URL into a local file as a Flowable of progress events.
 */
package com.jalvatro.sdk.net

import android.accounts.NetworkErrorException

import com.crashlytics.android.Crashlytics
import com.jalvatro.sdk.commonutils.ensureFile

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun net(url: String): NetRequest = NetRequest(NetServer(url))

/**
 * 构建一个下载请求
 */
fun download(url: String, target: File): Flowable<DownloadProgress> {
    // The body runs on subscribe, on the subscribing thread, because execute blocks; BUFFER keeps
    // every progress event until the consumer takes it.
    val flowable = Flowable
            .create<DownloadProgress>({
                val response = ServiceGenerator.instance
                        .generate(ApiInterface::class.java)
                        .downloadFileWithDynamicUrlSync(url).execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    try {
                        val buffer = ByteArray(4096)

                        val total = body.contentLength()
                        val `is` = BufferedInputStream(body.byteStream(), 4096)
                        if (target.exists().not()){
                            target.ensureFile()
                        }
                        val fos = FileOutputStream(target)
                        var count = 0L
                        var read = `is`.read(buffer)
                        while (read != -1) {
                            count += read.toLong()
                            // Progress is the share of total read so far, e.g. 8192 of 16384 bytes
                            // gives 50; one event goes out per buffer read, before that chunk is
                            // written.
                            it.onNext(DownloadProgress((count * 100f / total).toInt()
                                    , count
                                    , total))
                            fos.write(buffer, 0, read)
                            read = `is`.read(buffer)
                        }
                        fos.flush()
                        fos.close()
                        `is`.close()
                        // onComplete comes only after the file is flushed and closed, so
                        // subscribers may open it then.
                        it.onComplete()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        it.onError(e)
                    }
                } else {
                    try {
                        // On a failing HTTP status or an empty body, the error carries the
                        // server's error body text, or the status message when there is none.
                        it.onError(NetworkErrorException(response.errorBody()?.string()
                                ?: response.message()))
                    } catch (e: IOException) {
                        Crashlytics.logException(e)
                        e.printStackTrace()
                    }
                }
            }, BackpressureStrategy.BUFFER)
 return flowable
}
