/*
 * Fills an in-memory ServerDB with 25 liked-article notifications and one follower notification,
 * then watches the liked-article list through LiveData to check how many rows each read of the
 * PagedList loads and when the end callback fires.
 */
package com.jalvatro.sdk.data.room;

import static org.junit.Assert.assertEquals;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.arch.lifecycle.LiveData;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.arch.persistence.room.Room;
import com.jalvatro.sdk.data.model.ServerNotificationInfo;
import com.jalvatro.sdk.data.model.constants.NotificationType;
import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.data.room.entity.server.ServerNotification;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification list of ServerDAO read through a PagedList, every executor run at once. */
@RunWith(RobolectricTestRunner.class)
public class ServerDBPagingTest {
    private ServerDB db;
    private ServerDAO dao;
    private final List<PagedList<ServerNotificationInfo>> lists = new ArrayList<>();
    private final List<Long> endsLoaded = new ArrayList<>();

    @Before
    public void setUp() {
        // Running disk and main-thread work inline, and reporting the main thread, lets
        // observeForever be called here and makes each page load finish inside the get call that
        // triggered it.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }

            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }

            @Override public boolean isMainThread() { return true; }
        });
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ServerDB.class).allowMainThreadQueries().build();
        dao = db.serverDao();
        // Ids 1 to 25 get creation times 1000 to 25000, so newest-first puts id 25 at index 0 and
        // id 1 last; the follower row must be filtered out.
        for (long i = 1; i <= 25; i++) add(i, NotificationType.articles_liked, i * 1000);
        add(100, NotificationType.followers_added, 500_000);
        LiveData<PagedList<ServerNotificationInfo>> data = new LivePagedListBuilder<>(
                dao.getServerNotificationInfoDataSourceBy(NotificationType.articles_liked),
                new PagedList.Config.Builder().setPageSize(10).setPrefetchDistance(2).setInitialLoadSizeHint(10).build())
                .setFetchExecutor(Runnable::run)
                .setBoundaryCallback(new PagedList.BoundaryCallback<ServerNotificationInfo>() {
                    @Override public void onItemAtEndLoaded(ServerNotificationInfo itemAtEnd) { endsLoaded.add(itemAtEnd.getId()); }
                })
                .build();
        data.observeForever(lists::add);
    }

    @After
    public void tearDown() {
        db.close();
        // The delegate is global state, so it is reset to keep later tests off the inline
        // executor.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    private void add(long id, NotificationType type, long createAt) {
        dao.addServerNotification(new ServerNotification(id, type, "c" + id, "t" + id, 1, 2, false, new Date(createAt)));
    }

    @Test
    public void pagesAreLoadedAsTheListIsReadAndTheEndIsReported() {
        PagedList<ServerNotificationInfo> list = lists.get(0);
        assertEquals(10, list.size());
        assertEquals(25, list.get(0).getId());
        // With page size 10 and prefetch distance 2, index 5 of 10 loaded rows loads nothing,
        // while index 8 comes within 2 of the end and loads 10 more.
        list.get(5);
        assertEquals(10, list.size());
        list.get(8);
        assertEquals(20, list.size());
        assertEquals(16, list.get(9).getId());
        // Index 18 of 20 loads the last 5 rows; nothing is left, so the end callback fires once
        // with id 1.
        list.get(18);
        assertEquals(25, list.size());
        assertEquals(1, list.get(24).getId());
        assertEquals(1, endsLoaded.size());
        assertEquals(1L, (long) endsLoaded.get(0));
    }

    @Test
    public void aChangedTableGivesANewListHoldingAsManyRows() {
        lists.get(0).get(8);
        // The insert invalidates the data source and the LiveData delivers a rebuilt list before
        // add returns, starting with the newest row, id 26, and holding 20 rows like the old one.
        add(26, NotificationType.articles_liked, 26_000);
        PagedList<ServerNotificationInfo> newList = lists.get(lists.size() - 1);
        assertEquals(2, lists.size());
        assertEquals(20, newList.size());
        assertEquals(26, newList.get(0).getId());
    }
}
