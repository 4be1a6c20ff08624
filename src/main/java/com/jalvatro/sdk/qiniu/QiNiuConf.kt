/*
 * Process-wide singleton that holds the upload credentials, the current upload token and a shared
 * cancellation flag.
 */
package com.jalvatro.sdk.qiniu

class QiNiuConf private constructor() {
    val accessKey = "YOUR_QINIU_ACCESS_KEY"
    val secretKey = "YOUR_QINIU_SECRET_KEY"

    var token = ""

    var isCurrentUploadProcessCancel = false

    companion object {
        val instance = QiNiuConf()
    }
}
