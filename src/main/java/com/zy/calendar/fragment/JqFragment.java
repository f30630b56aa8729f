/*
 * Shows a month calendar whose non-workday dates are marked, above a list of rows grouped by name,
 * with a second tab that lists the whole current year. init must run first: it creates the adapter
 * that showGroupedList writes into, sets up the calendar, then loads today's month. loadMarks is
 * the shared path for the first screen, each page turn and a return to tab 0. It fetches the
 * month's rows, refreshes the list and replaces the calendar marks. A date-picker dialog, built on
 * first use, jumps the calendar to a picked date.
 */
package com.zy.calendar.fragment;

import android.icu.util.Calendar;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zy.calendar.R;
import com.zy.calendar.adapter.JqAdapter;
import com.zy.calendar.base.BaseLazyFragment;
import com.zy.calendar.bean.JrListBean;
import com.zy.calendar.databinding.FragmentJqBinding;
import com.zy.calendar.view.BottomDateDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import calendar.CalendarDate;
import lunar.ChineseDate;
import lunar.CalendarDate2;

import v5.CalendarRepository;

import model.CalendarMark;

import calendarlistener.OnPagerChangeListener;

public class JqFragment extends BaseLazyFragment<FragmentJqBinding> {

    /**
     * Created on the first tap of tvDate and reused afterwards, so later taps show the same dialog
     * instance.
     */
    public BottomDateDialog dateDialog;
    /**
     * Built in init with an empty list; showGroupedList replaces its data.
     */
    public JqAdapter adapter;

    /**
     * Groups rows by group name. LinkedHashMap keeps groups in order of first appearance and rows
     * in their original order, and the adapter's data is replaced through setNewData.
     */
    public final void showGroupedList(List<CalendarDate> allRows) {
        // 按分组名分组，保持原有顺序
        Map<String, List<CalendarDate>> groups = allRows.stream()
                .collect(Collectors.groupingBy(r -> r.getGroupName(), LinkedHashMap::new, Collectors.toList()));
        
        // 转换数据结构供 Adapter 使用
        List<JrListBean> listData = new ArrayList<>();
        // Example: rows whose groups come in the order A, B, A give two beans, with A holding the
        // first and third rows and B the second.
        for (Map.Entry<String, List<CalendarDate>> entry : groups.entrySet()) {
            JrListBean bean = new JrListBean();
            bean.name = entry.getKey();
            bean.list = entry.getValue();
            listData.add(bean);
        }
        adapter.setNewData(listData);
    }
    
    // 标记该月的日期
    public final void loadMarks(int year, int month) {
        List<CalendarMark> marks = new ArrayList<>();
        // The same rows feed both the list and the marks, so after this call the list shows the
        // month whose marks are drawn.
        List<CalendarDate> list = CalendarRepository.getMonthList(year, month);
        showGroupedList(list); // 更新列表
        
        for (int i = 0; i < list.size(); i++) {
            // Only non-workday rows become marks. A row whose date fails to parse as yyyy-MM-dd is
            // dropped by the empty catch, and the other rows are still processed.
            if (list.get(i).isWorkday()) continue;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = sdf.parse(list.get(i).getDate());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int y = cal.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so March reads as 2 and is stored as 3.
                int m = cal.get(Calendar.MONTH) + 1;
                int d = cal.get(Calendar.DAY_OF_MONTH);
                CalendarMark mark = new CalendarMark();
                mark.year = y;
                mark.month = m;
                mark.day = d;
                marks.add(mark);
            } catch (Exception e) {}
        }
        // setMarks receives the whole list for this month, built fresh on each call.
        viewBinding.calendar.setMarks(marks);
    }

    @Override
    public void init(View view) {
        List<JrListBean> listBeans = new ArrayList<>();
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new JqAdapter(R.layout.item_jq1, listBeans, getActivity());
        viewBinding.rvList.setAdapter(adapter);

        viewBinding.llTab1.setOnClickListener(this::onTab1Click);
        viewBinding.llTab2.setOnClickListener(this::onTab2Click);

        viewBinding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dateDialog == null) {
                    dateDialog = new BottomDateDialog(getActivity(), new BottomDateDialog.OnViewClickListener() {
                        @Override
                        public void setData(int type, int year, int month, int day) {
                            // Type 0 jumps straight to the picked date. Type 1 is treated as a
                            // ChineseDate and converted with toCalendarDate before jumping. Other types
                            // do nothing.
                            if (type == 0) {
                                viewBinding.calendar.jumpToDate(year, month, day);
                            } else if (type == 1) {
                                ChineseDate chineseDate = new ChineseDate(year, month, day);
                                CalendarDate2 calendarDate2 = chineseDate.toCalendarDate();
                                viewBinding.calendar.jumpToDate(calendarDate2.getYear(), calendarDate2.getMonth(), calendarDate2.getDay());
                            }
                        }
                    });
                }

                dateDialog.show();
            }
        });

        // The range and the initial month use a year.month string, and the initial one has no zero
        // padding, so month 3 of year Y becomes "Y.3". Today's year and month also drive the first
        // loadMarks call, so the list and the marks start on the same month.
        CalendarDate2 now = CalendarDate2.fromDate(new Date());
        // 设置日历范围和初始月份
        viewBinding.calendar.setStartEndDate("1990.1", "2100.12")
            .setInitDate(now.getYear() + "." + now.getMonth())
            .init();

        // 初始化首屏数据
        loadMarks(now.getYear(), now.getMonth());

        viewBinding.calendar.setCanClick(true);
        viewBinding.calendar.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // Only arrays with more than two entries are handled, though only the year in
                // date[0] and the month in date[1] are read. tvDate then shows them as year 年
                // month 月.
                if(date.length > 2) {
                    viewBinding.tvDate.setText(date[0] + "年" + date[1] + "月");
                    // 翻页时加载新数据
                    loadMarks(date[0], date[1]);
                }
            }
        });
    }

    /**
     * Empty: all setup happens in init.
     */
    @Override
    public void loadData() {

    }

    private void onTab1Click(View view) {
        switchTab(0);
    }

    private void onTab2Click(View view) {
        switchTab(1);
    }

    /**
     * Index 0 shows the month view and reloads today's month, not the page the calendar was left
     * on. Any other index loads the current year's rows into the same adapter and hides
     * llTabContent and ll, leaving the calendar marks untouched.
     */
    public final void switchTab(int index) {
        if(index == 0) {
             viewBinding.tvTab1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_000000));
             viewBinding.tvTab2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
             viewBinding.viewTab1.setVisibility(View.VISIBLE);
             viewBinding.llTabContent.setVisibility(View.VISIBLE);
             viewBinding.ll.setVisibility(View.VISIBLE);

             viewBinding.viewTab2.setVisibility(View.GONE);
             
             // 恢复显示月度视图
             CalendarDate2 now = CalendarDate2.fromDate(new Date());
             loadMarks(now.getYear(), now.getMonth());
        } else {
            // 显示全年列表
            List<CalendarDate> all = CalendarRepository.getYearList(CalendarDate2.fromDate(new Date()).getYear());
            showGroupedList(all);
        
            viewBinding.tvTab2.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_000000));
            viewBinding.tvTab1.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_999999));
            viewBinding.llTabContent.setVisibility(View.GONE);
            viewBinding.ll.setVisibility(View.GONE);

             viewBinding.viewTab1.setVisibility(View.GONE);
             viewBinding.viewTab2.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
