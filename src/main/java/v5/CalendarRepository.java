/*
 * Lists statutory days off and adjusted workdays by merging HolidayUtil's table from
 * cn.6tail:lunar with the ADDED rows. A static block expands the ADDED rows once, at class load,
 * into one CalendarDate per day. getMonthList filters getYearList by a "yyyy-MM-" prefix, and both
 * return dates in string order.
 */
package v5;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import calendar.CalendarDate;

/**
 * Statutory days off and adjusted workdays: cn.6tail:lunar's tables (to 2023) plus ADDED.
 */
public class CalendarRepository {
    // Arrangements after 6tail's data (State Council): name, first..last day off, adjusted workdays.
    private static final String[] ADDED = {
            "元旦节 2023-12-30..2024-01-01",
            "春节 2024-02-10..2024-02-17 2024-02-04 2024-02-18",
            "清明节 2024-04-04..2024-04-06 2024-04-07",
            "劳动节 2024-05-01..2024-05-05 2024-04-28 2024-05-11",
            "端午节 2024-06-08..2024-06-10",
            "中秋节 2024-09-15..2024-09-17 2024-09-14",
            "国庆节 2024-10-01..2024-10-07 2024-09-29 2024-10-12",
            "元旦节 2025-01-01..2025-01-01",
            "春节 2025-01-28..2025-02-04 2025-01-26 2025-02-08",
            "清明节 2025-04-04..2025-04-06",
            "劳动节 2025-05-01..2025-05-05 2025-04-27",
            "端午节 2025-05-31..2025-06-02",
            "国庆中秋 2025-10-01..2025-10-08 2025-09-28 2025-10-11",
            "元旦节 2026-01-01..2026-01-03 2026-01-04",
            "春节 2026-02-15..2026-02-23 2026-02-14 2026-02-28",
            "清明节 2026-04-04..2026-04-06",
            "劳动节 2026-05-01..2026-05-05 2026-05-09",
            "端午节 2026-06-19..2026-06-21",
            "中秋节 2026-09-25..2026-09-27",
            "国庆节 2026-10-01..2026-10-07 2026-09-20 2026-10-10",
    };
    /**
     * Holds every day expanded from ADDED; it is filled by the static block and only read after
     * that.
     */
    private static final List<CalendarDate> ADDED_DAYS = new ArrayList<>();

    static {
        for (String row : ADDED) {
            // Each row holds a name, a "first..last" range of days off, then zero or more adjusted
            // workdays, all separated by single spaces.
            String[] parts = row.split(" ");
            String[] range = parts[1].split("\\.\\.");
            String[] first = range[0].split("-");
            Solar day = Solar.fromYmd(Integer.parseInt(first[0]), Integer.parseInt(first[1]), Integer.parseInt(first[2]));
            // The string comparison works only because toYmd gives the same zero-padded form as
            // the row. For example, "2024-02-10..2024-02-17" yields eight days off.
            for (; day.toYmd().compareTo(range[1]) <= 0; day = day.next(1)) {
                // false marks a day off and true, set below, marks a workday, matching
                // Holiday.isWork in getYearList.
                ADDED_DAYS.add(new CalendarDate(day.toYmd(), parts[0], false));
            }
            for (int i = 2; i < parts.length; i++) ADDED_DAYS.add(new CalendarDate(parts[i], parts[0], true));
        }
    }

    public static List<CalendarDate> getYearList(int year) {
        List<CalendarDate> list = new ArrayList<>();
        for (Holiday h : HolidayUtil.getHolidays(year)) list.add(new CalendarDate(h.getDay(), h.getName(), h.isWork()));
        for (CalendarDate d : ADDED_DAYS) {
            // A row that spans two years is split by each day's own year: 2023-12-30 and
            // 2023-12-31 from the 2024 元旦节 row go to 2023, and 2024-01-01 goes to 2024.
            if (d.getDate().startsWith(year + "-")) list.add(d);
        }
        // Zero-padded dates sort by date. The sort is stable, so a day that appears in both
        // sources stays as two entries, with the library's entry first.
        Collections.sort(list, (a, b) -> a.getDate().compareTo(b.getDate()));
        return list;
    }

    public static List<CalendarDate> getMonthList(int year, int month) {
        // Padding and the trailing dash keep month 1 ("2026-01-") from matching October dates such
        // as 2026-10-05; Locale.ROOT keeps the digits ASCII.
        String prefix = String.format(Locale.ROOT, "%d-%02d-", year, month);
        List<CalendarDate> list = new ArrayList<>();
        for (CalendarDate d : getYearList(year)) {
            if (d.getDate().startsWith(prefix)) list.add(d);
        }
        return list;
    }
}
