package com.jalvatro.sdk.job

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskTest {
    @Test
    fun observerSeesStartSuccessAndDoneOfOneRun() {
        val states = mutableListOf<Task.State>()
        val t = task<String>("t") { postSuccess("done") }
        t.resultData.observeForever { states.add(it!!.state) }
        t.execute()
        val deadline = System.currentTimeMillis() + 5000
        while (states.size < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(Task.State.START, Task.State.SUCCESS, Task.State.DONE), states)
    }
}
