/*
 * Gson type token for a list of picker provinces, used to parse the bundled city data.
 */
package com.jalvatro.app.screen.checkout

import cn.qqtheme.framework.picker.AddressPicker

import com.google.gson.reflect.TypeToken

class ProvinceListTypeToken internal constructor() : TypeToken<List<AddressPicker.Province>>()
