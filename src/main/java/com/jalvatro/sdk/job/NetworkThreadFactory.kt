package com.jalvatro.sdk.job

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NetworkThreadFactory : ThreadFactory {

    val count = AtomicInteger()

    override fun newThread(r: Runnable?): Thread {
        return Thread(r).apply {
            // Gives threads distinct numbered names such as net-1 and net-2.
            name = "net-${count.incrementAndGet()}"
        }
    }
}
