/*
 * Saves notifications parsed by Gson from JSON through ServerDAO and checks that a repeated id
 * replaces the stored row, that the timestamp keeps its offset, and that clearing one type leaves
 * the others.
 */
package com.jalvatro.sdk.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.room.Room;
import com.google.gson.Gson;
import com.jalvatro.sdk.data.model.constants.NotificationType;
import com.jalvatro.sdk.data.net.model.ApiNotification;
import com.jalvatro.sdk.data.room.dao.ServerDAO;
import com.jalvatro.sdk.data.room.entity.server.ServerNotification;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerDBTest {
    /**
     * Building the model from JSON makes the field names and the created_at parsing of
     * ApiNotification part of what is checked; only id, type and read vary.
     */
    private static ApiNotification notification(long id, String type, boolean read) {
        return new Gson().fromJson("{\"id\":" + id + ",\"notice_type\":\"" + type + "\",\"content\":\"c\",\"title\":\"t\","
                + "\"user\":{\"id\":3,\"name\":\"u\",\"avatar\":\"\"},\"album\":{\"id\":4},\"read\":" + read + ","
                + "\"created_at\":\"2018-07-01T12:30:00.000+0800\"}", ApiNotification.class);
    }

    @Test
    public void notificationsAreSavedOncePerIdAndClearedByType() {
        ServerDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ServerDB.class)
                .allowMainThreadQueries().build();
        ServerDAO dao = db.serverDao();
        dao.saveServerNotification(notification(1, "articles_liked", false));
        // The second save of id 1 must replace the first, so afterwards one articles_liked row
        // remains and its read flag is true.
        dao.saveServerNotification(notification(1, "articles_liked", true));
        dao.saveServerNotification(notification(2, "followers_added", false));

        ServerNotification saved = dao.getServerNotification(1);
        assertTrue(saved.getRead());
        // The +0800 offset in created_at is applied when parsing, so the stored epoch millis are
        // those of that instant whatever the test machine's time zone.
        assertEquals(1530419400000L, saved.getCreateAt().getTime());
        assertEquals(1, dao.getServerNotificationListFor(NotificationType.articles_liked).size());

        dao.clearServerNotificationList(NotificationType.articles_liked);
        assertTrue(dao.getServerNotificationListFor(NotificationType.articles_liked).isEmpty());
        assertEquals(1, dao.getServerNotificationListFor(NotificationType.followers_added).size());
        db.close();
    }
}
