/*
 * Names each thread it creates db-1, db-2 and so on; the atomic counter keeps names unique across
 * threads.
 */
package com.jalvatro.sdk.job

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class DBThreadFactory : ThreadFactory {

    val count = AtomicInteger()

    override fun newThread(r: Runnable?): Thread {
        return Thread(r).apply {
            name = "db-${count.incrementAndGet()}"
        }
    }
}
