/*
 * Retrofit service declaring the banners endpoint, whose reply arrives as an RxJava Observable of
 * BannersResp.
 */
package com.jalvatro.app.data.net

import com.jalvatro.app.data.net.resp.BannersResp

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface Api {

    @GET("api/v1/banners")
    fun getBanners(@Query("api_key") apiKey: String = "YOUR_API_KEY"): Observable<BannersResp>

}
