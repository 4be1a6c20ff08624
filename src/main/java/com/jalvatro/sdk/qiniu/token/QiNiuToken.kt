/*
 * Builds upload tokens on the device from the configured keys, using Android's Base64 in URL-safe
 * form without line wrapping for both the policy and the signature.
 */
package com.jalvatro.sdk.qiniu.token

import android.util.Base64
import com.jalvatro.sdk.qiniu.QiNiuConf
import org.json.JSONObject
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Makes Qiniu upload tokens from the keys in QiNiuConf: the put policy (bucket, or bucket:key to
 * allow overwriting that key, and a deadline one hour ahead), signed with HMAC-SHA1.
 */
class QiNiuToken {

    companion object {
        const val bucket = "files"

        /**
         * Upload host ("host:port", plain http) from the system property "jalvatro.qiniu.up.host"
         * that tests and the start set to the local server; null keeps Qiniu's own upload hosts.
         */
        val upHost: String? get() = System.getProperty("jalvatro.qiniu.up.host")
    }

    /**
     * Returns accessKey:signature:encodedPolicy, where the HMAC covers the encoded policy text and
     * not the raw JSON. A null key gives scope "files" and key a.jpg gives "files:a.jpg"; the
     * deadline is in Unix seconds, so a call at 1000 s gets 4600.
     */
    fun start(key: String? = null): String {
        val conf = QiNiuConf.instance
        val policy = JSONObject()
            .put("scope", if (key == null) bucket else "$bucket:$key")
            .put("deadline", System.currentTimeMillis() / 1000 + 3600)
            .toString()
        val encodedPolicy = encode(policy.toByteArray())
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(conf.secretKey.toByteArray(), "HmacSHA1"))
        return "${conf.accessKey}:${encode(mac.doFinal(encodedPolicy.toByteArray()))}:$encodedPolicy"
    }

    /**
     * NO_WRAP keeps line breaks out, so the token stays one line of text.
     */
    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP)
}
