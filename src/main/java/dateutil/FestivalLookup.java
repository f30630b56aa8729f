package dateutil;

import com.nlf.calendar.I18n;
import com.nlf.calendar.util.LunarUtil;

public class FestivalLookup {
    /** The lunar festival for a lunar "M-D" key, or null. */
    public static String getFestival(String lunarMonthDay) {
        I18n.init(); // fills 6tail's tables with the names
        return LunarUtil.FESTIVAL.get(lunarMonthDay);
    }
}
