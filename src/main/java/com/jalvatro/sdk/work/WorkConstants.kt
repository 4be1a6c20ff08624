/*
 * Groups constant names used when enqueuing work, such as the unique SDK initialization name.
 */
package com.jalvatro.sdk.work

object WorkConstants {

    object UniqueName {
        const val InitSdk = "jalvatro sdk enqueueInitializeWorkers"
    }

    object Tag
}
