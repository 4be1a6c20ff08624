/*
 * Builds the product data task for the view model by supplying four hooks to
 * ApiWithDBTaskLiveData. Products are read as LiveData from the Room DAO and fetched over the
 * network. Responses are checked with TBApiRespValidation and saved through the DAO.
 */
package com.jalvatro.app.ui.product

import android.arch.lifecycle.LiveData
import com.jalvatro.sdk.config.SDKConfig
import com.jalvatro.sdk.data.model.ProductInfo
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.resp.ApiRetrieveProductResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.job.task.ApiWithDBTaskLiveData
import io.reactivex.Observable

class ProductsRepo (private val sdkConfig: SDKConfig,
                    private val serverDAO: ServerDAO,
                    private val tbApi: TBApi
){
    fun getProducts(): ApiWithDBTaskLiveData<List<ProductInfo>, ApiRetrieveProductResp> {
        return object : ApiWithDBTaskLiveData<List<ProductInfo>, ApiRetrieveProductResp>(){
            override fun db(): LiveData<List<ProductInfo>> = serverDAO.getProducts()

            override fun apiCall(): Observable<ApiRetrieveProductResp> {
                // The request is keyed by the app key and SDK version from the SDK configuration.
                return tbApi.retrieveProducts(sdkConfig.appConfig().appKey(), sdkConfig.appConfig().sdkVersion())
            }

            override fun validator(resp: ApiRetrieveProductResp): Boolean {
                return TBApiRespValidation.isRetrieveProductsSuccess(resp);
            }

            override fun persist(resp: ApiRetrieveProductResp) {
                // Saves the response's product list through the same DAO whose getProducts query
                // backs db().
                serverDAO.saveProducts(resp.products)
            }
        }
    }
}
