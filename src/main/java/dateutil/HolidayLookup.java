package dateutil;

import com.nlf.calendar.Solar;

import java.util.List;

public class HolidayLookup {
    /** The first Gregorian festival of the day (fixed-date or weekday-rule), or "". */
    public static String getHoliday(int y, int m, int d) {
        List<String> list = Solar.fromYmd(y, m, d).getFestivals();
        return list.isEmpty() ? "" : list.get(0);
    }
}
