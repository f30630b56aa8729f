package z6;

import android.content.Context;

import com.nlf.calendar.I18n;
import com.nlf.calendar.util.LunarUtil;
import com.zy.calendar.R;
import com.zy.calendar.bean.SxBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The 12 zodiacs (names from cn.6tail:lunar) and the years of each.
 */
public class ZodiacHelper {
    private static final int[] IMGS = {R.drawable.icon_sx_1, R.drawable.icon_sx_2, R.drawable.icon_sx_3,
            R.drawable.icon_sx_4, R.drawable.icon_sx_5, R.drawable.icon_sx_6, R.drawable.icon_sx_7,
            R.drawable.icon_sx_8, R.drawable.icon_sx_9, R.drawable.icon_sx_10, R.drawable.icon_sx_11,
            R.drawable.icon_sx_12};

    /** 鼠 to 猪, each with its picture. */
    public static List<SxBean> getZodiacList(Context context) {
        I18n.init(); // fills 6tail's tables with the names
        List<SxBean> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            SxBean bean = new SxBean();
            bean.name = LunarUtil.SHENGXIAO[i + 1];
            bean.img = IMGS[i];
            list.add(bean);
        }
        return list;
    }

    /** The zodiac of the lunar year that starts in the given year (4 AD was a 鼠 year). */
    public static String getZodiac(int year) {
        I18n.init();
        return LunarUtil.SHENGXIAO[Math.floorMod(year - 4, 12) + 1];
    }

    public static List<Integer> getYears(String zodiacName, int fromYear, int toYear) {
        List<Integer> list = new ArrayList<>();
        for (int y = fromYear; y <= toYear; y++) {
            if (getZodiac(y).equals(zodiacName)) list.add(y);
        }
        return list;
    }
}
