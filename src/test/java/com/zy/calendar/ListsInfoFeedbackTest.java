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

import standin.StandInServer;

/** J10-J13 from the My tab (today is in December 2026); the backend is the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ListsInfoFeedbackTest {
    private static HomeActivity home;

    private static MyFragment my() {
        home = Run.home();
        home.viewBinding.linearTab4.performClick();
        Run.idle();
        return (MyFragment) home.fragments.get(3);
    }

    private static String list(JqListActivity activity) {
        View row = activity.viewBinding.rv.getChildAt(0);
        String s = activity.viewBinding.tvTitle.getText() + " " + ((TextView) row.findViewById(R.id.tvName)).getText()
                + ((TextView) row.findViewById(R.id.tvDate)).getText() + ":";
        for (JrBean bean : activity.adapter.getData()) s += " " + bean.jrName + bean.mo + "-" + bean.day;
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
        assertEquals("节气 小寒2026年1月5日: 小寒1-5 大寒1-20 立春2-4 雨水2-18 惊蛰3-5 春分3-20 清明4-5 谷雨4-20"
                + " 立夏5-5 小满5-21 芒种6-5 夏至6-21 小暑7-7 大暑7-23 立秋8-7 处暑8-23 白露9-7 秋分9-23"
                + " 寒露10-8 霜降10-23 立冬11-7 小雪11-22 大雪12-7 冬至12-22", list(terms));
        InfoActivity info = open(terms, 1);
        assertEquals("大寒 节日时间：2026年1月20日", info.viewBinding.tvTitle.getText() + " " + info.viewBinding.tvDate.getText());
    }

    @Test
    public void festivalsAndInfo() throws Exception {
        StandInServer.start(StandInServer.PORT);
        my().viewBinding.iv2.performClick();
        JqListActivity days = Run.next(home, JqListActivity.class);
        assertEquals("节日 元旦节2026年1月1日: 元旦节1-1 腊八节1-26 情人节2-14 春节2-17 元宵节3-3 妇女节3-8 植树节3-12"
                + " 消费者权益日3-15 龙头节3-20 全国中小学生安全教育日3-30 愚人节4-1 劳动节5-1 青年节5-4 母亲节5-10"
                + " 全国助残日5-17 儿童节6-1 端午节6-19 父亲节6-21 建党节7-1 建军节8-1 七夕节8-19 教师节9-10"
                + " 全民国防教育日9-19 中秋节9-25 国庆节10-1 世界住房日10-5 重阳节10-18 万圣节前夜10-31", list(days));

        InfoActivity missing = open(days, 2); // 情人节: not in the server's table
        InfoActivity info = open(days, 0);
        Run.until(() -> info.viewBinding.txt.length() > 0);
        Thread.sleep(300);
        Run.idle();
        assertEquals("元旦节 节日时间：2026年1月1日 元旦是公历新年的第一天。", info.viewBinding.tvTitle.getText() + " "
                + info.viewBinding.tvDate.getText() + " " + info.viewBinding.txt.getText());
        assertEquals("情人节 ", missing.viewBinding.tvTitle.getText() + " " + missing.viewBinding.txt.getText());
    }

    @Test
    public void feedback() throws Exception {
        StandInServer.start(StandInServer.PORT);
        my().viewBinding.ll3.performClick();
        FkActivity fk = Run.next(home, FkActivity.class);
        fk.viewBinding.tvB.performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        assertFalse(fk.isFinishing());

        fk.viewBinding.et1.setText("希望加上节气提醒");
        fk.viewBinding.et2.setText("qq 12345");
        fk.viewBinding.tvB.performClick();
        Run.until(fk::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.feedback().contains("希望加上节气提醒qq 12345"));
    }
}
