/*
 * Builds each row from a JrListBean: its name, plus a one-line summary of its CalendarDate list
 * that splits the dates into work days and days off.
 */
package com.zy.calendar.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.calendar.R;
import com.zy.calendar.bean.JrListBean;

import java.util.ArrayList;
import java.util.List;

import calendar.CalendarDate;

public class JqAdapter extends BaseQuickAdapter<JrListBean, BaseViewHolder> {
    public final Activity activity;

    public JqAdapter(int layoutResId, @Nullable List<JrListBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, JrListBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvDate = helper.getView(R.id.tvDate);

        tvName.setText(item.name);

        List<CalendarDate> list = item.list;

        // Work days go into the "调休" part, days off are counted and span the range
        StringBuffer workdays = new StringBuffer();
        String text;
        String range = "";
        String workdayText = "";
        List<String> daysOff = new ArrayList<>();
        int dayOffCount = 0;
        // Each date lands in exactly one group. Work days are joined with a trailing comma; days
        // off are counted and kept in list order.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isWorkday()) {
                workdays.append(list.get(i).getDate());
                workdays.append(",");
            } else {
                dayOffCount++;
                daysOff.add(list.get(i).getDate());
            }
        }

        // A range is shown only when there are two or more days off. It runs from the first to the
        // last in list order, which is not sorted. A single day off gives just the count.
        if (daysOff.size() > 1)
            range = daysOff.get(0) + "至" + daysOff.get(daysOff.size() - 1);
        // The substring drops the final comma, so "W1,W2," becomes "(W1,W2)调休". An empty buffer
        // fails the length check and leaves the text empty.
        if (workdays.length() > 1) {
            workdayText = "(" + workdays.substring(0, workdays.length() - 1) + ")调休";
        }

        // Example: days off A, B, C and work day W give "A至C放假共3天(W)调休". With no days off, only
        // the work-day part remains, and it is empty if there are no work days either.
        if (dayOffCount != 0) {
            text = range + "放假共" + dayOffCount + "天" + workdayText;
        } else {
            text = workdayText;
        }

        tvDate.setText(text);
    }
}
