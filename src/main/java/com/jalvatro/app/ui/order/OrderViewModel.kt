/*
 * Loads the signed-in user's orders as a task result that combines rows cached through ServerDAO
 * with a TBApi call made with the account manager's auth token. Nothing is requested until
 * getOrders sets the trigger. Each trigger makes switchMap build a fresh task object, which
 * becomes the only source behind retrieveOrderTask. The task reads from the DAO, checks responses
 * with TBApiRespValidation and saves the orders from each response back through the DAO.
 */
package com.jalvatro.app.ui.order

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel

import com.jalvatro.app.authoricator.CleenAccountManager
import com.jalvatro.sdk.data.model.ServerOrderBasicInfo
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.TBApiRespValidation
import com.jalvatro.sdk.data.net.resp.ApiOrdersResp
import com.jalvatro.sdk.data.room.dao.ServerDAO
import com.jalvatro.sdk.job.task.ApiWithDBTaskLiveData
import com.jalvatro.sdk.job.task.TaskLiveData

import io.reactivex.Observable

class OrderViewModel(
        private val serverDAO: ServerDAO,
        private val tbApi: TBApi,
        private val cleenAm: CleenAccountManager
) : ViewModel() {

    /**
     * The stored value is never read; only the fact that a value was set matters.
     */
    private val ordersTrigger = MutableLiveData<Any>()

    fun getOrders() {
        // setValue runs on the main thread and notifies observers even when the same value is set
        // again, so every call starts a new load.
        ordersTrigger.value = 1
    }


    /**
     * switchMap drops the task from the previous trigger, so observers only see results from the
     * latest getOrders call.
     */
    val retrieveOrderTask: LiveData<TaskLiveData.Result<List<ServerOrderBasicInfo>>> = Transformations.switchMap(ordersTrigger) {
        object : ApiWithDBTaskLiveData<List<ServerOrderBasicInfo>, ApiOrdersResp>() {
            override fun db(): LiveData<List<ServerOrderBasicInfo>> {
                return serverDAO.getOrderBasicInfoListData()
            }

            override fun apiCall(): Observable<ApiOrdersResp> {
                // The auth token is read when the call is built, so each trigger uses the token
                // current at that moment.
                return tbApi.retrieveUserOrders(cleenAm.authToken, "", "", "", "YOUR_TB_API_KEY")
            }

            override fun persist(resp: ApiOrdersResp) {
                cacheOrders(resp)
            }

            override fun validator(resp: ApiOrdersResp): Boolean {
                return isOrderResponseValid(resp)
            }

            /**
             * Whether the response counts as a success is decided entirely by
             * TBApiRespValidation.isRetrieveOrderSuccess.
             */
            protected fun isOrderResponseValid(resp: ApiOrdersResp): Boolean {
                return TBApiRespValidation.isRetrieveOrderSuccess(resp)
            }

            /**
             * Only the orders list from the response is stored.
             */
            protected fun cacheOrders(resp: ApiOrdersResp) {
                serverDAO.saveOrders(resp.orders)
            }
        }
    }!!
}
