/*
 * Reads the slot rows of one page layout, matched on layout_id, either as Slot models or as
 * counts. PageLoader uses getImageSlotCount to filter layouts by image capacity and getSlot to
 * attach slots to a page.
 */
package com.jalvatro.sdk.loader;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.jalvatro.sdk.database.ORMSlot;
import com.jalvatro.sdk.database.ORMSlot_Table;
import com.jalvatro.sdk.model.Content;
import com.jalvatro.sdk.model.Slot;

import java.util.ArrayList;
import java.util.List;

public class SlotLoader {

    public List<Slot> getSlot(long pageId) {
        List<ORMSlot> ormSlots = new Select().from(ORMSlot.class)
                .where(ORMSlot_Table.layout_id.eq(pageId))
                .queryList();
        List<Slot> slots = new ArrayList<>();
        // Slots keep query order; a page with no slots yields an empty list.
        for (ORMSlot ormSlot : ormSlots) {
            Slot slot = new Slot(ormSlot);
            slots.add(slot);
        }
        return slots;
    }

    public long getSlotCount(long pageId){
        List<ORMSlot> list =  SQLite.select()
                .from(ORMSlot.class)
                .where(ORMSlot_Table.layout_id.eq(pageId))
                .queryList();

        // Counts by loading every matching row and taking the list size.
        return list.size();
    }

    public long getImageSlotCount(long pageId) {
        List<ORMSlot> list =  SQLite.select()
                .from(ORMSlot.class)
                .where(ORMSlot_Table.layout_id.eq(pageId),
                       ORMSlot_Table.content_type.eq(Long.valueOf(Content.ContentType.Image.getValue())))
                .queryList();

        // Only rows whose content type equals Image's value, boxed as a Long, are counted, so a
        // page with 2 image slots and 1 text slot returns 2.
        return list.size();
    }
}
