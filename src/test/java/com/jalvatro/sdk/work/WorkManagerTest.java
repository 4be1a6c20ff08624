/*
 * Checks that a one-time request built and enqueued through ExtKt runs DoneWorker, and that the
 * status LiveData from ExtKt.statusOf reaches SUCCEEDED.
 */
package com.jalvatro.sdk.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.State;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.WorkStatus;
import androidx.work.Worker;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerTest {
    public static class DoneWorker extends Worker {
        @Override
        public WorkerResult doWork() {
            return WorkerResult.SUCCESS;
        }
    }

    @Test
    public void enqueuedRequestRunsItsWorkerAndReportsSucceeded() throws Exception {
        // WorkManager must be initialized with the application before anything is enqueued.
        WorkManager.initialize(RuntimeEnvironment.getApplication());
        WorkRequest request = ExtKt.enqueue(ExtKt.oneTime(DoneWorker.class, "done", null));
        AtomicReference<WorkStatus> status = new AtomicReference<>();
        ExtKt.statusOf(request).observeForever(status::set);
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to 5 seconds. The main looper is idled so the observer receives posted
        // statuses, and the sleep gives the worker's thread time. If no status ever arrived, the
        // assert below fails with a NullPointerException.
        while ((status.get() == null || status.get().getState() != State.SUCCEEDED) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(State.SUCCEEDED, status.get().getState());
    }
}
