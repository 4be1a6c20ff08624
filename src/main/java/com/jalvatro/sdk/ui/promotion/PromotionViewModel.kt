/*
 * Keeps two LiveData streams of the promotion list, each started by its own trigger:
 * loadPromotions fetches every promotion and addPromotion submits a code. On each trigger,
 * switchMap builds a new ApiPersistTaskLiveData that calls TBApi with credentials from SDKConfig,
 * checks the response with TBApiRespValidation and saves the promotions through ServerDAO. It then
 * reads every stored promotion back and pairs each with its eligible products. Both streams
 * therefore post the whole stored list, not just the promotions in the response.
 */
package com.jalvatro.sdk.ui.promotion

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.model.PromotionWithEligibleProducts
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.resp.ApiAddPromotionResponse
import com.jalvatro.sdk.data.net.resp.ApiRetrievePromotionsResponse
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.job.task.ApiPersistTaskLiveData
import com.jalvatro.sdk.job.task.TaskLiveData

import io.reactivex.Observable

class PromotionViewModel (
        private val tbApi: TBApi,
        private val sdkConfig: SDKConfig,
        private val serverDAO: ServerDAO
) : ViewModel() {

    /**
     * The value carries no meaning; setting it only restarts the switchMap below.
     */
    private val loadTrigger = MutableLiveData<Any>()
    /**
     * switchMap drops the previous task LiveData when a new trigger arrives, so observers only get
     * the result of the latest load.
     */
    val promotions: LiveData<TaskLiveData.Result<List<PromotionWithEligibleProducts>>> = Transformations.switchMap(loadTrigger) {
        object : ApiPersistTaskLiveData<List<PromotionWithEligibleProducts>, ApiRetrievePromotionsResponse>() {
            override fun apiCall(): Observable<ApiRetrievePromotionsResponse> {
                return tbApi.retrievePromotions(
                        sdkConfig.appConfig().appKey(),
                        sdkConfig.appConfig().authToken(),
                        sdkConfig.appConfig().sdkVersion()
                )
            }

            override fun validator(resp: ApiRetrievePromotionsResponse): Boolean {
                return TBApiRespValidation.isRetrievePromotionsSuccess(resp)
            }

            override fun persist(resp: ApiRetrievePromotionsResponse) {
                serverDAO.savePromotions(resp.promotions)
            }

            override fun onPersisted(resp: ApiRetrievePromotionsResponse) {
                // The result is read from the DAO after saving, so promotions stored earlier also
                // appear; each one's eligibleProducts field is resolved through
                // getEligibleProducts.
                postSuccess(serverDAO.getPromotions().map {
                    PromotionWithEligibleProducts(
                            promotion = it,
                            eligibleProducts = serverDAO.getEligibleProducts(it.eligibleProducts)
                    )
                })
            }
        }
    }!!

    /**
     * Holds the promotion code; each code set here starts a new add request.
     */
    private val addPromotionTrigger = MutableLiveData<String>()
    val addPromotionResult: LiveData<TaskLiveData.Result<List<PromotionWithEligibleProducts>>> = Transformations.switchMap(addPromotionTrigger) {
        object : ApiPersistTaskLiveData<List<PromotionWithEligibleProducts>, ApiAddPromotionResponse>() {

            override fun apiCall(): Observable<ApiAddPromotionResponse> {
                return tbApi.addPromotion(
                        sdkConfig.appConfig().appKey(),
                        sdkConfig.appConfig().authToken(),
                         it
                )
            }

            override fun validator(resp: ApiAddPromotionResponse): Boolean {
                return TBApiRespValidation.isAddPromotionSuccess(resp)
            }

            override fun persist(resp: ApiAddPromotionResponse) {
                // The response holds a single promotion, which is wrapped in a list so
                // savePromotions can be reused.
                serverDAO.savePromotions(listOf(resp.promotionInfo))
            }

            override fun onPersisted(resp: ApiAddPromotionResponse) {
                postSuccess(serverDAO.getPromotions().map {
                    PromotionWithEligibleProducts(
                            promotion = it,
                            eligibleProducts = serverDAO.getEligibleProducts(it.eligibleProducts)
                    )
                })
            }
        }
    }!!

    fun loadPromotions() {
        // Setting the same value again still dispatches, so each call starts a new load; setValue
        // has to run on the main thread.
        loadTrigger.value = 1
    }

    fun addPromotion(code: String) {
        // This goes through setValue, so it has to be called on the main thread.
        addPromotionTrigger.value = code
    }

}
