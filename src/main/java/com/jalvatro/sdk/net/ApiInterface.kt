/*
 * Retrofit service for one GET to a URL given per call; @Streaming lets download read the body as
 * it arrives.
 */
package com.jalvatro.sdk.net

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 定义一个下载文件请求接口
 * 注意：1、必须为同步查询
 *     2、必须响应输入流
 */
interface ApiInterface {
    @Streaming
    @GET
    fun downloadFileWithDynamicUrlSync(@Url fileUrl: String): Call<ResponseBody>
}
