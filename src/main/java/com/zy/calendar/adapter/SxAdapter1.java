package com.zy.calendar.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zy.calendar.R;

import java.util.Date;
import java.util.List;

import lunar.CalendarDate2;

public class SxAdapter1 extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public final Activity activity;
    @Nullable
    public final List<Integer> years;

    /**
     * years is the list the adapter was given; the last-row check follows the adapter's current
     * data, which setNewData may replace.
     */
    public SxAdapter1(int layoutResId, @Nullable List<Integer> data, Activity activity) {
        super(layoutResId, data);
        this.years = data;
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer year) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvName1 = helper.getView(R.id.tvName1);
        View viewLine = helper.getView(R.id.viewLine);

        tvName.setText(year + "");
        // Age is the current year minus the given year
        tvName1.setText(CalendarDate2.fromDate(new Date()).getYear() - year + "岁");

        // The divider is hidden only on the last row, and it is set both ways because rows are
        // reused.
        if (helper.getAdapterPosition() == getData().size() - 1)
            viewLine.setVisibility(View.GONE);
        else viewLine.setVisibility(View.VISIBLE);
    }
}
