/*
 * Lists either the current year's solar terms (intent type 0) or its festivals and holidays (any
 * other type), and opens InfoActivity for a tapped item. For terms, TermCalculator supplies Julian
 * days; each becomes a calendar date, and the term name comes from that date's ChineseDate. For
 * festivals, loadDaysAround walks forward one day at a time from 1 January, asking getHolidayBean
 * about each date, until it has 28 entries. Every entry is a JrBean whose month is 1-based.
 */
package com.zy.calendar.page;

import android.content.Intent;
import android.icu.util.Calendar;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.othershe.calendarview.bean.JrBean;
import com.zy.calendar.R;
import com.zy.calendar.adapter.JqListAdapter;
import com.zy.calendar.base.BasicBaseActivity;
import com.zy.calendar.databinding.ActivityJqBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lunar.CalendarDate2;
import lunar.ChineseDate;
import lunar.TermCalculator;

import dateutil.DateDiff;
import dateutil.FestivalLookup;
import dateutil.HolidayLookup;

public class JqListActivity extends BasicBaseActivity<ActivityJqBinding> {
    public JqListAdapter adapter;

    @Override
    public void setListener() {
        viewBinding.ivL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewBinding.ivAdd.setVisibility(View.GONE);

        // A missing extra defaults to 0, which shows the solar term list.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            viewBinding.tvTitle.setText("节气");
        } else {
            viewBinding.tvTitle.setText("节日");
        }

        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        // In the term branch this same list is filled below and then handed to setNewData.
        List<JrBean> jrBeans = new ArrayList<>();
        adapter = new JqListAdapter(R.layout.item_jq, jrBeans, this);
        viewBinding.rv.setAdapter(adapter);

        // Only the year of today's date is used.
        CalendarDate2 calendarDate = CalendarDate2.fromDate(new Date());
        if (type == 0) {
            TermCalculator termCalculator = TermCalculator.fromYear(calendarDate.getYear());
            List<Double> list = termCalculator.getTermJulianDays();
            for (int j = 0; j < list.size(); j++) {
                CalendarDate2 calendarDate2 = CalendarDate2.fromJulianDay(list.get(j));
                ChineseDate chineseDate = calendarDate2.toChineseDate();
                // toYmd gives a dash-separated date. One leading zero is stripped from each part
                // before parsing, so "03" becomes 3; a key that does not split into three parts is
                // skipped.
                String key = calendarDate2.toYmd();

                if (key.contains("-")) {
                    String[] parts = key.split("-");
                    if (parts.length == 3) {
                        String year = parts[0], month = parts[1], day = parts[2];
                        if (parts[0].startsWith("0")) {
                            year = parts[0].substring(1, parts[0].length());
                        }
                        if (parts[1].startsWith("0")) {
                            month = parts[1].substring(1, parts[1].length());
                        }
                        if (parts[2].startsWith("0")) {
                            day = parts[2].substring(1, parts[2].length());
                        }

                        JrBean jrBean = new JrBean(chineseDate.getSolarTerm(), Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), 0);
                        jrBeans.add(jrBean);
                    }
                }
            }

            adapter.setNewData(jrBeans);
        } else {
            Calendar calendar = Calendar.getInstance();
            // Calendar month 0 with day 1 is 1 January, so the festival search starts at the
            // beginning of the current year.
            calendar.set(calendarDate.getYear(), 0, 1);

            loadDaysAround(calendar);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position beyond the end of the current data.
                if (position < JqListActivity.this.adapter.getItemCount()) {
                    JrBean jrBean = JqListActivity.this.adapter.getData().get(position);

                    Intent intent = new Intent(JqListActivity.this, InfoActivity.class);
                    // InfoActivity reads this bean back under the "bean" key.
                    intent.putExtra("bean", jrBean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Scans forward from the given date and collects the first 28 days that getHolidayBean names.
     * The loop ends only once 28 have been found, so it relies on the lookups naming that many
     * days.
     */
    public final void loadDaysAround(Calendar calendar) {
        List<JrBean> jrBeans = new ArrayList<>();
        // The clone lets day advance while calendar stays fixed as the start date used for num.
        Calendar day = (Calendar) calendar.clone();
        // 向后寻找
        while (jrBeans.size() < 28) {
            // getHolidayBean is called again for the bean to keep; each call builds a new JrBean.
            if (getHolidayBean(day) != null) {
                JrBean jrBean = getHolidayBean(day);
                // num is the day count from the start date to the festival; Calendar.MONTH is
                // 0-based and the bean's month 1-based.
                int num = (int) DateDiff.daysBetween(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH), jrBean.year + "-" + jrBean.mo + "-" + jrBean.day);
                jrBean.num = num;

                jrBeans.add(jrBean);
            }

            day.add(Calendar.DATE, 1);
        }

        adapter.setNewData(jrBeans);
    }

    /**
     * Returns a JrBean for the date, trying the festival lookup first and the holiday lookup
     * second; it returns null when neither names the day. A lookup that throws counts as no match.
     */
    public final JrBean getHolidayBean(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; the lookups and mo take the 1-based month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        try {
            CalendarDate2 calendarDate = new CalendarDate2(year, month, day);
            // Festivals are looked up by the month and day of the date's ChineseDate, not by its
            // solar month and day.
            String name = FestivalLookup.getFestival(calendarDate.toChineseDate().getMonthDay());
            if (!TextUtils.isEmpty(name)) {

                JrBean jrBean = new JrBean();
                jrBean.setJrName(name);

                jrBean.year = year;
                jrBean.mo = month;
                jrBean.day = day;

                return jrBean;
            }
        } catch (Exception e) {
        }


        try {
            // This is reached only when no festival matched, so a day named by both lookups gets
            // the festival name.
            String name = HolidayLookup.getHoliday(year, month, day);
            if (!TextUtils.isEmpty(name)) {

                JrBean jrBean = new JrBean();
                jrBean.setJrName(name);

                jrBean.year = year;
                jrBean.mo = month;
                jrBean.day = day;

                return jrBean;
            }
        } catch (Exception e) {

        }

        return null;
    }
}
