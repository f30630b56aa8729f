package dateutil;

import com.nlf.calendar.util.SolarUtil;

public class DateDiff {
    /** Days from one "y-m-d" date to another; negative when to is before from. */
    public static long daysBetween(String from, String to) {
        String[] a = from.split("-");
        String[] b = to.split("-");
        return SolarUtil.getDaysBetween(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]),
                Integer.parseInt(b[0]), Integer.parseInt(b[1]), Integer.parseInt(b[2]));
    }
}
