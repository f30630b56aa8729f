/*
 * Drives the My tab's solar-term list, festival list, detail pages and feedback form under
 * Robolectric, with Run starting each activity that a click asks for. my() reopens Home and
 * switches to the fourth tab. list() flattens a JqListActivity into one comparable string, and
 * open() follows a row to its InfoActivity. The festival and feedback tests first start
 * StandInServer on its PORT, because the detail text and the feedback reply arrive off the main
 * thread and are awaited with Run.until.
 */
package com.zy.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.othershe.calendarview.bean.JrBean;
import com.zy.calendar.fragment.MyFragment;
import com.zy.calendar.page.FkActivity;
import com.zy.calendar.page.HomeActivity;
import com.zy.calendar.page.InfoActivity;
import com.zy.calendar.page.JqListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import lunar.CalendarDate2;

import standin.StandInServer;

/** Solar terms, festivals, festival info and feedback, from the My tab; the backend is the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ListsInfoFeedbackTest {
    /**
     * Reassigned by every my() call, so code after my() works with that call's HomeActivity.
     */
    private static HomeActivity home;
    /**
     * The lists show the current year, so expected dates are built from it.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    private static MyFragment my() {
        home = Run.home();
        home.viewBinding.linearTab4.performClick();
        Run.idle();
        return (MyFragment) home.fragments.get(3);
    }

    /**
     * Gives the title, then the first row's name and date with no space between them and a colon,
     * then one token per adapter entry: name plus month for terms, and name plus month-day for
     * festivals. The row arithmetic in festivalsAndInfo relies on tokens being split by single
     * spaces.
     */
    private static String list(JqListActivity activity, boolean terms) {
        View row = activity.viewBinding.rv.getChildAt(0);
        String s = activity.viewBinding.tvTitle.getText() + " " + ((TextView) row.findViewById(R.id.tvName)).getText()
                + ((TextView) row.findViewById(R.id.tvDate)).getText() + ":";
        for (JrBean bean : activity.adapter.getData()) s += " " + bean.jrName + bean.mo + (terms ? "" : "-" + bean.day);
        return s;
    }

    private static InfoActivity open(JqListActivity list, int row) {
        list.viewBinding.rv.getChildAt(row).performClick();
        return Run.next(list, InfoActivity.class);
    }

    @Test
    public void solarTerms() {
        my().viewBinding.iv1.performClick();
        JqListActivity terms = Run.next(home, JqListActivity.class);
        // The second entry is 大寒, which the test checks again against the lunar library below.
        JrBean first = terms.adapter.getData().get(0), second = terms.adapter.getData().get(1);
        assertEquals("节气 小寒" + YEAR + "年1月" + first.day + "日: 小寒1 大寒1 立春2 雨水2 惊蛰3 春分3 清明4 谷雨4"
                + " 立夏5 小满5 芒种6 夏至6 小暑7 大暑7 立秋8 处暑8 白露9 秋分9"
                + " 寒露10 霜降10 立冬11 小雪11 大雪12 冬至12", list(terms, true));
        // Checks that the list's day for 大寒 is the day CalendarDate2 itself names 大寒 in January.
        assertEquals("大寒", new CalendarDate2(YEAR, 1, second.day).toChineseDate().getSolarTerm());
        InfoActivity info = open(terms, 1);
        assertEquals("大寒 节日时间：" + YEAR + "年1月" + second.day + "日",
                info.viewBinding.tvTitle.getText() + " " + info.viewBinding.tvDate.getText());
    }

    @Test
    public void festivalsAndInfo() throws Exception {
        StandInServer.start(StandInServer.PORT);
        my().viewBinding.iv2.performClick();
        JqListActivity days = Run.next(home, JqListActivity.class);
        // the first 28 named days of this year, lunar and Gregorian, in date order
        String list = list(days, false);
        assertTrue(list, list.startsWith("节日 元旦节" + YEAR + "年1月1日: 元旦节1-1 "));
        assertTrue(list, list.contains(" 春节") && list.contains(" 情人节2-14 ") && list.contains(" 劳动节5-1 "));
        assertEquals(28, days.adapter.getItemCount());
        android.icu.util.Calendar day = android.icu.util.Calendar.getInstance();
        day.set(2025, 0, 29); // 春节 2025: a January day, named with its own month
        JrBean spring = days.getHolidayBean(day);
        assertEquals("春节 2025-1-29", spring.jrName + " " + spring.year + "-" + spring.mo + "-" + spring.day);
        // The tokens before " 情人节2-14" are the header word, the first row's name and date, and
        // then one token per earlier entry, so subtracting 2 gives 情人节's row. For example, with
        // two entries before it the split has four parts, and the row is 2.
        int missingRow = list.substring(0, list.indexOf(" 情人节2-14")).split(" ").length - 2;

        InfoActivity missing = open(days, missingRow); // 情人节: not in the server's table
        InfoActivity info = open(days, 0);
        // Polls until 元旦节's text has come back from the server. The sleep and the second idle then
        // let further main-looper posts run for both open pages before the asserts.
        Run.until(() -> info.viewBinding.txt.length() > 0);
        Thread.sleep(300);
        Run.idle();
        assertEquals("元旦节 节日时间：" + YEAR + "年1月1日 元旦是公历新年的第一天。", info.viewBinding.tvTitle.getText() + " "
                + info.viewBinding.tvDate.getText() + " " + info.viewBinding.txt.getText());
        // The 情人节 page still gets its title, but its text stays empty.
        assertEquals("情人节 ", missing.viewBinding.tvTitle.getText() + " " + missing.viewBinding.txt.getText());
    }

    @Test
    public void feedback() throws Exception {
        StandInServer.start(StandInServer.PORT);
        my().viewBinding.ll3.performClick();
        FkActivity fk = Run.next(home, FkActivity.class);
        // Submitting with both fields empty only toasts and leaves the page open.
        fk.viewBinding.tvB.performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(fk.isFinishing());

        fk.viewBinding.et1.setText("希望加上节气提醒");
        fk.viewBinding.et2.setText("qq 12345");
        fk.viewBinding.tvB.performClick();
        // The reply is handled through the looper, so the test polls until the page finishes
        // itself on success.
        Run.until(fk::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // The server's recorded feedback holds the two fields joined with no separator.
        assertTrue(StandInServer.feedback().contains("希望加上节气提醒qq 12345"));
    }
}
