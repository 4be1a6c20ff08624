/*
 * Request body carrying a cellphone number and its auth code for binding.
 */
package com.jalvatro.sdk.services.domain

import com.jalvatro.sdk.services.domain.define.CommonRequest

class BindPhoneRequest(val cellphone: String, val auth_code: String): CommonRequest()
