/*
 * Names each thread it creates bg-1, bg-2 and so on; the atomic counter keeps names unique across
 * threads.
 */
package com.jalvatro.sdk.job

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class BackgroundThreadFactory : ThreadFactory {

    val count = AtomicInteger()

    override fun newThread(r: Runnable?): Thread {
        return Thread(r).apply {
            name = "bg-${count.incrementAndGet()}"
        }
    }
}
