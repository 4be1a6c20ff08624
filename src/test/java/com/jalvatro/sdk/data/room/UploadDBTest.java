/*
 * Adds two upload tasks to an in-memory UploadDB, gives only the first two items, and checks that
 * getTasks attaches to each task exactly its own items and that a task is found by the shopping
 * cart id it was created with.
 */
package com.jalvatro.sdk.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.room.Room;
import com.jalvatro.sdk.data.model.UploadTaskInfo;
import com.jalvatro.sdk.data.room.dao.UploadDAO;
import com.jalvatro.sdk.data.room.entity.UploadItem;
import com.jalvatro.sdk.data.room.entity.UploadTask;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadDBTest {
    @Test
    public void eachTaskCarriesItsOwnUploadItems() {
        UploadDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UploadDB.class)
                .allowMainThreadQueries().build();
        UploadDAO dao = db.uploadDao();
        long first = dao.addTask(new UploadTask(7, "N1", 0));
        long second = dao.addTask(new UploadTask(8, "N2", 0));
        dao.addItem(new UploadItem(first, "/a.jpg", "", false, 0));
        dao.addItem(new UploadItem(first, "/b.jpg", "", false, 0));

        List<UploadTaskInfo> tasks = dao.getTasks();
        assertEquals(2, tasks.size());
        assertEquals(2, tasks.get(0).getItems().size());
        // The second task has no items and still comes back, with an empty list rather than being
        // left out.
        assertTrue(tasks.get(1).getItems().isEmpty());
        assertEquals(second, dao.getTaskByShoppingCartId(8).getId());
        db.close();
    }
}
