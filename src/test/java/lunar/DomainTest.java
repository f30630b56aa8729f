/*
 * Checks the date libraries with plain JUnit: Gregorian and lunar conversion with its names and
 * almanac fields, and the 24 solar terms of a year. It also checks the festival and holiday
 * lookups, signed day differences, the statutory day-off lists from CalendarRepository, and zodiac
 * years.
 */
package lunar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import calendar.CalendarDate;
import dateutil.DateDiff;
import dateutil.FestivalLookup;
import dateutil.HolidayLookup;
import org.junit.Test;
import v5.CalendarRepository;
import z6.ZodiacHelper;

public class DomainTest {
    @Test
    public void lunarDay() {
        assertEquals("2024-01-31", CalendarDate2.fromDate(new GregorianCalendar(2024, 0, 31).getTime()).toYmd());
        assertEquals("2024-02-10", new ChineseDate(2024, 1, 1).toCalendarDate().toYmd());
        ChineseDate c = new CalendarDate2(2024, 2, 10).toChineseDate();
        // 2024-02-10 is 正月初一, with month name 正, day name 初一, month-day key 1-1 and festival 春节.
        assertEquals("正初一1-1春节", c.getLunarMonthName() + c.getLunarDayName() + c.getMonthDay() + c.getFestival());
        assertEquals("甲辰丙寅甲辰", c.getYearStem() + c.getYearBranch() + c.getMonthStem() + c.getDayStem());
        assertEquals("东北东北正北西南", c.getCaiShen() + c.getXiShen() + c.getFuShen() + c.getYangGuiShen());
        assertTrue(c.getYi().contains("嫁娶") && c.getJi().contains("入宅"));
        ChineseDate leap = new CalendarDate2(2023, 4, 1).toChineseDate();
        // 2023-04-01 falls in a leap second month, which the month-day key shows with a minus
        // sign, -2-11.
        assertEquals("闰二十一-2-11", leap.getLunarMonthName() + leap.getLunarDayName() + leap.getMonthDay());
        // A negative month builds a leap-month date, so -2 with day 11 converts back to
        // 2023-04-01.
        assertEquals("2023-04-01", new ChineseDate(2023, -2, 11).toCalendarDate().toYmd());
    }

    @Test
    public void solarTermsOfYear() {
        List<Double> jds = TermCalculator.fromYear(2024).getTermJulianDays();
        assertEquals(24, jds.size());
        StringBuilder names = new StringBuilder();
        for (double jd : jds) names.append(CalendarDate2.fromJulianDay(jd).toChineseDate().getSolarTerm());
        // The 24 Julian days come in date order, starting with 小寒.
        assertEquals("小寒大寒立春雨水惊蛰春分清明谷雨立夏小满芒种夏至小暑大暑立秋处暑白露秋分寒露霜降立冬小雪大雪冬至", names.toString());
        // Index 6 is 清明, on 2024-04-04.
        assertEquals("2024-04-04", CalendarDate2.fromJulianDay(jds.get(6)).toYmd());
    }

    @Test
    public void festivalsAndDays() {
        assertEquals("中秋节", FestivalLookup.getFestival("8-15"));
        // Festival keys are plain month-day, so the leap-style "-8-15" and a day with no festival
        // both give null.
        assertTrue(FestivalLookup.getFestival("-8-15") == null && FestivalLookup.getFestival("8-16") == null);
        assertEquals("国庆节", HolidayLookup.getHoliday(2024, 10, 1));
        // A day with no holiday gives an empty string, not null.
        assertEquals("", HolidayLookup.getHoliday(2024, 10, 2));
        assertEquals(1, DateDiff.daysBetween("2024-1-31", "2024-2-1"));
        // The result is signed, so an earlier second date gives a negative count. Since 2024's
        // February has 29 days, 31 January to 1 March is 30 days.
        assertEquals(-30, DateDiff.daysBetween("2024-3-1", "2024-1-31"));
    }

    @Test
    public void statutoryDays() {
        List<CalendarDate> jan = CalendarRepository.getMonthList(2026, 1);
        assertEquals(4, jan.size());
        // The fourth January entry is 元旦节's make-up workday, 2026-01-04, while the first entry is
        // a day off.
        assertEquals("2026-01-04元旦节true", jan.get(3).getDate() + jan.get(3).getGroupName() + jan.get(3).isWorkday());
        assertTrue(!jan.get(0).isWorkday());
        List<CalendarDate> feb = CalendarRepository.getMonthList(2026, 2);
        assertEquals("2026-02-14", feb.get(0).getDate());
        // February starts with the make-up day 2026-02-14 and holds eleven entries in all.
        assertEquals(11, feb.size());
        assertEquals(39, CalendarRepository.getYearList(2026).size());
        // 6tail's 2023 table, then the 2024 元旦 days off that start in 2023
        List<CalendarDate> y2023 = CalendarRepository.getYearList(2023);
        assertEquals("2023-01-01", y2023.get(0).getDate());
        // The 2023 list ends on a day off that belongs to 2024's 元旦节, so year lists go by calendar
        // date rather than by holiday year.
        assertEquals("2023-12-31元旦节", y2023.get(y2023.size() - 1).getDate() + y2023.get(y2023.size() - 1).getGroupName());
    }

    @Test
    public void zodiac() {
        assertEquals("龙", ZodiacHelper.getZodiac(2024));
        // Year 3 gives the same sign as 2019, since 2019 − 3 = 2016 is a multiple of 12, and
        // 2024's 龙 makes 2019 猪.
        assertEquals("猪", ZodiacHelper.getZodiac(3));
        // Both end years are included when they are years of the sign.
        assertEquals(Arrays.asList(2000, 2012, 2024), ZodiacHelper.getYears("龙", 2000, 2024));
        // With null, the list runs from 鼠 at index 0 to 猪 at index 11.
        assertEquals("鼠", ZodiacHelper.getZodiacList(null).get(0).name);
        assertEquals("猪", ZodiacHelper.getZodiacList(null).get(11).name);
    }
}
