package lunar;

import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A Gregorian day, handed on to cn.6tail:lunar's Solar.
 */
public class CalendarDate2 {
    private final Solar solar;

    public CalendarDate2(int y, int m, int d) {
        solar = Solar.fromYmd(y, m, d);
    }

    /** The day of the date in the device's time zone. */
    public static CalendarDate2 fromDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new CalendarDate2(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** The day (Beijing time, as 6tail counts) that holds the Julian day; its time is dropped. */
    public static CalendarDate2 fromJulianDay(double jd) {
        Solar s = Solar.fromJulianDay(jd);
        return new CalendarDate2(s.getYear(), s.getMonth(), s.getDay());
    }

    public int getYear() {
        return solar.getYear();
    }

    public int getMonth() {
        return solar.getMonth();
    }

    public int getDay() {
        return solar.getDay();
    }

    public ChineseDate toChineseDate() {
        com.nlf.calendar.Lunar l = solar.getLunar();
        return new ChineseDate(l.getYear(), l.getMonth(), l.getDay());
    }

    public String toYmd() {
        return solar.toYmd();
    }

    public List<String> getFestivals() {
        return solar.getFestivals();
    }

    public List<String> getTerms() {
        List<String> list = new ArrayList<>();
        String term = solar.getLunar().getJieQi();
        if (!term.isEmpty()) list.add(term);
        return list;
    }

    public String getDescription() {
        return solar.toFullString();
    }

    @Override
    public String toString() {
        return solar.toYmd();
    }
}
