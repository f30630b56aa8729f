package lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.List;

/**
 * A lunar day, handed on to cn.6tail:lunar's Lunar. A leap month is a negative month.
 */
public class ChineseDate {
    private final Lunar lunar;

    public ChineseDate(int lunarYear, int lunarMonth, int lunarDay) {
        lunar = Lunar.fromYmd(lunarYear, lunarMonth, lunarDay);
    }

    public CalendarDate2 toCalendarDate() {
        Solar s = lunar.getSolar();
        return new CalendarDate2(s.getYear(), s.getMonth(), s.getDay());
    }

    public String getYearStem() {
        return lunar.getYearGan();
    }

    public String getYearBranch() {
        return lunar.getYearZhi();
    }

    /** The month's stem and branch, e.g. 癸巳. */
    public String getMonthStem() {
        return lunar.getMonthInGanZhi();
    }

    /** The day's stem and branch, e.g. 癸酉. */
    public String getDayStem() {
        return lunar.getDayInGanZhi();
    }

    /** E.g. 正, 四, 闰二, 腊. */
    public String getLunarMonthName() {
        return lunar.getMonthInChinese();
    }

    /** E.g. 初一, 廿一. */
    public String getLunarDayName() {
        return lunar.getDayInChinese();
    }

    public String getCaiShen() {
        return lunar.getDayPositionCaiDesc();
    }

    public String getXiShen() {
        return lunar.getDayPositionXiDesc();
    }

    public String getFuShen() {
        return lunar.getDayPositionFuDesc();
    }

    public String getYangGuiShen() {
        return lunar.getDayPositionYangGuiDesc();
    }

    public List<String> getYi() {
        return lunar.getDayYi();
    }

    public List<String> getJi() {
        return lunar.getDayJi();
    }

    public String getFestival() {
        List<String> list = lunar.getFestivals();
        return list.isEmpty() ? "" : list.get(0);
    }

    public String getMonthDay() {
        return lunar.getMonth() + "-" + lunar.getDay();
    }

    public String getSolarTerm() {
        return lunar.getJieQi();
    }
}
