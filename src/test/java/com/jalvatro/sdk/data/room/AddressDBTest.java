/*
 * Checks, against an in-memory Room database, that marking one saved address as default takes the
 * flag off the address that held it before.
 */
package com.jalvatro.sdk.data.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.arch.persistence.room.Room;
import com.jalvatro.sdk.data.room.dao.AddressDAO;
import com.jalvatro.sdk.data.room.entity.Address;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressDBTest {
    /**
     * Builds an address that differs from the others only by name, default flag and added time;
     * every other field is fixed filler.
     */
    private static Address address(String name, boolean isDefault, long addedAt) {
        return new Address(name, isDefault, new Date(addedAt), "CN", "Zhejiang", "Hangzhou", "Xihu", "1 Road", "310000",
                "13800000000", "", 0);
    }

    @Test
    public void setAsDefaultLeavesOnlyThatAddressDefault() {
        AddressDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AddressDB.class)
                .allowMainThreadQueries().build();
        AddressDAO dao = db.addressDao();
        long home = dao.add(address("home", true, 1000));
        Address office = address("office", false, 2000);
        // The generated row id is copied onto the entity because setAsDefault takes the entity,
        // not an id, and needs that id to find the row.
        office.setId(dao.add(office));

        dao.setAsDefault(office);

        assertEquals(office.getId(), dao.getDefault().getId());
        assertFalse(dao.getAddress(home).isDefault());
        db.close();
    }
}
