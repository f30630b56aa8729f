/*
 * Drives the Zodiac tab, where a sign opens its list of years and a search maps a year to a sign.
 * It then drives the Holidays tab, with its month calendar, its day-off rows per holiday group,
 * and its list for the whole year. The helpers read a background's drawable id, a laid-out
 * recycler row's text, the labels of activated views in the calendar, and the month header with
 * its group names. pick() sets the date dialog to a 2026 date, Gregorian or lunar.
 */
package com.zy.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zy.calendar.bean.JrListBean;
import com.zy.calendar.fragment.JqFragment;
import com.zy.calendar.fragment.SxFragment;
import com.zy.calendar.page.HomeActivity;
import com.zy.calendar.page.SxInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import v5.CalendarRepository;

/** The Zodiac tab and the Holidays tab, reached from Home. */
@RunWith(RobolectricTestRunner.class)
public class ZodiacAndHolidaysTest {
    private static int img(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String text(RecyclerView rv, int position, int id) {
        // findViewHolderForAdapterPosition only finds rows that have been laid out, which is why
        // the test scrolls and idles first.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void zodiacYearsAndSearch() {
        HomeActivity home = Run.home();
        home.viewBinding.linearTab2.performClick();
        Run.idle();
        SxFragment sx = (SxFragment) home.fragments.get(1);
        assertEquals(12, sx.viewBinding.rely.getAdapter().getItemCount());
        sx.viewBinding.rely.getChildAt(6).performClick(); // 马
        SxInfoActivity info = Run.next(home, SxInfoActivity.class);
        assertEquals(R.drawable.icon_sx_7, img(info.viewBinding.ivBg));
        RecyclerView rv = info.viewBinding.rv;
        // Example: in 2025, last = 119 / 12 = 9, so the list holds ten horse years, from 1906 to
        // 2014.
        int year = Calendar.getInstance().get(Calendar.YEAR), last = (year - 1906) / 12; // 马 years from 1906
        assertEquals(last + 1, rv.getAdapter().getItemCount());
        rv.scrollToPosition(last);
        Run.idle();
        int horse = 1906 + 12 * last;
        // Each row shows a year and the age reached this year. In 2025 the last two rows read 2002
        // 23岁 and 2014 11岁.
        assertEquals((horse - 12) + " " + (year - horse + 12) + "岁 " + horse + " " + (year - horse) + "岁",
                text(rv, last - 1, R.id.tvName) + " " + text(rv, last - 1, R.id.tvName1) + " "
                + text(rv, last, R.id.tvName) + " " + text(rv, last, R.id.tvName1));
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(last - 1).itemView.findViewById(R.id.viewLine).getVisibility());
        // The divider is hidden only on the last row.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.viewLine).getVisibility());

        sx.viewBinding.ivTab2.performClick();
        sx.viewBinding.etYear.setText("1900");
        sx.viewBinding.tvSearch.performClick();
        // 1900 is a 鼠 year and shows the first sign's picture.
        assertEquals(R.drawable.icon_sx_1, img(sx.viewBinding.ivSx)); // 鼠
        sx.viewBinding.etYear.setText("19a0");
        sx.viewBinding.tvSearch.performClick();
        // Input that is not a number leaves the previous picture in place.
        assertEquals(R.drawable.icon_sx_1, img(sx.viewBinding.ivSx));
    }

    private static String marked(View view) {
        // Walks the tree depth first and adds the label of every activated TextView, each followed
        // by a space. On the month calendar these labels are the marked days off.
        String s = view instanceof TextView && view.isActivated() ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            s += marked(((ViewGroup) view).getChildAt(i));
        }
        return s;
    }

    private static String rows(JqFragment jq) {
        String s = jq.viewBinding.tvDate.getText() + ":";
        for (JrListBean bean : jq.adapter.getData()) s += " " + bean.name;
        return s;
    }

    private static void pick(JqFragment jq, boolean lunar, int month, int day) {
        // Opens the date dialog. The lunar switch is clicked before the pickers are set, so the
        // month and day are read as lunar.
        jq.viewBinding.tvDate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (lunar) dialog.findViewById(R.id.dlgDateLunar).performClick();
        ((NumberPicker) dialog.findViewById(R.id.dlgDateYear)).setValue(2026);
        ((NumberPicker) dialog.findViewById(R.id.dlgDateMonth)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.dlgDateDay)).setValue(day);
        dialog.findViewById(R.id.dlgDateOk).performClick();
        Run.idle();
    }

    @Test
    public void holidaysMonthsAndYear() {
        HomeActivity home = Run.home();
        home.viewBinding.linearTab3.performClick();
        Run.idle();
        JqFragment jq = (JqFragment) home.fragments.get(2);
        assertEquals(0, jq.adapter.getItemCount()); // no days off this month (December 2026; none known later)
        pick(jq, false, 10, 1);
        assertEquals("2026年10月: 国庆节", rows(jq));
        // A group's row lists its days off and the count, then its make-up workdays in
        // parentheses.
        assertEquals("2026-10-01至2026-10-07放假共7天(2026-10-10)调休", text(jq.viewBinding.rvList, 0, R.id.tvDate));
        assertEquals("1 2 3 4 5 6 7 ", marked(jq.viewBinding.calendar));

        // Paging the calendar back a month moves the header and rows to September.
        jq.viewBinding.calendar.setCurrentItem(jq.viewBinding.calendar.getCurrentItem() - 1);
        Run.idle();
        assertEquals("2026年9月: 国庆节 中秋节", rows(jq));
        // September's 国庆节 row shows only the part of the group in that month, the make-up day
        // 09-20. The marked 25 to 27 are 中秋节's days off.
        assertEquals("(2026-09-20)调休", text(jq.viewBinding.rvList, 0, R.id.tvDate));
        assertEquals("25 26 27 ", marked(jq.viewBinding.calendar));

        pick(jq, true, 1, 1); // 正月初一 = 2026-02-17
        // Lunar 1-1 falls in February 2026, and the month's first row is the Spring Festival
        // break.
        assertEquals("2026-02-15至2026-02-23放假共9天(2026-02-14,2026-02-28)调休", text(jq.viewBinding.rvList, 0, R.id.tvDate));

        jq.viewBinding.llTab2.performClick(); // this year's list
        Run.idle();
        // The year view hides the month calendar area.
        assertEquals(View.GONE, jq.viewBinding.llTabContent.getVisibility());
        int days = 0;
        for (JrListBean bean : jq.adapter.getData()) days += bean.list.size();
        // The groups' day lists together hold as many days as the repository's list for the
        // current year.
        assertEquals(CalendarRepository.getYearList(Calendar.getInstance().get(Calendar.YEAR)).size(), days);
    }
}
