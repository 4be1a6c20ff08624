/*
 * Builds the banner task by giving ApiTaskLiveData three hooks: the network call, a success check
 * on the reply, and a mapping from reply to model list.
 */
package com.jalvatro.app.data.repo

import com.jalvatro.app.data.model.BannerInfo
import com.jalvatro.app.data.net.Api
import com.jalvatro.app.data.net.ApiRespValidation
import com.jalvatro.app.data.net.resp.BannersResp
import com.jalvatro.sdk.job.task.ApiTaskLiveData

import io.reactivex.Observable

class BannerRepo(private val api: Api) {

    /**
     * Each call returns a new task object; this method keeps no state between calls.
     */
    fun retrieveBanner(): ApiTaskLiveData<List<BannerInfo>, BannersResp> {
        return object : ApiTaskLiveData<List<BannerInfo>, BannersResp>() {

            /**
             * Leaves apiKey at the default that Api declares.
             */
            override fun apiCall(): Observable<BannersResp> = api.getBanners()

            override fun validator(resp: BannersResp): Boolean = ApiRespValidation.isRetrieveBannersSuccess(resp)

            /**
             * Maps each BannerResp to a BannerInfo in list order, so an empty banners list yields
             * an empty list.
             */
            override fun converter(resp: BannersResp): List<BannerInfo> {
                return resp.banners.map {
                    BannerInfo(it.id, it.imageUrl, it.linkUrl, it.title)
                }
            }
        }
    }
}
