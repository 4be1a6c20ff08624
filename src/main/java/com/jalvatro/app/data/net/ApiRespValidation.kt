/*
 * A banners reply counts as success only when its result equals "success".
 */
package com.jalvatro.app.data.net

import com.jalvatro.app.data.net.resp.BannersResp

object ApiRespValidation {

    fun isRetrieveBannersSuccess(apiResp: BannersResp) = apiResp.result == "success"
}
