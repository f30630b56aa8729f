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

/**
 * Row text lists a holiday's days off as one range with a count, followed by its work days in
 * brackets.
 */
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
        StringBuffer stringBuffer = new StringBuffer();
        String date1;
        String date2 = "";
        String date3 = "";
        List<String> list2 = new ArrayList<>();
        int day = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isWorkday()) {
                stringBuffer.append(list.get(i).getDate());
                stringBuffer.append(",");
            } else {
                day++;
                list2.add(list.get(i).getDate());
            }
        }

        // A range is written only when there are at least two days off, taken in list order. With
        // exactly one, the text starts directly with 放假共1天.
        if (list2.size() > 1)
            date2 = list2.get(0) + "至" + list2.get(list2.size() - 1);
        // Each work day is followed by a comma, and the substring drops the last one. E.g. days
        // off d1..d3 plus work day d4 give "d1至d3放假共3天(d4)调休".
        if (stringBuffer.length() > 1) {
            date3 = "(" + stringBuffer.substring(0, stringBuffer.length() - 1) + ")调休";
        }

        if (day != 0) {
            date1 = date2 + "放假共" + day + "天" + date3;
        } else {
            // With no days off only the bracket part remains, which is empty when there are no
            // work days either.
            date1 = date3;
        }

        tvDate.setText(date1);
    }
}
