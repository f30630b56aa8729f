/*
 * Fills each row from a JrBean with its name and its date, with year, month and day joined by the
 * Chinese markers.
 */
package com.zy.calendar.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.calendarview.bean.JrBean;
import com.zy.calendar.R;

import java.util.List;

public class JqListAdapter extends BaseQuickAdapter<JrBean, BaseViewHolder> {
    public final Activity activity;

    public JqListAdapter(int layoutResId, @Nullable List<JrBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, JrBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvDate = helper.getView(R.id.tvDate);


        tvName.setText(item.getJrName());

        // Unlike HomeAdapter, this row shows no day count. The numbers are not padded, so month
        // 10, day 1 ends the text as "10月1日".
        tvDate.setText(item.getYear() + "年" + item.getMo() + "月" + item.getDay() + "日");
    }
}
