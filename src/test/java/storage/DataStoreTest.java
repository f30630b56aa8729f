/*
 * Checks that DataStore's notes list starts empty, and that a one-mark list put under NOTES_KEY
 * reads back with the same date, text and colour index.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import model.CalendarMark;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    @Test
    public void roundTripAndEmpty() {
        DataStore store = DataStore.getInstance();
        // Runs before any put, so a never-stored key must give an empty list rather than null.
        assertTrue(store.getList(DataStore.NOTES_KEY).isEmpty());
        CalendarMark mark = new CalendarMark();
        mark.year = 2026;
        mark.month = 2;
        mark.day = 17;
        mark.content = "note";
        mark.colorIndex = 3;
        List<CalendarMark> list = new ArrayList<>();
        list.add(mark);
        store.putList(DataStore.NOTES_KEY, list);
        CalendarMark back = store.getList(DataStore.NOTES_KEY).get(0);
        // Joins the fields into one string so one assertion covers all of them; colorRes is never
        // set or checked.
        assertEquals("2026-2-17 note 3", back.year + "-" + back.month + "-" + back.day + " " + back.content + " " + back.colorIndex);
    }
}
