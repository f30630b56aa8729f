package lunar;

import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The 24 solar terms of a Gregorian year, from cn.6tail:lunar's term table.
 */
public class TermCalculator {
    private final int year;

    private TermCalculator(int year) {
        this.year = year;
    }

    public static TermCalculator fromYear(int year) {
        return new TermCalculator(year);
    }

    /** 小寒 to 冬至 as Julian days in date order. */
    public List<Double> getTermJulianDays() {
        // The table of the lunar year holding June runs from the last 大雪 before it to 惊蛰 after it.
        List<Double> list = new ArrayList<>();
        for (Solar s : Solar.fromYmd(year, 6, 1).getLunar().getJieQiTable().values()) {
            if (s.getYear() == year) list.add(s.getJulianDay());
        }
        Collections.sort(list);
        return list;
    }
}
