/*
 * Runs a task whose body posts one success result and checks that an observer of its result
 * LiveData sees START, SUCCESS and DONE in that order.
 */
package com.jalvatro.sdk.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    @Test
    public void observerSeesStartSuccessAndDoneOfOneRun() throws Exception {
        List<Task.State> states = new ArrayList<>();
        Task<String> task = TaskKt.<String>task("t", t -> {
            t.postSuccess("done");
            return Unit.INSTANCE;
        });
        task.getResultData().observeForever(r -> states.add(r.getState()));
        task.execute();
        // The main looper is idled every 10 ms until three states arrive or 5 s pass, so posted
        // results reach the observer and a stuck task fails the assertion instead of hanging.
        long deadline = System.currentTimeMillis() + 5000;
        while (states.size() < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList(Task.State.START, Task.State.SUCCESS, Task.State.DONE), states);
    }
}
